/*
 * Gson maps the two text fields by name. Either one is null when the reply lacks its key, and
 * neither is checked here.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of getCCAvenuePayment: the gateway's order id and the request's hash. */
public class CCAvenueModel {
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("hashkey")
    private String hashkey;

    public String getOrderid() { return orderid; }
    public String getHashkey() { return hashkey; }
}
