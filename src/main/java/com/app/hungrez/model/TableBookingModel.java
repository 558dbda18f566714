/*
 * Holds a table-booking history response read with Gson: response code, message and result strings
 * plus a list of TableBookingHistory entries, one per booking. Each entry keeps every value as a
 * String keyed by its @SerializedName. Together these cover the restaurant's details and location
 * values, the guest's name and phone, the date, time slot and guest count, and the payment and
 * cancellation fields. Some fields have both getters and setters, while others have getters only
 * and are set by parsing. The history list is public, so it can also be reached directly.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableBookingModel {
    @SerializedName("ResponseCode")
    private String ResponseCode;
    @SerializedName("ResponseMsg")
    private String ResponseMsg;
    @SerializedName("Result")
    private String Result;
    /**
     * This public field's name matches the inner class TableBookingHistory. In the accessors the
     * bare name means the field, and in the setter "this." is needed because the parameter has the
     * same name.
     */
    @SerializedName("TableBookingHistory")
    public List<TableBookingHistory> TableBookingHistory;

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String ResponseMsg) {
        this.ResponseMsg = ResponseMsg;
    }

    public List<TableBookingHistory> getTableBookingHistory() {
        return TableBookingHistory;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through
     * getTableBookingHistory.
     */
    public void setTableBookingHistory(List<TableBookingHistory> TableBookingHistory) {
        this.TableBookingHistory = TableBookingHistory;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        // The history list prints through each entry's toString, so the output nests every
        // booking; a null list prints as "null".
        return "ClassPojo [ResponseCode = " + ResponseCode + ", ResponseMsg = " + ResponseMsg + ", TableBookingHistory = " + TableBookingHistory + ", Result = " + Result + "]";
    }

    /**
     * This is an inner (non-static) class, so building one outside TableBookingModel needs an
     * enclosing instance, as in model.new TableBookingHistory().
     */
    public class TableBookingHistory {
        @SerializedName("amount")
        private String amount;
        @SerializedName("cancel_by")
        private String cancel_by;
        @SerializedName("cancel_dueto")
        private String cancel_dueto;
        @SerializedName("cancel_reason")
        private String cancel_reason;
        @SerializedName("rest_lats")
        private String rest_lats;
        @SerializedName("transaction_id")
        private String transaction_id;

        /**
         * cancel_by, rest_lats, rest_longs, amount, transaction_id, cancel_reason, cancel_dueto
         * and payment_status have getters but no setters, so they keep whatever the parser stored.
         */
        public String getCancel_by() {
            return cancel_by;
        }

        public String getRest_lats() {
            return rest_lats;
        }

        public String getRest_longs() {
            return rest_longs;
        }

        /**
         * Fields are declared among the methods, but their position has no effect on Gson's key
         * mapping, which follows the annotations.
         */
        @SerializedName("rest_longs")
        private String rest_longs;

        public String getAmount() {
            return amount;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getCancel_dueto() {
            return cancel_dueto;
        }

        public String getPayment_status() {
            return payment_status;
        }

        @SerializedName("payment_status")
        private String payment_status;

        public String getRest_mobile() {
            return rest_mobile;
        }

        public void setRest_mobile(String rest_mobile) {
            this.rest_mobile = rest_mobile;
        }

        @SerializedName("rest_mobile")
        private String rest_mobile;

        @SerializedName("date")
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        @SerializedName("created_at")
        private String created_at;

        public String getRest_name() {
            return rest_name;
        }

        public void setRest_name(String rest_name) {
            this.rest_name = rest_name;
        }

        @SerializedName("rest_name")
        private String rest_name;

        public String getTable_id() {
            return table_id;
        }

        public void setTable_id(String table_id) {
            this.table_id = table_id;
        }

        @SerializedName("table_id")
        private String table_id;

        public String getRest_id() {
            return rest_id;
        }

        public void setRest_id(String rest_id) {
            this.rest_id = rest_id;
        }

        @SerializedName("rest_id")
        private String rest_id;

        public String getRest_img() {
            return rest_img;
        }

        public void setRest_img(String rest_img) {
            this.rest_img = rest_img;
        }

        @SerializedName("rest_img")
        private String rest_img;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @SerializedName("phone")
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("name")
        private String name;

        public String getRest_deliverytime() {
            return rest_deliverytime;
        }

        public void setRest_deliverytime(String rest_deliverytime) {
            this.rest_deliverytime = rest_deliverytime;
        }

        @SerializedName("rest_deliverytime")
        private String rest_deliverytime;

        public String getRest_landmark() {
            return rest_landmark;
        }

        public void setRest_landmark(String rest_landmark) {
            this.rest_landmark = rest_landmark;
        }

        @SerializedName("rest_landmark")
        private String rest_landmark;

        public String getRest_full_address() {
            return rest_full_address;
        }

        public void setRest_full_address(String rest_full_address) {
            this.rest_full_address = rest_full_address;
        }

        @SerializedName("rest_full_address")
        private String rest_full_address;

        public String getNumber_of_guests() {
            return number_of_guests;
        }

        public void setNumber_of_guests(String number_of_guests) {
            this.number_of_guests = number_of_guests;
        }

        /**
         * The guest count arrives as a String. Converting it with Integer.parseInt throws
         * NumberFormatException on empty or non-numeric text, such as "" or "two".
         */
        @SerializedName("number_of_guests")
        private String number_of_guests;

        public String getTime_slot() {
            return time_slot;
        }

        public void setTime_slot(String time_slot) {
            this.time_slot = time_slot;
        }

        /**
         * The slot is stored exactly as the server sends it; nothing here checks its format or
         * matches it against TimeSlotModel timings.
         */
        @SerializedName("time_slot")
        private String time_slot;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @SerializedName("status")
        private String status;

        @Override
        public String toString() {
            // Prints the booking, guest and restaurant fields, but not amount, cancel_by,
            // cancel_dueto, cancel_reason, rest_lats, rest_longs, transaction_id, payment_status
            // or rest_mobile.
            return "ClassPojo [date = " + date + ", created_at = " + created_at + ", rest_name = " + rest_name + ", table_id = " + table_id + ", rest_id = " + rest_id + ", rest_img = " + rest_img + ", phone = " + phone + ", name = " + name + ", rest_deliverytime = " + rest_deliverytime + ", rest_landmark = " + rest_landmark + ", rest_full_address = " + rest_full_address + ", number_of_guests = " + number_of_guests + ", time_slot = " + time_slot + ", status = " + status + "]";
        }
    }
}
