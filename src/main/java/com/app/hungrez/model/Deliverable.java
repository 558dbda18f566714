/*
 * servicable is a boxed Integer, so an absent key leaves it null, and unboxing it in a comparison
 * such as == 1 throws. Compare with equals or check for null first. non_allowed_items likewise
 * stays null, not empty, when the reply lacks it.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of checkDeliverable: servicable 1/0 for the address, and the items it can't take. */
public class Deliverable {
    @SerializedName("Result")
    private String result;
    @SerializedName("servicable")
    private Integer servicable;
    @SerializedName("non_allowed_items")
    private NonAllowedItem[] non_allowed_items;

    public String getResult() { return result; }
    public Integer getServicable() { return servicable; }
    public NonAllowedItem[] getNon_allowed_items() { return non_allowed_items; }

    public static class NonAllowedItem {
        @SerializedName("item_id")
        private String item_id;
        @SerializedName("message")
        private String message;

        public String getItem_id() { return item_id; }
        public String getMessage() { return message; }
    }
}
