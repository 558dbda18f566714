// Stand-in for the app server's routes of the account screens: a new password after an OTP check
// (changePassword), and the wallet top-up (getPaymentList: the ways to pay; addWallet).
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.*;

class Profile {
    Profile(Backend b) {
        b.routes.put("changePassword", in -> {
            JsonObject u = b.find("users", "mobile", str(in, "mobile"));
            if (u == null) return fail("Mobile number not registered!");
            if (!u.has("verified")) return fail("Verify your mobile number first");
            if (str(in, "password").isEmpty()) return fail("Enter Password");
            u.addProperty("password", str(in, "password"));
            return ok("Password changed successfully!");
        });
        b.routes.put("getPaymentList", in -> {
            JsonObject out = ok("Payment list");
            out.add("PaymentItems", b.list("payment_methods"));
            return out;
        });
        b.routes.put("addWallet", in -> {
            JsonObject u = b.find("users", "id", str(in, "uid"));
            if (u == null) return fail("User not found!");
            double amount = num(in, "amount");
            if (amount <= 0) return fail("Enter Amount");
            if (str(in, "transaction_id").isEmpty()) return fail("Payment not completed");
            u.addProperty("wallet", String.valueOf((long) Math.floor(num(u, "wallet") + amount)));
            JsonObject t = new JsonObject();
            for (String k : new String[]{"uid", "amount", "transaction_id", "p_method_id"}) t.addProperty(k, str(in, k));
            b.list("wallet_topups").add(t);
            JsonObject out = ok("Money added to wallet");
            out.add("wallet", u.get("wallet"));
            return out;
        });
    }
}
