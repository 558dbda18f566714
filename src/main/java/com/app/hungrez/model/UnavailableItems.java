/*
 * Built by code from an id and a message, not by Gson. Both fields are final, so an entry never
 * changes after construction.
 */
package com.app.hungrez.model;

/** A cart item the address can't take (from checkDeliverable), with the reason. */
public class UnavailableItems {
    private final String id;
    private final String message;

    public UnavailableItems(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() { return id; }
    public String getMessage() { return message; }
}
