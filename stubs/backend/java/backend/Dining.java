// Stand-in for the app server's dine-in side: time slots for today and tomorrow with the tables
// left in each, table bookings, their cancellation with a reason, and bill payments at the table.
// The restaurant is played too: a request for a free table is confirmed at once (status "1",
// Booked), and once its time has passed a booking reads as visited ("3"); "2" is cancelled.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Backend.*;

class Dining {
    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private final Backend b;
    private final Restaurants rs;

    Dining(Backend b, Restaurants rs) {
        this.b = b;
        this.rs = rs;
        b.routes.put("eDineInTimeSlots", in -> slots(in, false));
        b.routes.put("eDineInNextDayTimeSlots", in -> slots(in, true));
        b.routes.put("eTableBooking", this::book);
        b.routes.put("getTableBooking", this::bookings);
        b.routes.put("cancelDineIn", this::cancel);
        b.routes.put("getPaymentTableBooking", this::payments);
        b.routes.put("getmakepatmt", this::makePayment);
        b.routes.put("updatetablepaymentorder", in -> {
            JsonObject p = b.find("dine_payments", "id", str(in, "oid"));
            if (p == null) return fail("Payment not found!");
            String status = str(in, "status");
            p.addProperty("payment_status", status);
            p.addProperty("transaction_id", str(in, "transaction_id"));
            JsonObject booking = b.find("bookings", "id", str(p, "table_id"));
            if (booking != null && (status.equals("Success") || status.equals("Aborted"))) {
                booking.addProperty("payment_status", status.equals("Success") ? "Success" : "Payment Aborted");
                booking.add("amount", p.get("amount"));
                booking.addProperty("transaction_id", str(in, "transaction_id"));
            }
            return ok("Payment status updated");
        });
        b.routes.put("getRestDetails", in -> {
            JsonObject r = rs.rest(str(in, "rid"));
            if (r == null) return fail("Restaurant not found!");
            JsonObject d = new JsonObject();
            d.add("rest_name", r.get("rest_title"));
            d.add("rest_mobile", r.get("mobile"));
            JsonObject out = ok("Restaurant details");
            out.add("Restdetails", d);
            return out;
        });
    }

    static LocalDateTime when(JsonObject booking) {
        return LocalDate.parse(str(booking, "date")).atTime(LocalTime.parse(str(booking, "time_slot").toUpperCase(Locale.US), SLOT));
    }

    static boolean live(JsonObject booking) {
        return !str(booking, "status").equals("2");
    }

    /** Slots of a day still to come that have a table left at the restaurant. */
    private JsonArray free(String rid, LocalDate day) {
        JsonObject conf = b.db.getAsJsonObject("dinein");
        JsonArray out = new JsonArray();
        for (JsonElement s : conf.getAsJsonArray("time_slots")) {
            LocalDateTime at = day.atTime(LocalTime.parse(s.getAsString(), SLOT));
            if (at.isBefore(LocalDateTime.now(Restaurants.ZONE))) continue;
            int taken = 0;
            for (JsonElement e : b.list("bookings")) {
                JsonObject k = e.getAsJsonObject();
                if (str(k, "rest_id").equals(rid) && live(k) && when(k).equals(at)) taken++;
            }
            if (taken >= num(conf, "tables_per_slot")) continue;
            JsonObject t = new JsonObject();
            t.add("timing", s);
            out.add(t);
        }
        return out;
    }

