/*
 * Only order_id is mapped. Gson drops every other key and leaves this field null when order_id is
 * absent.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of getmakepatmt: the id of the bill payment made, for the gateway. */
public class DineInmodel {
    @SerializedName("order_id")
    private String order_id;

    public String getOrder_id() { return order_id; }
}
