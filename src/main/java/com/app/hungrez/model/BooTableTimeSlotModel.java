/*
 * Maps the slot reply in two levels: the Result and ResponseMsg flags sit beside DineInData, whose
 * three arrays each wrap one text field per entry. Gson fills everything by serialized name. An
 * absent array therefore stays null rather than empty, and every value, guest counts included,
 * arrives as a string.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of eDineInTimeSlots: today's time slots (as TimeSlotModel's), the days one can book
 * (slot_date as sent back in eTableBooking, slot_name shown) and the guest counts offered.
 */
public class BooTableTimeSlotModel {
    @SerializedName("Result")
    private String result;
    @SerializedName("ResponseMsg")
    private String responseMsg;
    @SerializedName("DineInData")
    private DineInData dineInData;

    public String getResult() { return result; }
    public String getResponseMsg() { return responseMsg; }
    public DineInData getDineInData() { return dineInData; }

    public static class DineInData {
        /**
         * These are arrays, not lists, and any of them is null when its key is absent, so check
         * before reading length or indexing.
         */
        @SerializedName("time_slots")
        private Time_slots[] time_slots;
        @SerializedName("date_slots")
        private Date_slots[] date_slots;
        @SerializedName("number_of_guest")
        private Number_of_guest[] number_of_guest;

        public Time_slots[] getTime_slots() { return time_slots; }
        public Date_slots[] getDate_slots() { return date_slots; }
        public Number_of_guest[] getNumber_of_guest() { return number_of_guest; }

        public static class Time_slots {
            /**
             * Free text as the server formats it; nothing here parses it into a time.
             */
            @SerializedName("timing")
            private String timing;

            public String getTiming() { return timing; }
        }

        public static class Date_slots {
            @SerializedName("slot_date")
            private String slot_date;
            @SerializedName("slot_name")
            private String slot_name;

            public String getSlot_date() { return slot_date; }
            public String getSlot_name() { return slot_name; }
        }

        public static class Number_of_guest {
            @SerializedName("guest")
            private String guest;

            public String getGuest() { return guest; }
        }
    }
}