    private JsonObject slots(JsonObject in, boolean nextDay) {
        JsonObject r = rs.rest(str(in, "rid"));
        if (r == null || !str(r, "dinein").equals("1")) return fail("Table booking is not available at this restaurant");
        LocalDate today = LocalDate.now(Restaurants.ZONE);
        JsonObject data = new JsonObject();
        data.add("time_slots", free(str(r, "rest_id"), nextDay ? today.plusDays(1) : today));
        if (!nextDay) {
            JsonArray days = new JsonArray(), guests = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("slot_date", today.plusDays(i).toString());
                d.addProperty("slot_name", i == 0 ? "Today" : "Tomorrow");
                days.add(d);
            }
            for (JsonElement g : b.db.getAsJsonObject("dinein").getAsJsonArray("guests")) {
                JsonObject o = new JsonObject();
                o.add("guest", g);
                guests.add(o);
            }
            data.add("date_slots", days);
            data.add("number_of_guest", guests);
        }
        JsonObject out = ok("Time slots");
        out.add("DineInData", data);
        return out;
    }

    private JsonObject book(JsonObject in) {
        JsonObject r = rs.rest(str(in, "rest_id"));
        if (r == null || !str(r, "dinein").equals("1")) return fail("Table booking is not available at this restaurant");
        if (str(in, "name").trim().isEmpty() || str(in, "phone").trim().isEmpty()) return fail("Enter name and mobile number");
        if (num(in, "number_of_guests") < 1) return fail("Select the number of guests");
        JsonObject k = new JsonObject();
        k.addProperty("date", str(in, "date"));
        k.addProperty("time_slot", str(in, "time_slot"));
        LocalDate day;
        try {
            day = when(k).toLocalDate();
        } catch (RuntimeException e) {
            return fail("Select a date and time slot");
        }
        boolean open = false;
        for (JsonElement s : free(str(r, "rest_id"), day))
            open |= LocalTime.parse(str(s.getAsJsonObject(), "timing"), SLOT).equals(when(k).toLocalTime());
        if (!open) return fail("This time slot is not available, please choose another");
        for (JsonElement e : b.list("bookings")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "user_id").equals(str(in, "user_id")) && live(o) && when(o).equals(when(k)))
                return fail("You already have a table booked for this time");
        }
        k.addProperty("id", b.nextId("bookings"));
        for (String key : new String[]{"rest_id", "user_id", "name", "phone", "number_of_guests"}) k.addProperty(key, str(in, key));
        k.addProperty("status", "1");
        for (String key : new String[]{"payment_status", "cancel_by", "cancel_dueto", "cancel_reason", "amount", "transaction_id"})
            k.addProperty(key, "");
        k.addProperty("created_at", LocalDateTime.now(Restaurants.ZONE).format(Orders.STAMP));
        b.list("bookings").add(k);
        JsonObject out = ok("Table booked successfully!");
        out.add("table_id", k.get("id"));
        return out;
    }

    /** type 1: bookings still to come (soonest first); type 2: those whose time has passed (latest first). */
    private JsonObject bookings(JsonObject in) {
        boolean upcoming = !str(in, "type").equals("2");
        LocalDateTime now = LocalDateTime.now(Restaurants.ZONE);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.list("bookings")) {
            JsonObject k = e.getAsJsonObject();
            if (str(k, "user_id").equals(str(in, "uid")) && when(k).isBefore(now) != upcoming) mine.add(k);
        }
        mine.sort(Comparator.comparing(Dining::when));
        if (!upcoming) java.util.Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (JsonObject k : mine) {
            JsonObject r = rs.rest(str(k, "rest_id")), v = k.deepCopy();
            v.add("table_id", k.get("id"));
            if (!upcoming && str(k, "status").equals("1")) v.addProperty("status", "3");
            for (String key : new String[]{"rest_img", "rest_mobile", "rest_lats", "rest_longs", "rest_deliverytime",
                    "rest_landmark", "rest_full_address"})
                v.add(key, r.get(key.equals("rest_mobile") ? "mobile" : key));
            v.add("rest_name", r.get("rest_title"));
            list.add(v);
        }
        JsonObject out = list.size() == 0 ? fail("No booking found!") : ok("Table bookings");
        out.add("TableBookingHistory", list);
        return out;
    }

    private JsonObject cancel(JsonObject in) {
        JsonObject k = b.find("bookings", "id", str(in, "bookingid"));
        if (k == null) return fail("Booking not found!");
        if (!live(k)) return fail("This booking is already cancelled");
        if (when(k).isBefore(LocalDateTime.now(Restaurants.ZONE))) return fail("A past booking can't be cancelled");
        if (str(in, "cancel_dueto").isEmpty()) return fail("Select a reason");
        k.addProperty("status", "2");
        k.addProperty("cancel_by", "");
        k.addProperty("cancel_dueto", str(in, "cancel_dueto"));
        k.addProperty("cancel_reason", str(in, "cancel_reason"));
        return ok("Booking cancelled");
    }

    /** Starts a bill payment at a restaurant; a coupon code given is checked and its discount taken off. */
    private JsonObject makePayment(JsonObject in) {
        JsonObject r = rs.rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        double amount = num(in, "amount");
        if (amount <= 0) return fail("Please Enter a Valid amount");
        double off = 0;
        String code = str(in, "coupon_code");
        if (!code.isEmpty()) {
            JsonObject c = b.find("coupons", "cou_code", code);
            if (c == null || !(str(c, "rid").equals(str(r, "rest_id")) || str(c, "rid").equals("0")))
                return fail("This coupon is not valid at this restaurant");
            if (amount < num(c, "cou_min")) return fail("Coupon needs a bill of at least " + str(c, "cou_min"));
            if (!str(c, "cou_fulldis").equals("2")) off = Orders.discount(c, amount);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", b.nextId("dine_payments"));
        p.add("rest_id", r.get("rest_id"));
        p.addProperty("uid", str(in, "uid"));
        p.addProperty("table_id", str(in, "table_id"));
        p.addProperty("coupon_code", code);
        p.addProperty("base_amount", Orders.money(amount));
        p.addProperty("amount", Orders.money(amount - off));
        p.addProperty("has_bill_image", !str(in, "bill_image").isEmpty());
        p.addProperty("payment_type", "CCAvenue");
        p.addProperty("payment_status", "Pending");
        p.addProperty("transaction_id", "");
        p.addProperty("date_time", LocalDateTime.now(Restaurants.ZONE).format(Orders.STAMP));
        b.list("dine_payments").add(p);
        JsonObject out = ok("Payment created");
        out.add("order_id", p.get("id"));
        out.add("amount", p.get("amount"));
        return out;
    }

    private JsonObject payments(JsonObject in) {
        JsonArray list = new JsonArray();
        JsonObject user = b.accounts.user(str(in, "uid"));
        JsonArray all = b.list("dine_payments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (!str(p, "uid").equals(str(in, "uid"))) continue;
            JsonObject r = rs.rest(str(p, "rest_id")), v = new JsonObject();
            v.add("rest_id", r.get("rest_id"));
            v.add("rest_name", r.get("rest_title"));
            v.add("rest_img", r.get("rest_img"));
            v.add("rest_address", r.get("rest_full_address"));
            v.add("rest_mobile", r.get("mobile"));
            v.addProperty("name", user == null ? "" : str(user, "name"));
            for (String key : new String[]{"date_time", "amount", "payment_type", "payment_status", "transaction_id"})
                v.add(key, p.get(key));
            list.add(v);
        }
        JsonObject out = list.size() == 0 ? fail("No payment found!") : ok("Payments");
        out.add("DineInPaymentHistory", list);
        return out;
    }

    /** Today's bookings of a user still to come, for the home card (model TodayBookings). */
    static JsonArray today(Backend b, String uid) {
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now(Restaurants.ZONE);
        for (JsonElement e : b.list("bookings")) {
            JsonObject k = e.getAsJsonObject();
            if (!str(k, "user_id").equals(uid) || !live(k) || when(k).isBefore(now)
                    || !when(k).toLocalDate().equals(now.toLocalDate())) continue;
            JsonObject t = new JsonObject();
            t.add("rest_id", k.get("rest_id"));
            t.add("table_id", k.get("id"));
            t.add("rest_name", b.find("restaurants", "rest_id", str(k, "rest_id")).get("rest_title"));
            t.add("booking_date", k.get("date"));
            t.add("booking_time", k.get("time_slot"));
            t.add("payment_status", k.get("payment_status"));
            out.add(t);
        }
        return out;
    }
}
