/*
 * Describes one payment method with six text fields read by Gson. Serializable lets the whole
 * object travel between screens in an Intent extra.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A way to pay (getcartData's PaymentItems); handed to the gateway screens as "detail". */
public class PaymentItem implements Serializable {
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("img")
    private String mImg;
    @SerializedName("access_code")
    private String access_code;
    /**
     * Every field is a String, so Java serialization succeeds. A new field of a non-Serializable
     * type would make it throw NotSerializableException.
     */
    @SerializedName("merchant_id")
    private String merchant_id;

    public String getmId() { return mId; }
    public String getmTitle() { return mTitle; }
    public String getSubtitle() { return subtitle; }
    public String getmImg() { return mImg; }
    public String getAccess_code() { return access_code; }
    public String getMerchant_id() { return merchant_id; }
}
