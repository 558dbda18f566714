/*
 * status is text here, unlike EasseBuzzData's Integer status, and msg carries the reply's message.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of easebuzzTransaction. */
public class EaseBuzzTransactionData {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
}
