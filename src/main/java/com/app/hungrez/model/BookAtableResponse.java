/*
 * Gson fills the two text flags by name. The m prefix exists only on the Java side; the JSON keys
 * are Result and ResponseMsg.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of eTableBooking. */
public class BookAtableResponse {
    @SerializedName("Result")
    private String mResult;
    @SerializedName("ResponseMsg")
    private String mResponseMsg;

    public String getmResult() { return mResult; }
    public String getmResponseMsg() { return mResponseMsg; }
}
