/*
 * Maps the payment history reply: Result plus a list of records. Each record is a flat copy of one
 * payment and repeats its restaurant's details. Gson fills every field by serialized name, leaving
 * null where a key is absent, and applies no parsing. amount and date_time must therefore be
 * parsed by whoever needs them as numbers or times.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getPaymentTableBooking: the user's dine-in bill payments. */
public class DineInPaymentModel {
    @SerializedName("Result")
    private String result;
    @SerializedName("DineInPaymentHistory")
    private List<DineInPaymentHistory> dineInPaymentHistory;

    public String getResult() { return result; }
    public List<DineInPaymentHistory> getDineInPaymentHistory() { return dineInPaymentHistory; }

    /** One payment; every value is text. */
    public static class DineInPaymentHistory {
        @SerializedName("rest_id")
        private String rest_id;
        @SerializedName("rest_name")
        private String rest_name;
        @SerializedName("rest_img")
        private String rest_img;
        @SerializedName("rest_address")
        private String rest_address;
        @SerializedName("rest_mobile")
        private String rest_mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("date_time")
        private String date_time;
        /**
         * Text, so sums and comparisons need parsing first; compared as strings, "150.00" sorts
         * below "90".
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("payment_type")
        private String payment_type;
        /**
         * The server's own wording; this class does not restrict it to any set of values.
         */
        @SerializedName("payment_status")
        private String payment_status;
        @SerializedName("transaction_id")
        private String transaction_id;

        public String getRest_id() { return rest_id; }
        public String getRest_name() { return rest_name; }
        public String getRest_img() { return rest_img; }
        public String getRest_address() { return rest_address; }
        public String getRest_mobile() { return rest_mobile; }
        public String getName() { return name; }
        public String getDate_time() { return date_time; }
        public String getAmount() { return amount; }
        public String getPayment_type() { return payment_type; }
        public String getPayment_status() { return payment_status; }
        public String getTransaction_id() { return transaction_id; }
    }
}
