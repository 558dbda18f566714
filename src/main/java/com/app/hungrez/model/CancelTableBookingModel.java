/*
 * Only the Result flag is mapped; Gson ignores any other keys in the reply.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of cancelDineIn. */
public class CancelTableBookingModel {
    @SerializedName("Result")
    private String result;

    public String getResult() { return result; }
}
