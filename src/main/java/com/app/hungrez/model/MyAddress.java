/*
 * Holds one address as Gson reads it from JSON. Each @SerializedName key fills the private field
 * beside it, and a key missing from the JSON leaves that field null. The getters and setters only
 * read and write those fields, with no checks or conversion.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address: one entry of addressList, or the one kept in the session. The map
 * position is text (callers parse it as a double).
 */
public class MyAddress {
    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("type")
    private String type;
    @SerializedName("hno")
    private String hno;
    @SerializedName("landmark")
    private String landmark;
    @SerializedName("address")
    private String address;
    /**
     * Both coordinates stay text until they are used. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on "", so a caller that parses them
     * must handle an address whose position was never set.
     */
    @SerializedName("lat_map")
    private String latMap;
    @SerializedName("long_map")
    private String longMap;
    @SerializedName("is_primary")
    private String isPrimary;
    @SerializedName("address_image")
    private String addressImage;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setUid(String uid) { this.uid = uid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getHno() { return hno; }
    public void setHno(String hno) { this.hno = hno; }
    public String getLandmark() { return landmark; }
    public void setLandmark(String landmark) { this.landmark = landmark; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLatMap() { return latMap; }
    public void setLatMap(String latMap) { this.latMap = latMap; }
    public String getLongMap() { return longMap; }
    public void setLongMap(String longMap) { this.longMap = longMap; }
    public String getIsPrimary() { return isPrimary; }
    public void setIsPrimary(String isPrimary) { this.isPrimary = isPrimary; }
    public String getAddressImage() { return addressImage; }
}
