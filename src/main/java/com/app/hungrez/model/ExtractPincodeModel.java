/*
 * Only the address object and four of its text parts are mapped, and Gson skips every other key of
 * the reply. Any part the reply leaves out stays null, so callers must check each part before
 * using it.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** Reply of the reverse geocoder (geocode.maps.co): the address parts of a point. */
public class ExtractPincodeModel {
    @SerializedName("address")
    private AddressPart address;

    public AddressPart getAddress() { return address; }

    public static class AddressPart {
        @SerializedName("postcode")
        private String postcode;
        @SerializedName("town")
        private String town;
        @SerializedName("state")
        private String state;
        @SerializedName("county")
        private String county;

        public String getPostcode() { return postcode; }
        public String getTown() { return town; }
        public String getState() { return state; }
        public String getCounty() { return county; }
    }
}
