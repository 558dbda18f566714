/*
 * Pairs Result with one RestData, which stays null when the reply has no RestData key, so check it
 * before loading anything.
 */
package com.app.hungrez.model.externalcartmodel;

import com.google.gson.annotations.SerializedName;

/** Reply of getexternalcart: a cart shared by link, to load into the user's cart. */
public class ExternalResponse {
    @SerializedName("Result")
    private String result;
    @SerializedName("RestData")
    private RestData restData;

    public String getResult() { return result; }
    public RestData getRestData() { return restData; }
}
