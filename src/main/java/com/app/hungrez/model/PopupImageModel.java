/*
 * Nests the image path inside PopupData, so reading it takes two steps, each possibly null.
 * getPopupData() is null when its key is absent; otherwise getPopup_image() gives the path.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of e_get_popup_image: the promo popup's image path ("" for none). */
public class PopupImageModel {
    @SerializedName("Result")
    private String result;
    @SerializedName("PopupData")
    private PopupData popupData;

    public String getResult() { return result; }
    public PopupData getPopupData() { return popupData; }

    public static class PopupData {
        @SerializedName("popup_image")
        private String popup_image;

        public String getPopup_image() { return popup_image; }
    }
}
