/*
 * Pairs Result with one Restdetails, which stays null when the reply lacks the Restdetails key.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of getRestDetails: the restaurant a bill is paid at. */
public class PaytmRest {
    @SerializedName("Result")
    private String result;
    @SerializedName("Restdetails")
    private Restdetails restdetails;

    public String getResult() { return result; }
    public Restdetails getRestdetails() { return restdetails; }
}
