/*
 * Holds the user's profile as read by Gson, with setters that let code update the stored copy.
 * Serializable lets the object travel between screens, and every field is a String or an int, so
 * it serializes whole.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user ("UserLogin" of loginUser; kept in the session). A guest has id "0".
 * withoutotp tells the login screen where to go next; wallet is a whole amount as text.
 */
public class User implements Serializable {
    /**
     * id is text, so the guest check is "0".equals(id), not a numeric comparison.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("password")
    private String password;
    @SerializedName("refercode")
    private String refercode;
    /**
     * wallet parses as a whole number: Integer.parseInt("120") gives 120, while null or "" throws.
     */
    @SerializedName("wallet")
    private String wallet;
    /**
     * withoutotp is an int, so a reply without the key reads as 0.
     */
    @SerializedName("withoutotp")
    private int withoutotp;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getCcode() { return ccode; }
    public void setCcode(String ccode) { this.ccode = ccode; }
    public void setPassword(String password) { this.password = password; }
    public String getRefercode() { return refercode; }
    public void setRefercode(String refercode) { this.refercode = refercode; }
    public String getWallet() { return wallet; }
    public int getWithoutotp() { return withoutotp; }
}
