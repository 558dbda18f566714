/*
 * Keeps five text values of a review, none converted. The stars must be parsed, e.g.
 * Float.parseFloat("4") gives 4.0f. order_items is one String here, not a list as in OrderInfo.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** A review of a restaurant: who, the stars given (text), its title, what was ordered and when. */
public class ReviewDatum {
    @SerializedName("name")
    private String name;
    @SerializedName("rest_review")
    private String restReview;
    @SerializedName("review_title")
    private String reviewTitle;
    @SerializedName("order_items")
    private String orderItems;
    @SerializedName("order_complete_date")
    private String orderCompleteDate;

    public String getName() { return name; }
    public String getRestReview() { return restReview; }
    public String getReviewTitle() { return reviewTitle; }
    public String getOrderItems() { return orderItems; }
    public String getOrderCompleteDate() { return orderCompleteDate; }
}
