/*
 * Holds a dine-in time-slot response read with Gson: an int response code, result and message
 * strings, and a DineInData object. Its time_slots array carries one Time_slots entry per timing
 * string. The response fields have getters only, so they are set by parsing.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

public class TimeSlotModel {

    /**
     * Declared int, unlike the String codes in the other models. Gson's int reading accepts a
     * digit string such as "1" but throws a JsonSyntaxException on non-numeric text.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("Result")
    private String Result;

    @SerializedName("ResponseMsg")
    private String ResponseMsg;

    @SerializedName("DineInData")
    private DineInData DineInData;

    public int getResponseCode() {
        return ResponseCode;
    }

    public String getResult() {
        return Result;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public TimeSlotModel.DineInData getDineInData() {
        return DineInData;
    }

    public class DineInData {
        /**
         * An array rather than a list: null if the key is absent, and zero length if the JSON
         * array is empty.
         */
        @SerializedName("time_slots")
        private Time_slots[] time_slots;

        public DineInData.Time_slots[] getTime_slots() {
            return time_slots;
        }

        public class Time_slots {
            @SerializedName("timing")
            private String timing;

            private boolean is_timing;

            public String getTiming() {
                return timing;
            }

            public void setTiming(String timing) {
                this.timing = timing;
            }

            @Override
            public String toString() {
                return "ClassPojo [timing = " + timing + "]";
            }
        }
    }
}
