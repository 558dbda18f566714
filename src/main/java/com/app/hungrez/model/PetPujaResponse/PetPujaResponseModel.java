/*
 * Keeps the reply's success value as text, exactly as sent; a missing key leaves it null.
 */
package com.app.hungrez.model.PetPujaResponse;

import com.google.gson.annotations.SerializedName;

/** Reply of the order's hand-over to the restaurant's till. */
public class PetPujaResponseModel {
    @SerializedName("success")
    private String success;

    public String getSuccess() { return success; }
}
