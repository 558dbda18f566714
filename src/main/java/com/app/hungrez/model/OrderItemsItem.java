/*
 * Four text values of a bill line, read by Gson without conversion.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** A line of an order's bill: is_veg "0" non-veg, "1"/"2" veg; the add-ons' titles; its total. */
public class OrderItemsItem {
    /**
     * Because "1" and "2" both mean veg, a test like "1".equals(isVeg) would show a "2" item as
     * non-veg; testing against "0" covers both.
     */
    @SerializedName("is_veg")
    private String isVeg;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_addon")
    private String itemAddon;
    @SerializedName("item_total")
    private String itemTotal;

    public String getIsVeg() { return isVeg; }
    public String getItemName() { return itemName; }
    public String getItemAddon() { return itemAddon; }
    public String getItemTotal() { return itemTotal; }
}
