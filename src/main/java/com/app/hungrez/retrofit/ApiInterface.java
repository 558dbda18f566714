/*
 * Declares one Retrofit call per route. Each method returns a Call that can run only once, by
 * execute or enqueue; a second run throws IllegalStateException, so a retry needs clone().
 */
package com.app.hungrez.retrofit;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's server API. Each call posts a JSON body (or none) to the route named after the method
 * and gets a JSON object back, which GetResult hands to the caller's listener.
 */
public interface ApiInterface {

    /**
     * Each route name is appended to the base URL's path. A leading "/" would drop that path and
     * resolve from the host's root.
     */
    @POST("addressAdd")
    Call<JsonObject> addressAdd(@Body RequestBody body);

    /**
     * MyAddress entries are read from this route's reply.
     */
    @POST("addressList")
    Call<JsonObject> addressList(@Body RequestBody body);

    @POST("addWallet")
    Call<JsonObject> addWallet(@Body RequestBody body);

    @POST("cancelDineIn")
    Call<JsonObject> cancelDineIn(@Body RequestBody body);

    @POST("changePassword")
    Call<JsonObject> changePassword(@Body RequestBody body);

    /**
     * UnavailableItems are built from this reply, one per item the address can't take.
     */
    @POST("checkDeliverable")
    Call<JsonObject> checkDeliverable(@Body RequestBody body);

    @POST("e_ayodhya_gallery_list")
    Call<JsonObject> e_ayodhya_gallery_list(@Body RequestBody body);

    @POST("e_get_distance_charges")
    Call<JsonObject> e_get_distance_charges(@Body RequestBody body);

    @POST("e_get_popup_image")
    Call<JsonObject> e_get_popup_image();

    @POST("eAppVisitUser")
    Call<JsonObject> eAppVisitUser(@Body RequestBody body);

    @POST("easebuzzTransaction")
    Call<JsonObject> easebuzzTransaction(@Body RequestBody body);

    @POST("easseBuzzPayment")
    Call<JsonObject> easseBuzzPayment(@Body RequestBody body);

    @POST("eCartVisitUser")
    Call<JsonObject> eCartVisitUser(@Body RequestBody body);

    @POST("eDineInNextDayTimeSlots")
    Call<JsonObject> eDineInNextDayTimeSlots(@Body RequestBody body);

    @POST("eDineInTimeSlots")
    Call<JsonObject> eDineInTimeSlots(@Body RequestBody body);

    @POST("eTableBooking")
    Call<JsonObject> eTableBooking(@Body RequestBody body);

    /**
     * The reply carries the PaymentItems and the restaurant data used by the cart.
     */
    @POST("getcartData")
    Call<JsonObject> getcartData(@Body RequestBody body);

    /**
     * Also reached through APIClientCCAvenue, which returns this same interface.
     */
    @POST("getCCAvenuePayment")
    Call<JsonObject> getCCAvenuePayment(@Body RequestBody body);

    @POST("getcheck")
    Call<JsonObject> getcheck(@Body RequestBody body);

    @POST("getCouponList")
    Call<JsonObject> getCouponList(@Body RequestBody body);

    /**
     * ExternalResponse reads this reply.
     */
    @POST("getexternalcart")
    Call<JsonObject> getexternalcart(@Body RequestBody body);

    /**
     * RetorentList reads each page's reply.
     */
    @POST("getfilterData")
    Call<JsonObject> getfilterData(@Body RequestBody body);

    /**
     * Posts with no body, like getSlider and e_get_popup_image.
     */
    @POST("getHome")
    Call<JsonObject> getHome();

    @POST("getmakepatmt")
    Call<JsonObject> getmakepatmt(@Body RequestBody body);

    // the user's notifications (uid), newest first: the home bell's list (NotificationActivity)
    @POST("getNotification")
    Call<JsonObject> getNotification(@Body RequestBody body);

    /**
     * OrderDetail reads the reply, wrapping one OrderInfo.
     */
    @POST("getOrderDetalis")
    Call<JsonObject> getOrderDetalis(@Body RequestBody body);

    @POST("getOrderHistory")
    Call<JsonObject> getOrderHistory(@Body RequestBody body);

    /**
     * RestResponse reads the reply, with the new order id and the wallet left.
     */
    @POST("getOrderNow")
    Call<JsonObject> getOrderNow(@Body RequestBody body);

    @POST("getPaymentList")
    Call<JsonObject> getPaymentList(@Body RequestBody body);

    @POST("getPaymentTableBooking")
    Call<JsonObject> getPaymentTableBooking(@Body RequestBody body);

    @POST("getpopularData")
    Call<JsonObject> getpopularData(@Body RequestBody body);

    @POST("getRecentPopularRestorent")
    Call<JsonObject> getRecentPopularRestorent(@Body RequestBody body);

    /**
     * PaytmRest reads the reply.
     */
    @POST("getRestDetails")
    Call<JsonObject> getRestDetails(@Body RequestBody body);

    @POST("getRestorent")
    Call<JsonObject> getRestorent(@Body RequestBody body);

    /**
     * RestResponse reads this reply, as it does getSendRates'.
     */
    @POST("getRestorentFavrit")
    Call<JsonObject> getRestorentFavrit(@Body RequestBody body);

    /**
     * getRestorentProduct, getRestorentreview and getRestorentTop all map to Restorent, each
     * filling its own ResultData list.
     */
    @POST("getRestorentProduct")
    Call<JsonObject> getRestorentProduct(@Body RequestBody body);

    @POST("getRestorentreview")
    Call<JsonObject> getRestorentreview(@Body RequestBody body);

    @POST("getRestorentTop")
    Call<JsonObject> getRestorentTop(@Body RequestBody body);

    /**
     * SuggestResponse reads this reply, as it does getRecentPopularRestorent's.
     */
    @POST("getSearchSuggestRestorent")
    Call<JsonObject> getSearchSuggestRestorent(@Body RequestBody body);

    @POST("getSendRates")
    Call<JsonObject> getSendRates(@Body RequestBody body);

    @POST("getSlider")
    Call<JsonObject> getSlider();

    @POST("getTableBooking")
    Call<JsonObject> getTableBooking(@Body RequestBody body);

    /**
     * RecentOrder reads the reply.
     */
    @POST("homeRecentOrder")
    Call<JsonObject> homeRecentOrder(@Body RequestBody body);

    /**
     * User reads the signed-in user from this reply.
     */
    @POST("loginUser")
    Call<JsonObject> loginUser(@Body RequestBody body);

    /**
     * ResponseMessge reads the reply.
     */
    @POST("pushReview")
    Call<JsonObject> pushReview(@Body RequestBody body);

    @POST("registerUser")
    Call<JsonObject> registerUser(@Body RequestBody body);

    @POST("update_qr")
    Call<JsonObject> update_qr(@Body RequestBody body);

    @POST("updatepaymentorder")
    Call<JsonObject> updatepaymentorder(@Body RequestBody body);

    @POST("updatetablepaymentorder")
    Call<JsonObject> updatetablepaymentorder(@Body RequestBody body);

    @POST("verifyOTP")
    Call<JsonObject> verifyOTP(@Body RequestBody body);

    @POST("whatsappIntegration")
    Call<JsonObject> whatsappIntegration(@Body RequestBody body);
}
