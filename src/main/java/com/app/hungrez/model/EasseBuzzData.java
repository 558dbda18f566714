/*
 * status is a boxed Integer that is null when absent, so unboxing it to compare with 1 can throw.
 * data and env stay plain text.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of easseBuzzPayment: status 1 with data, the payment's access key, and env, its mode. */
public class EasseBuzzData {
    @SerializedName("status")
    private Integer status;
    @SerializedName("data")
    private String data;
    @SerializedName("env")
    private String env;

    public Integer getStatus() { return status; }
    public String getData() { return data; }
    public String getEnv() { return env; }
}
