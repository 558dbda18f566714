/*
 * Wraps one tip amount as text, fixed at construction because the field is final.
 */
package com.app.hungrez.model;

/** A tip the cart offers for the rider: one of the amounts of the settings' tips. */
public class Tips {
    private final String tip;

    public Tips(String tip) {
        this.tip = tip;
    }

    public String getTip() { return tip; }
}
