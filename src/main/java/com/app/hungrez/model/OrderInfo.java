/*
 * Maps the full order reply field by field. Gson fills each private field from its @SerializedName
 * key and builds the nested OrderItemsItem and OrderItemsHistory lists from the order_items and
 * order_history arrays. Every getter returns the stored value unchanged, so amounts, dates and
 * status arrive as the server's text, and any arithmetic or formatting happens in callers.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order in full (getOrderDetalis): the bill, the addresses, the rider, order_items and
 * order_history, its tracking steps. Amounts are text; self_pickup is "1" for pickup; cashback 1
 * means the coupon pays back (cashback_code) instead of reducing the bill.
 */
public class OrderInfo {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("rid")
    private String rid;
    @SerializedName("rest_name")
    private String restName;
    @SerializedName("rest_address")
    private String restAddress;
    @SerializedName("rest_mobile")
    private String rest_mobile;
    @SerializedName("address_type")
    private String addressType;
    @SerializedName("cust_address")
    private String custAddress;
    @SerializedName("invoice_pdf")
    private String invoice_pdf;
    /**
     * The amounts from subtotal to orderTotal are Strings, so they must be parsed before adding.
     * "250" + "30" gives "25030", while Double.parseDouble on each gives 280.0; parsing "" or null
     * throws.
     */
    @SerializedName("subtotal")
    private String subtotal;
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    @SerializedName("delivery_distance")
    private String delivery_distance;
    @SerializedName("p_method_name")
    private String pMethodName;
    @SerializedName("order_date")
    private String order_date;
    @SerializedName("a_note")
    private String a_note;
    @SerializedName("otp")
    private String otp;
    /**
     * cashback is an int, so a reply without the key reads as 0, the same as no cashback. Gson
     * also accepts the number when it is sent as quoted text such as "1".
     */
    @SerializedName("cashback")
    private int cashback;
    @SerializedName("cashback_code")
    private String cashback_code;
    @SerializedName("total_saving")
    private String total_saving;
    @SerializedName("cou_amt")
    private String couAmt;
    @SerializedName("rider_name")
    private String riderName;
    @SerializedName("tax")
    private String tax;
    @SerializedName("rest_charge")
    private String restCharge;
    @SerializedName("rider_tip")
    private String riderTip;
    @SerializedName("order_total")
    private String orderTotal;
    /**
     * "1".equals(getSelf_pickup()) is false for null, while calling equals on the value itself
     * would throw when the key was absent.
     */
    @SerializedName("self_pickup")
    private String self_pickup;
    @SerializedName("o_status")
    private String oStatus;
    @SerializedName("order_complete_date")
    private String orderCompleteDate;
    /**
     * Either list is null when its key is missing from the reply, so check before iterating.
     */
    @SerializedName("order_items")
    private List<OrderItemsItem> orderItems;
    @SerializedName("order_history")
    private List<OrderItemsHistory> order_history;

    public String getOrderId() { return orderId; }
    public String getRid() { return rid; }
    public String getRestName() { return restName; }
    public String getRestAddress() { return restAddress; }
    public String getRest_mobile() { return rest_mobile; }
    public String getAddressType() { return addressType; }
    public String getCustAddress() { return custAddress; }
    public String getInvoice_pdf() { return invoice_pdf; }
    public String getSubtotal() { return subtotal; }
    public String getDeliveryCharge() { return deliveryCharge; }
    public String getDelivery_distance() { return delivery_distance; }
    public String getPMethodName() { return pMethodName; }
    public String getOrder_date() { return order_date; }
    public String getA_note() { return a_note; }
    public String getOtp() { return otp; }
    public int getCashback() { return cashback; }
    public String getCashback_code() { return cashback_code; }
    public String getTotal_saving() { return total_saving; }
    public String getCouAmt() { return couAmt; }
    public String getRiderName() { return riderName; }
    public String getTax() { return tax; }
    public String getRestCharge() { return restCharge; }
    public String getRiderTip() { return riderTip; }
    public String getOrderTotal() { return orderTotal; }
    public String getSelf_pickup() { return self_pickup; }
    public String getOStatus() { return oStatus; }
    public String getOrderCompleteDate() { return orderCompleteDate; }
    public List<OrderItemsItem> getOrderItems() { return orderItems; }
    public List<OrderItemsHistory> getOrder_history() { return order_history; }

    /** A tracking step: its status ("On Route"...), when it was reached ("" = not yet), the courier's id and link. */
    public static class OrderItemsHistory {
        /**
         * The class is static, so Gson can create each step without an enclosing OrderInfo object.
         */
        @SerializedName("order_status")
        private String order_status;
        @SerializedName("date_time")
        private String date_time;
        /**
         * tracking_id and tracking_url are plain text kept per step. Nothing here checks the URL's
         * form, and either value is null when its key is absent.
         */
        @SerializedName("tracking_id")
        private String tracking_id;
        @SerializedName("tracking_url")
        private String tracking_url;

        public String getOrder_status() { return order_status; }
        public String getDate_time() { return date_time; }
        public String getTracking_id() { return tracking_id; }
        public String getTracking_url() { return tracking_url; }
    }
}
