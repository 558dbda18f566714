/*
 * Wraps Result and a list of OrderDatum. orderData is null if OrderData is absent and may also be
 * empty, so check both.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of homeRecentOrder: the user's orders still on their way. */
public class RecentOrder {
    @SerializedName("Result")
    private String result;
    @SerializedName("OrderData")
    private List<OrderDatum> orderData;

    public String getResult() { return result; }
    public List<OrderDatum> getOrderData() { return orderData; }
}
