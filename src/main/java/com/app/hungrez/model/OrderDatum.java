/*
 * Holds five read-only text values of an order. Gson sets the private fields directly, so no
 * setters are needed, and a missing key makes its getter return null.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

/** An order on the home screen's recent-order card; keys as in Order.OrderHistory. */
public class OrderDatum {
    @SerializedName("order_id")
    private String order_id;
    @SerializedName("rest_id")
    private String rest_id;
    @SerializedName("rest_name")
    private String rest_name;
    @SerializedName("rest_img")
    private String rest_img;
    /**
     * o_status is kept as the server's text, so comparisons must use equals on the exact wording.
     */
    @SerializedName("o_status")
    private String o_status;

    public String getOrder_id() { return order_id; }
    public String getRest_id() { return rest_id; }
    public String getRest_name() { return rest_name; }
    public String getRest_img() { return rest_img; }
    public String getO_status() { return o_status; }
}
