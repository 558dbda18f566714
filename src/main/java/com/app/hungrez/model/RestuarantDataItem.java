/*
 * Carries one restaurant as Gson reads it. Each private field is filled from the key in its
 * @SerializedName, matched case-sensitively, so IS_FAVOURITE must stay upper-case to be read. Most
 * fields have a setter as well as a getter, so code can build or change an item after parsing.
 * is_serviceable, dinein and the four opening times have getters only, so only Gson sets them.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/**
 * A restaurant as the lists, the restaurant page and the carts get it (getfilterData, getpopularData,
 * getRestorentTop, getcartData). Not the search suggestion of the same name in model.SuggestModel.
 * Flags are ints: rest_is_veg, rest_isopen, is_serviceable and IS_FAVOURITE are 1 or 0.
 */
public class RestuarantDataItem {
    @SerializedName("rest_id")
    private String restId;
    @SerializedName("rest_title")
    private String restTitle;
    @SerializedName("rest_img")
    private String restImg;
    /**
     * rest_rating through rest_dcharge are kept as received text. Parse them before any numeric
     * comparison, since text order puts "10" before "9".
     */
    @SerializedName("rest_rating")
    private String restRating;
    @SerializedName("rest_sdesc")
    private String restSdesc;
    /**
     * The four flags are ints, so a reply missing a key gives 0 instead of failing. The restaurant
     * then reads as not veg, closed, not serviceable or not a favourite.
     */
    @SerializedName("rest_is_veg")
    private int restIsVeg;
    @SerializedName("rest_isopen")
    private int restIsopen;
    @SerializedName("is_serviceable")
    private int is_serviceable;
    @SerializedName("rest_distance")
    private String restDistance;
    @SerializedName("rest_deliverytime")
    private String restDeliverytime;
    @SerializedName("rest_costfortwo")
    private String restCostfortwo;
    @SerializedName("rest_morder")
    private String restMorder;
    @SerializedName("rest_charge")
    private String restCharge;
    @SerializedName("rest_dcharge")
    private String restDcharge;
    @SerializedName("rest_full_address")
    private String restFullAddress;
    @SerializedName("rest_landmark")
    private String restLandmark;
    @SerializedName("rest_licence")
    private String restLicence;
    /**
     * Coordinates are text. Double.parseDouble turns "26.8" into 26.8 but throws on null or "", so
     * check an item before parsing its position.
     */
    @SerializedName("rest_lats")
    private String restLats;
    @SerializedName("rest_longs")
    private String restLongs;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Both offer texts are shown as sent and are null when their keys are absent.
     */
    @SerializedName("cou_title")
    private String couTitle;
    @SerializedName("cou_subtitle")
    private String couSubtitle;
    /**
     * The setters check nothing: setISFAVOURITE(2) stores 2, so keeping flags to 1 or 0 is up to
     * callers.
     */
    @SerializedName("IS_FAVOURITE")
    private int iSFAVOURITE;
    @SerializedName("dinein")
    private String dinein;
    /**
     * The morning and evening times are stored as text with no parsing. Their format is whatever
     * the reply sends; nothing here checks it.
     */
    @SerializedName("open_time")
    private String open_time;
    @SerializedName("close_time")
    private String close_time;
    @SerializedName("opentime_evening")
    private String opentime_evening;
    @SerializedName("closetime_evening")
    private String closetime_evening;

    /**
     * A setter replaces the field in place. If one item sits in two lists, a change made through
     * either list shows in both.
     */
    public String getRestId() { return restId; }
    public void setRestId(String restId) { this.restId = restId; }
    public String getRestTitle() { return restTitle; }
    public void setRestTitle(String restTitle) { this.restTitle = restTitle; }
    public String getRestImg() { return restImg; }
    public void setRestImg(String restImg) { this.restImg = restImg; }
    public String getRestRating() { return restRating; }
    public void setRestRating(String restRating) { this.restRating = restRating; }
    public String getRestSdesc() { return restSdesc; }
    public void setRestSdesc(String restSdesc) { this.restSdesc = restSdesc; }
    public int getRestIsVeg() { return restIsVeg; }
    public void setRestIsVeg(int restIsVeg) { this.restIsVeg = restIsVeg; }
    public int getRestIsopen() { return restIsopen; }
    public void setRestIsopen(int restIsopen) { this.restIsopen = restIsopen; }
    public int getIs_serviceable() { return is_serviceable; }
    public String getRestDistance() { return restDistance; }
    public void setRestDistance(String restDistance) { this.restDistance = restDistance; }
    public String getRestDeliverytime() { return restDeliverytime; }
    public void setRestDeliverytime(String restDeliverytime) { this.restDeliverytime = restDeliverytime; }
    public String getRestCostfortwo() { return restCostfortwo; }
    public void setRestCostfortwo(String restCostfortwo) { this.restCostfortwo = restCostfortwo; }
    public String getRestMorder() { return restMorder; }
    public void setRestMorder(String restMorder) { this.restMorder = restMorder; }
    public String getRestCharge() { return restCharge; }
    public void setRestCharge(String restCharge) { this.restCharge = restCharge; }
    public String getRestDcharge() { return restDcharge; }
    public void setRestDcharge(String restDcharge) { this.restDcharge = restDcharge; }
    public String getRestFullAddress() { return restFullAddress; }
    public void setRestFullAddress(String restFullAddress) { this.restFullAddress = restFullAddress; }
    public String getRestLandmark() { return restLandmark; }
    public void setRestLandmark(String restLandmark) { this.restLandmark = restLandmark; }
    public String getRestLicence() { return restLicence; }
    public void setRestLicence(String restLicence) { this.restLicence = restLicence; }
    public String getRestLats() { return restLats; }
    public void setRestLats(String restLats) { this.restLats = restLats; }
    public String getRestLongs() { return restLongs; }
    public void setRestLongs(String restLongs) { this.restLongs = restLongs; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getCouTitle() { return couTitle; }
    public void setCouTitle(String couTitle) { this.couTitle = couTitle; }
    public String getCouSubtitle() { return couSubtitle; }
    public void setCouSubtitle(String couSubtitle) { this.couSubtitle = couSubtitle; }
    public int getISFAVOURITE() { return iSFAVOURITE; }
    public void setISFAVOURITE(int iSFAVOURITE) { this.iSFAVOURITE = iSFAVOURITE; }
    public String getDinein() { return dinein; }
    public String getOpen_time() { return open_time; }
    public String getClose_time() { return close_time; }
    public String getOpentime_evening() { return opentime_evening; }
    public String getClosetime_evening() { return closetime_evening; }
}
