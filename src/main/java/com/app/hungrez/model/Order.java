/*
 * Holds an order-history response as read with Gson. The top level carries the response code,
 * message and result strings plus a list of OrderHistory entries. Each OrderHistory holds one
 * order's restaurant, rating, timing, OTP and total fields, and a list of Order_items lines. Every
 * value, including totals, prices, quantities and ratings, is kept as a String, so callers parse
 * numbers themselves. Each field is tied to its JSON key by @SerializedName, so renaming a Java
 * field leaves parsing unchanged, but editing an annotation value changes which key is read.
 */
package com.app.hungrez.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields stay null when their key is absent from the JSON, so callers check getOrderHistory() for
 * null before iterating.
 */
public class Order {
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    /**
     * The capitalised Java name does not matter for parsing; only the annotation value "Result"
     * selects the JSON key.
     */
    @SerializedName("Result")
    private String Result;

    /**
     * This field shares its name with the inner class OrderHistory. In getOrderHistory and
     * setOrderHistory, the bare name OrderHistory means this field, while in type positions such
     * as List<OrderHistory> it means the class.
     */
    @SerializedName("OrderHistory")
    private List<OrderHistory> OrderHistory;


    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public List<OrderHistory> getOrderHistory() {
        return OrderHistory;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list show through
     * getOrderHistory.
     */
    public void setOrderHistory(List<OrderHistory> orderHistory) {
        OrderHistory = orderHistory;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    @Override
    public String toString() {
        // Concatenating the list calls its toString, which for the usual List implementations
        // calls OrderHistory.toString on each element. The output therefore nests every order and
        // its items, and a null list prints as "null".
        return "ClassPojo [ResponseCode = " + responseCode + ", ResponseMsg = " + responseMsg + ", OrderHistory = " + OrderHistory + ", Result = " + Result + "]";
    }

    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing Order. Code
     * outside Order that builds one directly needs an Order instance, as in order.new
     * OrderHistory().
     */
    public class OrderHistory {
        @SerializedName("o_status")
        private String o_status;
        @SerializedName("order_time")
        private String order_time;
        @SerializedName("order_date")
        private String order_date;
        @SerializedName("order_id")
        private String order_id;

        @SerializedName("rest_rate")
        private String rest_rate;

        @SerializedName("rider_rate")
        private String rider_rate;
        @SerializedName("rider_text")
        private String rider_text;

        @SerializedName("rest_text")
        private String rest_text;

        @SerializedName("otp")
        private String otp;

        /**
         * This raw string is a separate JSON key from the parsed order_items list below, and
         * nothing in this class keeps the two in step.
         */
        @SerializedName("order_items_arr")
        private String order_items_arr;


        public String getOrder_complete_date() {
            return order_complete_date;
        }

        public void setOrder_complete_date(String order_complete_date) {
            this.order_complete_date = order_complete_date;
        }

        /**
         * rest_id has this getter but no setter, so outside code cannot assign it after parsing.
         */
        public String getRest_id() {
            return rest_id;
        }

        @SerializedName("order_complete_date")
        private String order_complete_date;

        public String getO_status() {
            return o_status;
        }

        public void setO_status(String o_status) {
            this.o_status = o_status;
        }

        public String getOrder_items_arr() {
            return order_items_arr;
        }

        public void setOrder_items_arr(String order_items_arr) {
            this.order_items_arr = order_items_arr;
        }

        public String getRest_text() {
            return rest_text;
        }

        public void setRest_text(String rest_text) {
            this.rest_text = rest_text;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        /**
         * Parsed line items for this order; each element is an Order_items instance belonging to
         * this OrderHistory.
         */
        @SerializedName("order_items")
        private List<Order_items> order_items;
        @SerializedName("rest_name")
        private String rest_name;

        public String getRest_name() {
            return rest_name;
        }

        public void setRest_name(String rest_name) {
            this.rest_name = rest_name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getRider_rate() {
            return rider_rate;
        }

        public void setRider_rate(String rider_rate) {
            this.rider_rate = rider_rate;
        }

        @SerializedName("rest_img")
        private String rest_img;



        public String getRest_img() {
            return rest_img;
        }

        public void setRest_img(String rest_img) {
            this.rest_img = rest_img;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getRest_rate() {
            return rest_rate;
        }

        public void setRest_rate(String rest_rate) {
            this.rest_rate = rest_rate;
        }

        public String getRider_text() {
            return rider_text;
        }

        public void setRider_text(String rider_text) {
            this.rider_text = rider_text;
        }

        @SerializedName("rest_deliverytime")
        private String rest_deliverytime;

        public String getRest_deliverytime() {
            return rest_deliverytime;
        }

        public void setRest_deliverytime(String rest_deliverytime) {
            this.rest_deliverytime = rest_deliverytime;
        }

        @SerializedName("order_total")
        private String order_total;

        public String getOrder_total() {
            return order_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        @SerializedName("self_pickup")
        private String self_pickup;

        public String getSelf_pickup() {
            return self_pickup;
        }

        public void setSelf_pickup(String self_pickup) {
            this.self_pickup = self_pickup;
        }

        @SerializedName("rest_landmark")
        private String rest_landmark;

        @SerializedName("rest_id")
        private String rest_id;

        public String getRest_landmark() {
            return rest_landmark;
        }

        public void setRest_landmark(String rest_landmark) {
            this.rest_landmark = rest_landmark;
        }

        @SerializedName("rest_full_address")
        private String rest_full_address;

        public String getRest_full_address() {
            return rest_full_address;
        }

        public void setRest_full_address(String rest_full_address) {
            this.rest_full_address = rest_full_address;
        }

        public List<Order_items> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<Order_items> order_items) {
            this.order_items = order_items;
        }


        @Override
        public String toString() {
            // Prints every field except rest_id; order_items prints through Order_items.toString
            // for each element.
            return "ClassPojo [o_status = " + o_status + ", order_complete_date = " + order_complete_date + ", order_items_arr = " + order_items_arr + ", rest_text = " + rest_text + ", otp = " + otp + ", rest_name = " + rest_name + ", order_time = " + order_time + ", rider_rate = " + rider_rate + ", rest_img = " + rest_img + ", order_date = " + order_date + ", rest_rate = " + rest_rate + ", rider_text = " + rider_text + ", rest_deliverytime = " + rest_deliverytime + ", order_total = " + order_total + ", order_id = " + order_id + ", self_pickup = " + self_pickup + ", rest_landmark = " + rest_landmark + ", rest_full_address = " + rest_full_address + ", order_items = " + order_items + "]";
        }

        /**
         * An inner class of OrderHistory, so constructing one outside it needs an OrderHistory
         * instance, as in history.new Order_items().
         */
        public class Order_items {
            /**
             * This field is filled from the JSON key "pquantity", not "quantity", while
             * getQuantity and setQuantity keep the Java name. For example, {"pquantity":"2"}
             * yields getQuantity() returning "2".
             */
            @SerializedName("pquantity")
            private String quantity;
            @SerializedName("addon")
            private String addon;
            /**
             * Price is kept as text, so summing items requires parsing each value.
             * Integer.parseInt or Double.parseDouble throw NumberFormatException on empty or
             * non-numeric text.
             */
            @SerializedName("price")
            private String price;
            @SerializedName("title")
            private String title;

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getAddon() {
                return addon;
            }

            public void setAddon(String addon) {
                this.addon = addon;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIs_veg() {
                return is_veg;
            }

            public void setIs_veg(String is_veg) {
                this.is_veg = is_veg;
            }

            @SerializedName("is_veg")
            private String is_veg;

            @Override
            public String toString() {
                // Prints all five item fields, with quantity labelled by its Java name rather than
                // its JSON key.
                return "ClassPojo [quantity = " + quantity + ", addon = " + addon + ", price = " + price + ", title = " + title + ", is_veg = " + is_veg + "]";
            }
        }
    }
}
