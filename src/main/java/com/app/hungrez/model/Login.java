/*
 * Gson fills Result and the UserLogin object by name. A reply without UserLogin leaves it null, so
 * check it before reading.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of loginUser. UserLogin is sent with "false" replies too: the screen reads withoutotp. */
public class Login {
    @SerializedName("Result")
    private String result;
    @SerializedName("UserLogin")
    private User userLogin;

    public String getResult() { return result; }
    public User getUserLogin() { return userLogin; }
}
