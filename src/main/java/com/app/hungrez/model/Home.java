/*
 * A single Gson mapping shared by four replies, so the fields read must match the request that was
 * made. A part that another reply fills stays null, and aid stays 0 outside address adding.
 * ResultData carries all the list and flag parts side by side, and MainData is a nested object
 * inside it.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getHome (MainData, Catlist, badge), getpopularData (PopularRestuarant, today_booking),
 * getSlider (Banner, poster, rid, is_banner, ayodhya_mobile) and addressAdd (aid, the new
 * address id). Each fills only its own part of ResultData.
 */
public class Home {
    @SerializedName("Result")
    private String result;
    /**
     * An int, so an absent key reads as 0, not null, which means 0 also stands for no id returned.
     */
    @SerializedName("aid")
    private int aid;
    @SerializedName("ResultData")
    private ResultData resultData;

    public String getResult() { return result; }
    public int getAid() { return aid; }
    public ResultData getResultData() { return resultData; }

    public static class ResultData {
        @SerializedName("MainData")
        private MainData mainData;
        @SerializedName("Catlist")
        private List<CatlistItem> catlist;
        /**
         * Text as sent; nothing here parses it into a count.
         */
        @SerializedName("badge")
        private String badge;
        @SerializedName("PopularRestuarant")
        private List<RestuarantDataItem> popularRestuarant;
        @SerializedName("today_booking")
        private List<TodayBookings> today_booking;
        @SerializedName("Banner")
        private List<BannerItem> banner;
        @SerializedName("poster")
        private String poster;
        @SerializedName("rid")
        private String rid;
        /**
         * A text flag, so it is compared as a string.
         */
        @SerializedName("is_banner")
        private String is_banner;
        @SerializedName("ayodhya_mobile")
        private String ayodhya_mobile;

        public MainData getMainData() { return mainData; }
        public List<CatlistItem> getCatlist() { return catlist; }
        public String getBadge() { return badge; }
        public List<RestuarantDataItem> getPopularRestuarant() { return popularRestuarant; }
        public List<TodayBookings> getToday_booking() { return today_booking; }
        public List<BannerItem> getBanner() { return banner; }
        public String getPoster() { return poster; }
        public String getRid() { return rid; }
        public String getIs_banner() { return is_banner; }
        public String getAyodhya_mobile() { return ayodhya_mobile; }
    }

    /**
     * The app's settings: tip (is_tip 1: tips, comma-separated amounts), tax (is_tax 1: tax, a
     * percent), the wallet's name, the currency sign, a notice (snote "1": note shown) and the
     * maintenance screen (is_dmode "1").
     */
    public static class MainData {
        /**
         * An int flag that reads 0 when absent, so tips count as off unless the reply sends 1.
         */
        @SerializedName("is_tip")
        private int isTip;
        /**
         * The field is named tip but the key is tips. A list such as "10,20,50" must be split on
         * commas before use.
         */
        @SerializedName("tips")
        private String tip;
        @SerializedName("is_tax")
        private int isTax;
        /**
         * A percent kept as text: "5" means 5 percent of whatever base the caller applies it to.
         */
        @SerializedName("tax")
        private String tax;
        @SerializedName("wname")
        private String wname;
        @SerializedName("currency")
        private String currency;
        /**
         * Unlike the int flags isTip and isTax, snote and isDmode are strings, so they are
         * compared with "1" as text.
         */
        @SerializedName("snote")
        private String snote;
        @SerializedName("note")
        private String note;
        @SerializedName("is_dmode")
        private String isDmode;

        public int getIsTip() { return isTip; }
        public String getTip() { return tip; }
        public int getIsTax() { return isTax; }
        public String getTax() { return tax; }
        public String getWname() { return wname; }
        public String getCurrency() { return currency; }
        public String getSnote() { return snote; }
        public String getNote() { return note; }
        public String getIsDmode() { return isDmode; }
    }
}
