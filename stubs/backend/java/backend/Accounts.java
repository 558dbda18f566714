// Stand-in for the app server's account side: users made on first login, one OTP per login
// (sign-in stand-in: logged, as an SMS would carry it), addresses per user, visit records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static backend.Backend.*;

class Accounts {
    static final String OTP_SENT = "You will get otp on your enter mobile number!!!";
    final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
        b.routes.put("loginUser", this::login);
        b.routes.put("verifyOTP", this::verifyOtp);
        b.routes.put("registerUser", this::register);
        b.routes.put("addressList", this::addressList);
        b.routes.put("addressAdd", this::addressAdd);
        b.routes.put("reverse", this::reverse);
        for (String visit : new String[]{"eAppVisitUser", "eCartVisitUser", "update_qr", "whatsappIntegration"})
            b.routes.put(visit, in -> {
                in.addProperty("route", visit);
                b.list("visits").add(in);
                return ok("Saved");
            });
    }

    JsonObject user(String id) {
        return b.find("users", "id", id);
    }

    /** Finds or makes the user of a mobile, sends an OTP. A user with no name yet is still new. */
    private JsonObject login(JsonObject in) {
        String mobile = str(in, "mobile");
        if (mobile.isEmpty()) return fail("Enter Mobile");
        JsonObject u = b.find("users", "mobile", mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", b.nextId("users"));
            u.addProperty("name", "");
            u.addProperty("email", "");
            u.addProperty("mobile", mobile);
            u.addProperty("ccode", in.has("country_code") ? "+" + str(in, "country_code") : "");
            u.addProperty("password", str(in, "password"));
            u.addProperty("refercode", "HZ" + (1000 + b.list("users").size()));
            u.addProperty("wallet", "0");
            b.list("users").add(u);
        }
        u.addProperty("device_id", str(in, "device_id"));
        u.addProperty("fcm_id", str(in, "fcm_id"));
        // 2: the server texts an OTP; 0: numbers outside India (+91) verify by Firebase phone sign-in;
        // 1: no OTP, for accounts the seed data marks otp_waived
        String cc = str(in, "country_code");
        int mode = u.has("otp_waived") ? 1 : !cc.isEmpty() && !cc.equals("91") ? 0 : 2;
        u.addProperty("withoutotp", mode);
        if (mode == 2) {
            String otp = String.format("%06d", random.nextInt(1_000_000));
            otps.put(mobile, otp);
            System.out.println("SMS to " + str(u, "ccode") + mobile + ": <#> Your Hungrez verification code is: "
                    + otp + " " + str(in, "hashkey"));
        }
        boolean known = !str(u, "name").isEmpty();
        JsonObject out = reply(known, known ? "Login successfully!" : OTP_SENT);
        out.add("UserLogin", u.deepCopy());
        return out;
    }

    private JsonObject verifyOtp(JsonObject in) {
        String mobile = str(in, "mobile");
        String otp = otps.get(mobile);
        if (otp == null || !otp.equals(str(in, "otp"))) return fail("Incorrect OTP");
        otps.remove(mobile);
        JsonObject out = ok("OTP verified");
        JsonObject u = b.find("users", "mobile", mobile);
        if (u != null) {
            u.addProperty("verified", true);
            out.add("UserLogin", u.deepCopy());
        }
        return out;
    }

    /** Completes the profile of a mobile whose OTP was checked; a friend's refer code is kept. */
    private JsonObject register(JsonObject in) {
        JsonObject u = b.find("users", "mobile", str(in, "mobile"));
        if (u == null || !u.has("verified") && !u.has("otp_waived")) return fail("Verify your mobile number first");
        if (str(in, "name").trim().isEmpty()) return fail("Enter Name");
        if (!str(in, "email").isEmpty() && !str(in, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return fail("Enter valid Email");
        String code = str(in, "refercode");
        if (!code.isEmpty() && b.find("users", "refercode", code) == null) return fail("Invalid refer code");
        u.addProperty("name", str(in, "name").trim());
        u.addProperty("email", str(in, "email"));
        if (in.has("password")) u.addProperty("password", str(in, "password"));
        if (!code.isEmpty()) u.addProperty("referred_by", code);
        u.addProperty("withoutotp", 1);
        JsonObject out = ok("Account created successfully!");
        out.add("UserLogin", u.deepCopy());
        return out;
    }

    private JsonObject addressList(JsonObject in) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("addresses"))
            if (str(e.getAsJsonObject(), "uid").equals(str(in, "uid"))) list.add(e);
        JsonObject out = list.size() == 0 ? fail("Address not found!") : ok("Address list");
        out.add("AddressList", list);
        return out;
    }

    /** The outside reverse geocoder MapActivity asks for a postcode (GET reverse?lat=&lon=): the nearest known place. */
    private JsonObject reverse(JsonObject in) {
        JsonObject near = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : b.db.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double km = Restaurants.km(str(p, "lat"), str(p, "lon"), str(in, "lat"), str(in, "lon"));
            if (km >= 0 && km < best) {
                best = km;
                near = p;
            }
        }
        JsonObject out = new JsonObject();
        if (near != null) out.add("address", near);
        return out;
    }

    /** Adds an address, or edits the one named by a non-zero "aid". */
    private JsonObject addressAdd(JsonObject in) {
        if (str(in, "address").isEmpty()) return fail("Enter Address");
        String aid = str(in, "aid");
        JsonObject a = aid.isEmpty() || aid.equals("0") ? null : b.find("addresses", "id", aid);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", b.nextId("addresses"));
            b.list("addresses").add(a);
        }
        a.addProperty("uid", str(in, "uid"));
        a.addProperty("type", str(in, "type"));
        a.addProperty("hno", str(in, "houseno"));
        a.addProperty("landmark", str(in, "apartment"));
        a.addProperty("address", str(in, "address"));
        a.addProperty("lat_map", str(in, "lat_map"));
        a.addProperty("long_map", str(in, "long_map"));
        a.addProperty("is_primary", str(in, "is_primary"));
        for (String k : new String[]{"city", "state", "country", "pincode"}) a.addProperty(k, str(in, k));
        JsonObject images = b.db.getAsJsonObject("address_images");
        String type = images.has(str(in, "type")) ? str(in, "type") : "Other";
        a.addProperty("address_image", str(images, type));
        if (str(in, "is_primary").equals("1"))
            for (JsonElement e : b.list("addresses")) {
                JsonObject o = e.getAsJsonObject();
                if (o != a && str(o, "uid").equals(str(in, "uid"))) o.addProperty("is_primary", "0");
            }
        JsonObject out = ok("Address saved successfully!");
        out.addProperty("aid", Integer.parseInt(str(a, "id")));
        return out;
    }
}
