/*
 * Holds two strings that Gson fills from the JSON keys rest_name and rest_mobile, read back
 * through getters.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

public class Restdetails {
    @SerializedName("rest_name")
    private String restName;
    @SerializedName("rest_mobile")
    private String restMobile;

    public String getRestName() { return restName; }
    public String getRestMobile() { return restMobile; }
}
