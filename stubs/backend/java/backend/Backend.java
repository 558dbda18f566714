// Stand-in for the app's own backend server, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver) on 127.0.0.1 only. One route per method of the app's Retrofit service
// (POST /<methodName>, JSON in and out); state in memory, seeded from stubs/backend/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class Backend {
    private static Backend running;
    private final HttpServer server;
    final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Seed data and everything stored since, as Gson trees. */
    final JsonObject db;
    final Accounts accounts;
    public final int port;
    private final Orders orders;

    /**
     * Starts the stand-in once per JVM (per class loader: one Robolectric sandbox), on the port of the
     * system property hungrez.backend.port (default 8089; 0 takes any free port), and returns it.
     */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend(Integer.getInteger("hungrez.backend.port", 8089));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    /** The admin's switch for the festival banner (getSlider's is_banner "0": the festival home); on in the seed. */
    public void festival(boolean on) {
        db.getAsJsonObject("slider").addProperty("is_banner", on ? "0" : "1");
    }

    /** The last OTP made for a mobile number (what the SMS would carry), or null. */
    public String otp(String mobile) {
        return accounts.otps.get(mobile);
    }

    private Backend(int port) throws IOException {
        db = new JsonParser().parse(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        accounts = new Accounts(this);
        Restaurants restaurants = new Restaurants(this);
        orders = new Orders(this, restaurants);
        new Notifications(this, orders);
        new Dining(this, restaurants);
        new Profile(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = server.getAddress().getPort(); // port 0: any free one
        server.createContext("/", this::handle);
        Thread starter = new Thread(server::start); // its daemon flag passes to the server's thread:
        starter.setDaemon(true);                    // the stand-in never keeps a JVM alive
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json";
        Function<JsonObject, JsonObject> route = routes.get(path.substring(path.lastIndexOf('/') + 1));
        int code = 200;
        String out;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement in = new JsonParser().parse(r);
            synchronized (this) {
                if (path.startsWith("/invoice/")) {
                    type = "text/plain";
                    out = orders.invoice(path.substring("/invoice/".length()));
                } else if (route == null) {
                    code = 404;
                    out = fail("No route " + path).toString();
                } else {
                    JsonObject body = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
                    String query = ex.getRequestURI().getQuery(); // a GET's query (the reverse geocoder) reads as its body
                    if (query != null) for (String kv : query.split("&")) body.addProperty(kv.split("=", 2)[0], kv.substring(kv.indexOf('=') + 1));
                    out = route.apply(body).toString();
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            out = fail(String.valueOf(e)).toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- small helpers shared by the areas ----

    static JsonObject reply(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", ok ? "200" : "401");
        o.addProperty("Result", ok ? "true" : "false");
        o.addProperty("ResponseMsg", msg);
        return o;
    }

    static JsonObject ok(String msg) {
        return reply(true, msg);
    }

    static JsonObject fail(String msg) {
        return reply(false, msg);
    }

    /** A request value as text, whatever JSON type the caller sent ("" when absent or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first object of a stored list whose key holds the value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list))
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** A fresh id for a stored list: one more than its size, as a database counter would give. */
    String nextId(String list) {
        return String.valueOf(list(list).size() + 1);
    }
}
