/*
 * Serves both as the Gson mapping of a menu item and as a mutable cart row, which is why every
 * menu field has a setter. The cart fields carry no serialized name. Gson fills the menu fields
 * and Addon_Data from a reply. The cart side sets qty and the four add-on strings itself, so on a
 * freshly parsed item they are 0 or null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu item (Menuitem_Data of a menu category) and, with qty and the chosen add-ons, a row of the
 * cart kept by MyHelper. The chosen add-ons are comma-joined: ids, titles, prices and mrps, in the
 * same order; a null addonPrice means none. Addon_Data lists the add-ons the item offers.
 */
public class MenuitemDataItem {
    @SerializedName("id")
    private String id;
    @SerializedName("rid")
    private String rid;
    @SerializedName("rtitel")
    private String rtitel;
    @SerializedName("rlocation")
    private String rlocation;
    @SerializedName("title")
    private String title;
    @SerializedName("item_img")
    private String itemImg;
    @SerializedName("cdesc")
    private String cdesc;
    /**
     * A double, so the reply may send a decimal; an absent key gives 0.0.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("is_veg")
    private String isVeg;
    /**
     * Text, not a number, so it must be parsed before it is compared with qty.
     */
    @SerializedName("max_qty")
    private String max_qty;
    /**
     * scost, gst and disc_perc all arrive as text, so each must be parsed before it enters a sum,
     * and an empty string fails Integer or Double parsing.
     */
    @SerializedName("scost")
    private String scost;
    @SerializedName("gst")
    private String gst;
    @SerializedName("is_variations")
    private String is_variations;
    @SerializedName("disc_perc")
    private String disc_perc;
    /**
     * The count in the cart, which stays 0 on a parsed menu item until the cart side sets it.
     */
    private int qty;
    /**
     * The four add-on strings stay aligned by position, so the second id goes with the second
     * title, price and mrp. For example, ids "4,7" with prices "20,35" mean add-on 7 costs 35.
     */
    private String addonId;
    private String addonTitle;
    /**
     * Because null rather than empty marks no add-ons, test for null before splitting.
     */
    private String addonPrice;
    private String addonMrp;
    /**
     * The add-ons the item offers, as opposed to the chosen ones above; null when the reply has no
     * Addon_Data.
     */
    @SerializedName("Addon_Data")
    private List<AddonDataItem> addonData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    public String getRtitel() { return rtitel; }
    public void setRtitel(String rtitel) { this.rtitel = rtitel; }
    public String getRlocation() { return rlocation; }
    public void setRlocation(String rlocation) { this.rlocation = rlocation; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getItemImg() { return itemImg; }
    public void setItemImg(String itemImg) { this.itemImg = itemImg; }
    public String getCdesc() { return cdesc; }
    public void setCdesc(String cdesc) { this.cdesc = cdesc; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getIsVeg() { return isVeg; }
    public void setIsVeg(String isVeg) { this.isVeg = isVeg; }
    public String getMax_qty() { return max_qty; }
    public void setMax_qty(String max_qty) { this.max_qty = max_qty; }
    public String getScost() { return scost; }
    public void setScost(String scost) { this.scost = scost; }
    public String getGst() { return gst; }
    public void setGst(String gst) { this.gst = gst; }
    public String getIs_variations() { return is_variations; }
    public void setIs_variations(String is_variations) { this.is_variations = is_variations; }
    public String getDisc_perc() { return disc_perc; }
    public void setDisc_perc(String disc_perc) { this.disc_perc = disc_perc; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public String getAddonId() { return addonId; }
    public void setAddonId(String addonId) { this.addonId = addonId; }
    public String getAddonTitle() { return addonTitle; }
    public void setAddonTitle(String addonTitle) { this.addonTitle = addonTitle; }
    public String getAddonPrice() { return addonPrice; }
    public void setAddonPrice(String addonPrice) { this.addonPrice = addonPrice; }
    public String getAddonMrp() { return addonMrp; }
    public void setAddonMrp(String addonMrp) { this.addonMrp = addonMrp; }
    public List<AddonDataItem> getAddonData() { return addonData; }

    /** One add-on an item offers, at price (mrp before any discount). */
    public static class AddonDataItem {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * price and mrp are both text: price "40" with mrp "50" gives a difference of 10 only
         * after both are parsed.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("mrp")
        private String mrp;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getMrp() { return mrp; }
    }
}
