/*
 * Holds Result and one page's RestuarantDataItem list; the list is null when the key is absent and
 * may also be empty.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getfilterData: one page of restaurants, sorted and filtered. */
public class RetorentList {
    @SerializedName("Result")
    private String result;
    @SerializedName("RestuarantData")
    private List<RestuarantDataItem> restuarantData;

    public String getResult() { return result; }
    public List<RestuarantDataItem> getRestuarantData() { return restuarantData; }
}
