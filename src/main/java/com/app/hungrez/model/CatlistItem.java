/*
 * Gson fills id, title and img by name. All three stay text, and img holds only what the reply
 * sends.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** A home category (getHome's Catlist); its id is the cid of the category's restaurant list. */
public class CatlistItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImg() { return img; }
}
