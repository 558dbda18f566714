/*
 * Holds one booking record read with Gson as a flat set of String fields: restaurant id and name,
 * table id, payment status, and booking date and time. There are getters only, so every value
 * comes from parsing, and any key missing from the JSON leaves its field null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

public class TodayBookings {

    @SerializedName("rest_id")
    private String rest_id;

    public String getPayment_status() {
        return payment_status;
    }

    public String getRest_id() {
        return rest_id;
    }

    public String getTable_id() {
        return table_id;
    }



    @SerializedName("payment_status")
    private String payment_status;



    @SerializedName("rest_name")
    private String rest_name;
    @SerializedName("table_id")
    private String table_id;


    @SerializedName("booking_date")
    private String booking_date;

    public String getRest_name() {
        return rest_name;
    }



    public String getBooking_date() {
        return booking_date;
    }

    public String getBooking_time() {
        return booking_time;
    }

    @SerializedName("booking_time")
    private String booking_time;
}
