/*
 * Gson maps each cou_ key onto a field. The five numeric fields are ints, so the reply must send
 * whole numbers there. An absent number reads as 0 rather than null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon, as the session keeps it once applied: value (its amount or percent), the bill's
 * minimum, the cap, type (1 flat, 2 percent, 3 percent capped at max, 4 capped) and fulldis
 * (2 = cashback, the bill is not reduced).
 */
public class CouponItem {
    @SerializedName("id")
    private String id;
    @SerializedName("cou_code")
    private String couCode;
    @SerializedName("cou_title")
    private String couTitle;
    @SerializedName("cou_subtitle")
    private String couSubtitle;
    /**
     * Read according to couType: a value of 10 is 10 off with type 1 and 10 percent with type 2.
     */
    @SerializedName("cou_value")
    private int couValue;
    @SerializedName("cou_min")
    private int couMin;
    @SerializedName("cou_max")
    private int couMax;
    @SerializedName("cou_type")
    private int couType;
    @SerializedName("cou_fulldis")
    private int couFulldis;

    public String getId() { return id; }
    public String getCouCode() { return couCode; }
    public String getCouTitle() { return couTitle; }
    public String getCouSubtitle() { return couSubtitle; }
    public int getCouValue() { return couValue; }
    public int getCouMin() { return couMin; }
    public int getCouMax() { return couMax; }
    public int getCouType() { return couType; }
    public int getCouFulldis() { return couFulldis; }
}
