/*
 * Gson fills the Result flag and the AddressList list by name, and either stays null when its key
 * is absent.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of addressList: the user's saved addresses. */
public class Address {
    @SerializedName("Result")
    private String result;
    @SerializedName("AddressList")
    private List<MyAddress> addressList;

    public String getResult() { return result; }
    public List<MyAddress> getAddressList() { return addressList; }
}
