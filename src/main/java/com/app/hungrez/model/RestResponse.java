/*
 * One class serves several routes, so orderId and wallet are null whenever a reply omits them.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/**
 * A plain reply (getRestorentFavrit, getSendRates) and the reply of getOrderNow, which also
 * gives the new order's id and the wallet left (a whole amount as text).
 */
public class RestResponse {
    @SerializedName("Result")
    private String result;
    /**
     * Integer.parseInt("150") gives 150; a null or "" wallet throws.
     */
    @SerializedName("wallet")
    private String wallet;
    @SerializedName("order_id")
    private String orderId;

    public String getResult() { return result; }
    public String getWallet() { return wallet; }
    public String getOrderId() { return orderId; }
}
