/*
 * Gson fills both fields by name. rid stays text, so the "0" case is a string comparison, and an
 * absent key leaves null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** A banner (getSlider) or a restaurant's offer slide (coupon_data): an image; rid "0" = no restaurant. */
public class BannerItem {
    @SerializedName("img")
    private String img;
    @SerializedName("rid")
    private String rid;

    public String getImg() { return img; }
    public String getRid() { return rid; }
}
