/*
 * Pairs a category title with its MenuitemDataItem list from Menuitem_Data; the list is null when
 * that key is missing.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A menu category of a restaurant (getRestorentProduct): its title and items. */
public class ProductDataItem {
    @SerializedName("title")
    private String title;
    @SerializedName("Menuitem_Data")
    private List<MenuitemDataItem> menuitemData;

    public String getTitle() { return title; }
    public List<MenuitemDataItem> getMenuitemData() { return menuitemData; }
}
