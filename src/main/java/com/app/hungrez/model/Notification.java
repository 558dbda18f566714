/*
 * Maps the getNotification reply: Result as text, plus a list of NotificationItem entries, each
 * read by Gson from its title, msg and datetime keys.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getNotification: the user's notifications, newest first. */
public class Notification {
    @SerializedName("Result")
    private String result;
    /**
     * The list is null when the reply has no NotificationData key, so check it before iterating.
     */
    @SerializedName("NotificationData")
    private List<NotificationItem> notificationData;

    public String getResult() { return result; }
    public List<NotificationItem> getNotificationData() { return notificationData; }

    /** One notification: its title, message and when it was sent. */
    public static class NotificationItem {
        @SerializedName("title")
        private String title;
        @SerializedName("msg")
        private String msg;
        @SerializedName("datetime")
        private String datetime;

        public String getTitle() { return title; }
        public String getMsg() { return msg; }
        public String getDatetime() { return datetime; }
    }
}
