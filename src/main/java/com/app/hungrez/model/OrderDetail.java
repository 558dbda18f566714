/*
 * Wraps one OrderInfo beside the Result text; orderInfo is null when the reply lacks that key.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of getOrderDetalis. */
public class OrderDetail {
    @SerializedName("Result")
    private String result;
    @SerializedName("OrderInfo")
    private OrderInfo orderInfo;

    public String getResult() { return result; }
    public OrderInfo getOrderInfo() { return orderInfo; }
}
