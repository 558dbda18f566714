/*
 * Holds only the Result text; Gson ignores any other key in the reply.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of pushReview. */
public class ResponseMessge {
    @SerializedName("Result")
    private String result;

    public String getResult() { return result; }
}
