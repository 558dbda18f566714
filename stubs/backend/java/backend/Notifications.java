// Stand-in for the app server's notifications: what has happened to the user's orders and table
// bookings, told as the app's notification list shows it (getNotification).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.*;

class Notifications {

    Notifications(Backend b, Orders orders) {
        b.routes.put("getNotification", in -> {
            String uid = str(in, "uid");
            List<JsonObject> notes = new ArrayList<>();
            for (JsonElement e : b.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!uid.equals(str(o, "uid"))) continue;
                notes.add(note("Order #" + str(o, "id") + " " + orders.status(o),
                        str(b.find("restaurants", "rest_id", str(o, "rest_id")), "rest_title") + ", total " + str(o, "order_total"),
                        str(o, "placed_at")));
            }
            for (JsonElement e : b.list("bookings")) {
                JsonObject k = e.getAsJsonObject();
                if (!uid.equals(str(k, "user_id"))) continue;
                notes.add(note(str(k, "cancel_by").isEmpty() ? "Table booked" : "Table booking cancelled",
                        str(b.find("restaurants", "rest_id", str(k, "rest_id")), "rest_title") + " on " + str(k, "date")
                                + " at " + str(k, "time_slot") + " for " + str(k, "number_of_guests"),
                        str(k, "created_at")));
            }
            notes.sort(Comparator.comparing((JsonObject n) -> str(n, "datetime")).reversed());
            JsonArray data = new JsonArray();
            notes.forEach(data::add);
            JsonObject out = data.size() == 0 ? fail("No notification found!") : ok("Notifications");
            out.add("NotificationData", data);
            return out;
        });
    }

    private static JsonObject note(String title, String msg, String datetime) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("msg", msg);
        n.addProperty("datetime", datetime);
        return n;
    }
}
