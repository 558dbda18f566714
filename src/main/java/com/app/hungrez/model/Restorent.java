/*
 * Maps three routes' replies into one shape: Result plus a ResultData of four lists. A reply fills
 * only the lists whose keys it carries.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getRestorentTop (RestuarantData with the one restaurant, coupon_data: its offer
 * slides), getRestorentProduct (ProductData: the menu by category) and getRestorentreview
 * (ReviewData).
 */
public class Restorent {
    @SerializedName("Result")
    private String result;
    /**
     * A list whose key is missing stays null. After getRestorentProduct, for example,
     * getReviewData() can return null, so check every list before use.
     */
    @SerializedName("ResultData")
    private ResultData resultData;

    public String getResult() { return result; }
    public ResultData getResultData() { return resultData; }

    /**
     * Static, so Gson builds it without a Restorent instance.
     */
    public static class ResultData {
        @SerializedName("RestuarantData")
        private List<RestuarantDataItem> restuarantData;
        @SerializedName("coupon_data")
        private List<BannerItem> coupon_data;
        @SerializedName("ProductData")
        private List<ProductDataItem> productData;
        @SerializedName("ReviewData")
        private List<ReviewDatum> reviewData;

        public List<RestuarantDataItem> getRestuarantData() { return restuarantData; }
        public List<BannerItem> getCoupon_data() { return coupon_data; }
        public List<ProductDataItem> getProductData() { return productData; }
        public List<ReviewDatum> getReviewData() { return reviewData; }
    }
}
