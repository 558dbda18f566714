/*
 * Gson maps Result and the lowercase couponlist key. An absent list stays null, not empty, so
 * check it before iterating.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getCouponList: a restaurant's coupons. */
public class Coupon {
    @SerializedName("Result")
    private String result;
    @SerializedName("couponlist")
    private List<CouponItem> couponlist;

    public String getResult() { return result; }
    public List<CouponItem> getCouponlist() { return couponlist; }
}
