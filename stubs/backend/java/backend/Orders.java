// Stand-in for the app server's order side: the cart's restaurant and ways to pay, deliverability,
// distance charges, orders with their items, coupon rules and totals, history, details with
// tracking steps (the restaurant and rider are played by the clock), ratings, and the payment
// records the gateways' callers keep on the server (status updates, tokens, keys).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static backend.Backend.*;

class Orders {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STEPS = {"Pending", "Processing", "On Route", "Completed"};
    private final Backend b;
    private final Restaurants rs;

    Orders(Backend b, Restaurants rs) {
        this.b = b;
        this.rs = rs;
        b.routes.put("getcartData", this::cart);
        b.routes.put("checkDeliverable", this::deliverable);
        b.routes.put("e_get_distance_charges", this::distanceCharges);
        b.routes.put("getOrderNow", this::place);
        b.routes.put("homeRecentOrder", in -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine(str(in, "uid"))) {
                String st = status(o);
                if (st.equals("Completed") || st.equals("Cancelled")) continue;
                JsonObject d = new JsonObject();
                d.add("order_id", o.get("id"));
                d.add("rest_id", o.get("rest_id"));
                JsonObject r = rs.rest(str(o, "rest_id"));
                d.add("rest_name", r.get("rest_title"));
                d.add("rest_img", r.get("rest_img"));
                d.addProperty("o_status", st);
                list.add(d);
            }
            JsonObject out = list.size() == 0 ? fail("No order found!") : ok("Recent orders");
            out.add("OrderData", list);
            return out;
        });
        b.routes.put("getOrderDetalis", this::details);
        b.routes.put("getOrderHistory", this::orderHistory);
        b.routes.put("getSendRates", this::rate);
        b.routes.put("pushReview", this::feedback);
        b.routes.put("getexternalcart", this::externalCart);
        b.routes.put("updatepaymentorder", in -> {
            JsonObject o = b.find("orders", "id", str(in, "oid"));
            if (o == null) return fail("Order not found!");
            o.addProperty("payment_status", str(in, "status"));
            for (String k : new String[]{"transaction_id", "cc_orderid", "pay_via"})
                if (in.has(k)) o.addProperty(k, str(in, k));
            return ok("Payment status updated");
        });
        b.routes.put("easseBuzzPayment", in -> {
            JsonObject p = gatewayPayment("Easebuzz", in);
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.add("data", p.get("key"));
            out.addProperty("env", "test");
            return out;
        });
        b.routes.put("easebuzzTransaction", in -> {
            JsonObject o = b.find("orders", "id", str(in, "order_id"));
            if (o != null) o.addProperty("transaction_id", str(in, "txnid"));
            gatewayPayment("Easebuzz transaction", in);
            JsonObject out = new JsonObject();
            out.addProperty("status", o == null ? "0" : "1");
            out.addProperty("msg", o == null ? "Order not found!" : "Transaction saved");
            return out;
        });
        b.routes.put("getcheck", in -> {
            JsonObject p = gatewayPayment("Paytm", in);
            JsonObject out = ok("Token generated");
            JsonObject data = new JsonObject();
            data.addProperty("status", "success");
            data.add("txnToken", p.get("key"));
            data.add("order_id", in.get("orderid"));
            data.addProperty("message", "Token generated");
            out.add("result_data", data);
            return out;
        });
        b.routes.put("getCCAvenuePayment", in -> {
            JsonObject p = gatewayPayment("CCAvenue", in);
            JsonObject out = new JsonObject();
            out.add("orderid", p.get("id"));
            out.add("hashkey", p.get("key"));
            return out;
        });
    }

    /** A payment begun with a gateway: recorded with a fresh key (the gateway's access key or token). */
    private JsonObject gatewayPayment(String gateway, JsonObject in) {
        JsonObject p = in.deepCopy();
        p.addProperty("id", b.nextId("gateway_payments"));
        p.addProperty("gateway", gateway);
        p.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        b.list("gateway_payments").add(p);
        return p;
    }

    static JsonObject menuItem(Backend b, String id) {
        JsonObject found = null;
        for (JsonElement r : b.list("restaurants"))
            if (found == null) found = menuItem(r.getAsJsonObject(), id);
        return found;
    }

    static JsonObject menuItem(JsonObject r, String id) {
        for (JsonElement c : r.getAsJsonArray("menu"))
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("Menuitem_Data"))
                if (str(i.getAsJsonObject(), "id").equals(id)) return i.getAsJsonObject();
        return null;
    }

    private JsonObject cart(JsonObject in) {
        JsonObject r = rs.rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        JsonObject out = ok("Cart data");
        JsonArray one = new JsonArray();
        one.add(rs.view(r, in));
        out.add("RestuarantData", one);
        out.add("PaymentItems", b.list("payment_methods"));
        return out;
    }

    /** Whether the restaurant reaches the address, and which items can't travel that far (max_km). */
    private JsonObject deliverable(JsonObject in) {
        JsonObject r = rs.rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        double km = Restaurants.km(r, in);
        JsonArray not = new JsonArray();
        for (String id : str(in, "item_ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject item = menuItem(r, id.trim());
            String why = item == null ? "This item is no longer available"
                    : item.has("max_km") && (km < 0 || km > num(item, "max_km"))
                    ? "Delivered only within " + str(item, "max_km") + " Km" : null;
            if (why == null) continue;
            JsonObject n = new JsonObject();
            n.addProperty("item_id", id.trim());
            n.addProperty("message", why);
            not.add(n);
        }
        boolean reach = km >= 0 && km <= num(r, "delivery_radius");
        JsonObject out = ok(reach ? "Deliverable" : "Not serviceable at this address");
        out.addProperty("servicable", reach ? 1 : 0);
        out.add("non_allowed_items", not);
        return out;
    }

    /** The festival shop's delivery charge for the distance to the address, by the charge slabs. */
    private JsonObject distanceCharges(JsonObject in) {
        double km = Restaurants.km(rs.rest("830"), in);
        JsonObject slab = slab(km);
        if (slab == null) return fail("Delivery not available at this address");
        JsonObject c = new JsonObject();
        c.addProperty("delivery_distance", String.format(Locale.US, "%.1f Kms", km));
        c.add("delivery_charges", slab.get("charge"));
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject data = new JsonObject();
        data.add("Charges_data", list);
        JsonObject out = ok("Delivery charges");
        out.add("HomeData", data);
        return out;
    }

    /** The first charge slab that reaches a distance, or null. */
    private JsonObject slab(double km) {
        for (JsonElement e : b.list("distance_charges"))
            if (km >= 0 && km <= num(e.getAsJsonObject(), "upto_km")) return e.getAsJsonObject();
        return null;
    }

    /** The discount a coupon gives on a subtotal: 1 flat, 2 percent, 3 percent up to max, 4 flat up to max. */
    static double discount(JsonObject c, double subtotal) {
        double v = num(c, "cou_value"), max = num(c, "cou_max");
        double d = "1".equals(str(c, "cou_type")) ? v
                : "2".equals(str(c, "cou_type")) ? subtotal * v / 100
                : "3".equals(str(c, "cou_type")) ? Math.min(subtotal * v / 100, max) : Math.min(v, max);
        return Math.min(d, subtotal);
    }

    private JsonObject place(JsonObject in) {
        JsonObject user = b.accounts.user(str(in, "uid"));
        JsonObject r = rs.rest(str(in, "rest_id"));
        JsonObject out = placeChecked(in, user, r);
        out.add("wallet", user == null ? new JsonPrimitive("0") : user.get("wallet"));
        return out;
    }

    private JsonObject placeChecked(JsonObject in, JsonObject user, JsonObject r) {
        if (user == null) return fail("Please login first");
        if (r == null) return fail("Restaurant not found!");
        if (!Restaurants.isOpen(r)) return fail("Restaurant is closed now");
        JsonArray rows = in.has("ProductData") && in.get("ProductData").isJsonArray() ? in.getAsJsonArray("ProductData") : new JsonArray();
        if (rows.size() == 0) return fail("Your cart is empty");
        boolean pickup = str(in, "self_pickup").equals("1");
        double km = Restaurants.km(r, in);
        if (!pickup && (km < 0 || km > num(r, "delivery_radius"))) return fail("Not serviceable at this address");
        double subtotal = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject item = menuItem(r, str(row, "pid"));
            double unit = item == null ? num(row, "cost") : num(item, "price");
            if (item != null && row.has("addOns") && row.get("addOns").isJsonArray())
                for (JsonElement a : row.getAsJsonArray("addOns")) // the chosen add-ons' prices, comma-joined
                    for (String price : str(a.getAsJsonObject(), "price").split(","))
                        unit += price.isBlank() ? 0 : Double.parseDouble(price.trim());
            double qty = Math.max(1, num(row, "qty"));
            row.addProperty("is_veg", item == null ? "1" : str(item, "is_veg"));
            row.addProperty("item_total", money(unit * qty));
            subtotal += unit * qty;
            items.add(row);
        }
        if (subtotal < num(r, "rest_morder"))
            return fail("Minimum order amount is " + str(r, "rest_morder"));
        String couId = str(in, "cou_id");
        double couAmt = 0;
        boolean cashback = false;
        JsonObject coupon = couId.isEmpty() || couId.equals("0") ? null : b.find("coupons", "id", couId);
        if (coupon != null) {
            if (!str(coupon, "rid").equals(str(r, "rest_id")) && !str(coupon, "rid").equals("0"))
                return fail("This coupon is not valid at this restaurant");
            for (JsonObject o : mine(str(user, "id")))
                if (str(o, "cou_id").equals(couId) && !status(o).equals("Cancelled"))
                    return fail("Coupon has already been applied!");
            if (subtotal < num(coupon, "cou_min"))
                return fail("Add items worth " + money(num(coupon, "cou_min") - subtotal) + " more to use this coupon");
            couAmt = discount(coupon, subtotal);
            cashback = str(coupon, "cou_fulldis").equals("2");
        }
        double wallet = num(user, "wallet"), wallAmt = num(in, "wall_amt");
        if (wallAmt > wallet) return fail("Insufficient wallet balance");
        JsonObject slab = str(r, "rest_id").equals("830") ? slab(km) : null;
        double dCharge = pickup ? 0 : slab != null ? num(slab, "charge") : num(in, "d_charge");
        double total = subtotal - (cashback ? 0 : couAmt) + dCharge + num(in, "tax") + num(in, "tip")
                + num(in, "rest_charge") - wallAmt;
        wallet = wallet - wallAmt + (cashback ? couAmt : 0);
        user.addProperty("wallet", String.valueOf((long) Math.floor(wallet)));

        JsonObject o = new JsonObject();
        o.addProperty("id", b.nextId("orders"));
        for (String k : new String[]{"uid", "rest_id", "p_method_id", "full_address", "atype", "payment_status",
                "transaction_id", "a_note", "self_pickup", "tip", "tax", "rest_charge", "address_id", "lats", "longs"})
            o.addProperty(k, str(in, k));
        o.addProperty("cou_id", coupon == null ? "0" : couId);
        o.addProperty("cou_code", coupon == null ? "" : str(coupon, "cou_code"));
        o.addProperty("cashback", cashback ? 1 : 0);
        o.addProperty("cou_amt", money(couAmt));
        o.addProperty("wall_amt", money(wallAmt));
        o.addProperty("d_charge", money(dCharge));
        o.addProperty("d_distance", in.has("d_distance") ? str(in, "d_distance") : String.format(Locale.US, "%.1f Kms", Math.max(km, 0)));
        o.addProperty("subtotal", money(subtotal));
        o.addProperty("order_total", money(total));
        o.addProperty("otp", String.format("%04d", (int) (Math.random() * 10000)));
        o.addProperty("placed_at", LocalDateTime.now(Restaurants.ZONE).format(STAMP));
        o.add("ProductData", items);
        b.list("orders").add(o);
        JsonObject out = ok("Order placed successfully!");
        out.add("order_id", o.get("id"));
        return out;
    }

    static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    List<JsonObject> mine(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("orders"))
            if (str(e.getAsJsonObject(), "uid").equals(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Minutes after placing at which each step is reached; -1 when it never is (payment failed or pending). */
    long[] steps(JsonObject o) {
        String pay = str(o, "payment_status");
        if (pay.equals("Pending") || pay.equals("Failure") || pay.equals("Aborted") || pay.startsWith("Status"))
            return new long[]{0, -1, -1, -1};
        long dt = (long) Math.max(num(rs.rest(str(o, "rest_id")), "rest_deliverytime"), 4);
        return new long[]{0, 2, dt / 2, dt};
    }

    String status(JsonObject o) {
        String pay = str(o, "payment_status");
        if (pay.equals("Failure") || pay.equals("Aborted")) return "Cancelled";
        long m = ChronoUnit.MINUTES.between(placed(o), LocalDateTime.now(Restaurants.ZONE));
        long[] at = steps(o);
        String st = STEPS[0];
        for (int i = 0; i < at.length; i++) if (at[i] >= 0 && m >= at[i]) st = STEPS[i];
        return st;
    }

    static LocalDateTime placed(JsonObject o) {
        return LocalDateTime.parse(str(o, "placed_at"), STAMP);
    }

    private JsonObject details(JsonObject in) {
        JsonObject o = b.find("orders", "id", str(in, "orderid"));
        if (o == null) return fail("Order not found!");
        JsonObject r = rs.rest(str(o, "rest_id"));
        String st = status(o);
        JsonObject i = new JsonObject();
        i.add("order_id", o.get("id"));
        i.add("rid", r.get("rest_id"));
        i.add("rest_name", r.get("rest_title"));
        i.add("rest_address", r.get("rest_full_address"));
        i.add("rest_mobile", r.get("mobile"));
        i.add("address_type", o.get("atype"));
        i.add("cust_address", o.get("full_address"));
        i.addProperty("invoice_pdf", "http://127.0.0.1:" + b.port + "/invoice/" + str(o, "id"));
        i.add("subtotal", o.get("subtotal"));
        i.add("delivery_charge", o.get("d_charge"));
        i.add("delivery_distance", o.get("d_distance"));
        JsonObject pm = b.find("payment_methods", "id", str(o, "p_method_id"));
        i.addProperty("p_method_name", pm == null ? str(o, "p_method_id") : str(pm, "title"));
        i.add("order_date", o.get("placed_at"));
        i.add("a_note", o.get("a_note"));
        i.add("otp", o.get("otp"));
        i.add("cashback", o.get("cashback"));
        i.add("cashback_code", o.get("cou_code"));
        i.add("total_saving", o.get("cou_amt"));
        i.add("cou_amt", o.get("cou_amt"));
        i.addProperty("rider_name", str(o, "self_pickup").equals("1") ? "" : "Ravi (rider " + str(o, "id") + ")");
        i.add("tax", o.get("tax"));
        i.add("rest_charge", o.get("rest_charge"));
        i.add("rider_tip", o.get("tip"));
        i.add("order_total", o.get("order_total"));
        i.add("self_pickup", o.get("self_pickup"));
        i.addProperty("o_status", st);
        i.addProperty("order_complete_date", completed(o));
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("ProductData")) {
            JsonObject p = e.getAsJsonObject(), l = new JsonObject();
            l.add("is_veg", p.get("is_veg"));
            l.addProperty("item_name", str(p, "qty") + " x " + str(p, "title"));
            l.addProperty("item_addon", str(p, "addon"));
            l.add("item_total", p.get("item_total"));
            lines.add(l);
        }
        i.add("order_items", lines);
        i.add("order_history", history(o));
        JsonObject out = ok("Order details");
        out.add("OrderInfo", i);
        return out;
    }

    String completed(JsonObject o) {
        long[] at = steps(o);
        return status(o).equals("Completed") ? placed(o).plusMinutes(at[3]).format(STAMP) : "";
    }

    /** The tracking steps, each with the time it was reached ("" = not yet). */
    JsonArray history(JsonObject o) {
        JsonArray h = new JsonArray();
        long[] at = steps(o);
        long m = ChronoUnit.MINUTES.between(placed(o), LocalDateTime.now(Restaurants.ZONE));
        for (int s = 0; s < STEPS.length; s++) {
            JsonObject step = new JsonObject();
            step.addProperty("order_status", STEPS[s]);
            boolean reached = at[s] >= 0 && m >= at[s];
            step.addProperty("date_time", reached ? placed(o).plusMinutes(at[s]).format(STAMP) : "");
            step.addProperty("tracking_id", reached && s == 2 ? "HZ" + str(o, "id") + "TRK" : "");
            step.addProperty("tracking_url", reached && s == 2 ? "https://track.example/HZ" + str(o, "id") : "");
            h.add(step);
        }
        return h;
    }

    /** The user's order history, newest first, in the shape of model.Order. */
    private JsonObject orderHistory(JsonObject in) {
        JsonArray list = new JsonArray();
        List<JsonObject> os = mine(str(in, "uid"));
        for (int k = os.size() - 1; k >= 0; k--) {
            JsonObject o = os.get(k), r = rs.rest(str(o, "rest_id")), h = new JsonObject();
            h.add("order_id", o.get("id"));
            h.addProperty("o_status", status(o));
            h.addProperty("order_date", str(o, "placed_at").substring(0, 10));
            h.addProperty("order_time", str(o, "placed_at").substring(11));
            h.addProperty("order_complete_date", completed(o));
            for (String key : new String[]{"rest_rate", "rest_text", "rider_rate", "rider_text"})
                h.addProperty(key, o.has(key) || key.endsWith("text") ? str(o, key) : "0"); // an unrated order: rates "0", texts ""
            h.add("otp", o.get("otp"));
            h.add("order_total", o.get("order_total"));
            h.add("self_pickup", o.get("self_pickup"));
            h.add("rest_id", r.get("rest_id"));
            h.add("rest_name", r.get("rest_title"));
            h.add("rest_img", r.get("rest_img"));
            h.add("rest_deliverytime", r.get("rest_deliverytime"));
            h.add("rest_landmark", r.get("rest_landmark"));
            h.add("rest_full_address", r.get("rest_full_address"));
            JsonArray items = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (JsonElement e : o.getAsJsonArray("ProductData")) {
                JsonObject p = e.getAsJsonObject(), it = new JsonObject();
                it.add("pquantity", p.get("qty"));
                it.addProperty("addon", str(p, "addon"));
                it.add("price", p.get("item_total"));
                it.add("title", p.get("title"));
                it.add("is_veg", p.get("is_veg"));
                items.add(it);
                names.append(names.length() == 0 ? "" : ", ").append(str(p, "title"));
            }
            h.add("order_items", items);
            h.addProperty("order_items_arr", names.toString());
            list.add(h);
        }
        JsonObject out = list.size() == 0 ? fail("No order found!") : ok("Order history");
        out.add("OrderHistory", list);
        return out;
    }

    /** Stores the user's rating of an order; the restaurant's rating and text join its reviews. */
    private JsonObject rate(JsonObject in) {
        JsonObject o = b.find("orders", "id", str(in, "orderid"));
        if (o == null || !str(o, "uid").equals(str(in, "uid"))) return fail("Order not found!");
        for (String k : new String[]{"rest_rate", "rest_text", "rider_rate", "rider_text"}) o.addProperty(k, str(in, k));
        JsonObject user = b.accounts.user(str(in, "uid"));
        StringBuilder items = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("ProductData"))
            items.append(items.length() == 0 ? "" : ", ").append(str(e.getAsJsonObject(), "title"));
        review(str(o, "rest_id"), user, str(in, "rest_rate"), str(in, "rest_text"), items.toString(), "order " + str(o, "id"));
        return ok("Thanks for rating!");
    }

    private void review(String rid, JsonObject user, String stars, String title, String items, String key) {
        JsonObject r = rs.rest(rid);
        JsonArray reviews = r.getAsJsonArray("reviews");
        for (int i = 0; i < reviews.size(); i++)
            if (key.equals(str(reviews.get(i).getAsJsonObject(), "key"))) reviews.remove(i--);
        JsonObject v = new JsonObject();
        v.addProperty("key", key);
        v.addProperty("name", user == null || str(user, "name").isEmpty() ? "Guest" : str(user, "name"));
        v.addProperty("rest_review", stars.replaceAll("\\.0$", ""));
        v.addProperty("review_title", title);
        v.addProperty("order_items", items);
        v.addProperty("order_complete_date", LocalDateTime.now(Restaurants.ZONE).format(STAMP));
        reviews.add(v);
    }

    /** The dine-in feedback form: kept whole, and the food rating and comment join the reviews. */
    private JsonObject feedback(JsonObject in) {
        if (rs.rest(str(in, "rest_id")) == null) return fail("Restaurant not found!");
        b.list("feedback").add(in);
        review(str(in, "rest_id"), b.accounts.user(str(in, "user_id")), str(in, "food_rating"),
                str(in, "comments"), "Dine-in", "feedback " + b.list("feedback").size());
        return ok("Thank you for your feedback!");
    }

    /** A cart to load from a shared link: the user's last order there, else the shop's first item. */
    private JsonObject externalCart(JsonObject in) {
        JsonObject r = rs.rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        JsonArray items = new JsonArray();
        List<JsonObject> os = mine(str(in, "uid"));
        for (int k = os.size() - 1; k >= 0 && items.size() == 0; k--)
            if (str(os.get(k), "rest_id").equals(str(r, "rest_id")))
                for (JsonElement e : os.get(k).getAsJsonArray("ProductData")) {
                    JsonObject item = menuItem(r, str(e.getAsJsonObject(), "pid"));
                    if (item != null) items.add(Restaurants.item(r, item));
                }
        if (items.size() == 0)
            items.add(Restaurants.item(r, r.getAsJsonArray("menu").get(0).getAsJsonObject()
                    .getAsJsonArray("Menuitem_Data").get(0).getAsJsonObject()));
        JsonObject cat = new JsonObject();
        cat.add("Menuitem_Data", items);
        JsonArray cats = new JsonArray();
        cats.add(cat);
        JsonObject data = new JsonObject();
        data.add("Product_Data", cats);
        data.add("rest_name", r.get("rest_title"));
        String aid = "";
        for (JsonElement a : b.list("addresses"))
            if (str(a.getAsJsonObject(), "uid").equals(str(in, "uid"))) aid = str(a.getAsJsonObject(), "id");
        data.addProperty("addressid", aid);
        JsonObject out = ok("Cart");
        out.add("RestData", data);
        return out;
    }

    /** A plain-text invoice of an order (the file the app downloads as invoice_pdf). */
    String invoice(String id) {
        JsonObject o = b.find("orders", "id", id);
        if (o == null) return "No such order";
        StringBuilder t = new StringBuilder("Invoice for order " + id + " at " + str(rs.rest(str(o, "rest_id")), "rest_title")
                + ", " + str(o, "placed_at") + "\n");
        for (JsonElement e : o.getAsJsonArray("ProductData"))
            t.append(str(e.getAsJsonObject(), "qty")).append(" x ").append(str(e.getAsJsonObject(), "title"))
                    .append(": ").append(str(e.getAsJsonObject(), "item_total")).append('\n');
        String[][] rows = {{"Subtotal", "subtotal"}, {"Discount", "cou_amt"}, {"Delivery", "d_charge"}, {"Tax", "tax"},
                {"Tip", "tip"}, {"Store charge", "rest_charge"}, {"Wallet", "wall_amt"}, {"Total", "order_total"}};
        for (String[] r : rows) t.append(r[0]).append(": ").append(str(o, r[1])).append('\n');
        return t.toString();
    }
}
