/*
 * One Gson mapping serves two different replies, so for any single reply only some of its parts
 * are filled and the rest stay null. Callers must read only the part their own request returns.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getcartData (RestuarantData: the cart's restaurant, PaymentItems: the ways to pay)
 * and of e_get_distance_charges (HomeData.Charges_data: the delivery charge for the distance).
 */
public class Cart {
    @SerializedName("Result")
    private String result;
    @SerializedName("RestuarantData")
    private List<RestuarantDataItem> restuarantData;
    @SerializedName("PaymentItems")
    private List<PaymentItem> paymentItems;
    @SerializedName("HomeData")
    private HomeDataClass homeData;

    public String getResult() { return result; }
    public List<RestuarantDataItem> getRestuarantData() { return restuarantData; }
    public List<PaymentItem> getPaymentItems() { return paymentItems; }
    public HomeDataClass getHomeData() { return homeData; }

    public static class HomeDataClass {
        @SerializedName("Charges_data")
        private List<Charges_data> charges_data;

        public List<Charges_data> getCharges_data() { return charges_data; }

        /** The distance as "N Kms" and its charge, both text. */
        public static class Charges_data {
            /**
             * Kept as text with its unit, such as "3 Kms", so the unit has to be stripped before a
             * number can be read from it.
             */
            @SerializedName("delivery_distance")
            private String delivery_distance;
            /**
             * Also text, so it must be parsed before it is added to any total, and an empty or
             * non-numeric value fails that parse.
             */
            @SerializedName("delivery_charges")
            private String delivery_charges;

            public String getDelivery_distance() { return delivery_distance; }
            public String getDelivery_charges() { return delivery_charges; }
        }
    }
}
