/*
 * RestuarantDataItem here resolves to the class in this package, since nothing imports
 * model.RestuarantDataItem. The list is null if its key is absent.
 */
package com.app.hungrez.model.SuggestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getSearchSuggestRestorent and getRecentPopularRestorent: restaurants and dishes. */
public class SuggestResponse {
    @SerializedName("RestuarantData")
    private List<RestuarantDataItem> restuarantData;

    public List<RestuarantDataItem> getRestuarantData() { return restuarantData; }
}
