// Stand-in for the app server's catalogue side: home settings, banners, restaurants by distance
// and sort order, paging, favourites, menus (veg filter), reviews, coupons, search, the festival
// shop's gallery.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Backend.*;

class Restaurants {
    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
    static final int PAGE = 10;
    private final Backend b;

    Restaurants(Backend b) {
        this.b = b;
        b.routes.put("getHome", in -> {
            JsonObject data = new JsonObject();
            data.add("MainData", b.db.get("settings"));
            data.add("Catlist", b.db.get("categories"));
            data.addProperty("badge", "0");
            data.add("Banner", b.db.getAsJsonObject("slider").get("Banner"));
            return withData(data);
        });
        b.routes.put("getSlider", in -> withData(b.db.getAsJsonObject("slider")));
        b.routes.put("e_get_popup_image", in -> {
            JsonObject out = ok("Popup image");
            JsonObject data = new JsonObject();
            data.add("popup_image", b.db.get("popup_image"));
            out.add("PopupData", data);
            return out;
        });
        b.routes.put("getpopularData", this::popular);
        b.routes.put("getfilterData", this::filter);
        b.routes.put("getRestorentFavrit", this::favourite);
        b.routes.put("getRestorentTop", this::top);
        b.routes.put("getRestorent", this::top);
        b.routes.put("getRestorentProduct", this::menu);
        b.routes.put("getRestorentreview", in -> {
            JsonObject r = rest(str(in, "rid"));
            if (r == null) return fail("Restaurant not found!");
            JsonArray newest = new JsonArray();
            for (int i = r.getAsJsonArray("reviews").size() - 1; i >= 0; i--) newest.add(r.getAsJsonArray("reviews").get(i));
            JsonObject data = new JsonObject();
            data.add("ReviewData", newest);
            return withData(data);
        });
        b.routes.put("getCouponList", in -> {
            JsonArray list = coupons(str(in, "rid"));
            JsonObject out = list.size() == 0 ? fail("No coupon found!") : ok("Coupon list");
            out.add("couponlist", list);
            return out;
        });
        b.routes.put("getSearchSuggestRestorent", this::search);
        b.routes.put("getRecentPopularRestorent", this::recentPopular);
        b.routes.put("e_ayodhya_gallery_list", in -> {
            JsonArray all = b.list("gallery"), page = new JsonArray();
            for (int i = (int) num(in, "offset"); i < all.size() && page.size() < 3; i++) page.add(all.get(i));
            JsonObject out = page.size() == 0 ? fail("No more gallery") : ok("Gallery");
            JsonObject data = new JsonObject();
            data.add("galleries", page);
            out.add("GalleryData", data);
            return out;
        });
    }

    static JsonObject withData(JsonObject data) {
        JsonObject out = ok("Data found");
        out.add("ResultData", data);
        return out;
    }

    JsonObject rest(String rid) {
        return b.find("restaurants", "rest_id", rid);
    }

    /** Kilometres between two points (haversine), or -1 when either is not given. */
    static double km(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1, dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static double km(JsonObject rest, JsonObject in) {
        return km(str(rest, "rest_lats"), str(rest, "rest_longs"), str(in, "lats"), str(in, "longs"));
    }

    /** Open now, by its morning and (optional, "00:00:00" = none) evening hours. */
    static boolean isOpen(JsonObject r) {
        LocalTime now = LocalTime.now(ZONE);
        return within(now, str(r, "open_time"), str(r, "close_time"))
                || within(now, str(r, "opentime_evening"), str(r, "closetime_evening"));
    }

    private static boolean within(LocalTime now, String from, String to) {
        if (from.isEmpty() || to.isEmpty() || from.equals(to)) return false;
        return !now.isBefore(LocalTime.parse(from)) && !now.isAfter(LocalTime.parse(to));
    }

    /** A restaurant as the app reads it: distance, open, serviceable, favourite and best offer added. */
    JsonObject view(JsonObject r, JsonObject in) {
        JsonObject v = new JsonObject();
        for (String k : r.keySet())
            if (!k.equals("menu") && !k.equals("reviews") && !k.equals("cats")) v.add(k, r.get(k));
        double km = km(r, in);
        v.addProperty("rest_distance", km < 0 ? "" : String.format(Locale.US, "%.2f Kms", km));
        v.addProperty("rest_isopen", isOpen(r) ? 1 : 0);
        v.addProperty("is_serviceable", km >= 0 && km <= num(r, "delivery_radius") ? 1 : 0);
        v.addProperty("IS_FAVOURITE", isFavourite(str(in, "uid"), str(r, "rest_id")) ? 1 : 0);
        JsonArray offers = coupons(str(r, "rest_id"));
        JsonObject best = offers.size() == 0 ? null : offers.get(0).getAsJsonObject();
        v.addProperty("cou_title", best == null ? "" : str(best, "cou_title"));
        v.addProperty("cou_subtitle", best == null ? "" : str(best, "cou_subtitle"));
        return v;
    }

    /** The coupons good at a restaurant: its own first, then those for every restaurant (rid "0"). */
    JsonArray coupons(String rid) {
        JsonArray own = new JsonArray(), all = new JsonArray();
        for (JsonElement e : b.list("coupons")) {
            String cr = str(e.getAsJsonObject(), "rid");
            if (cr.equals(rid)) own.add(e);
            else if (cr.equals("0") && !rid.equals("830")) all.add(e);
        }
        own.addAll(all);
        return own;
    }

    boolean isFavourite(String uid, String rid) {
        for (JsonElement e : b.list("favourites"))
            if (str(e.getAsJsonObject(), "uid").equals(uid) && str(e.getAsJsonObject(), "rid").equals(rid)) return true;
        return false;
    }

    /** The restaurants of the app's lists (the festival shop has its own screens). */
    List<JsonObject> listed() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("restaurants"))
            if (!str(e.getAsJsonObject(), "rest_id").equals("830")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject popular(JsonObject in) {
        List<JsonObject> rs = listed();
        rs.removeIf(r -> num(r, "rest_rating") < 4.0);
        rs.sort(Comparator.comparingDouble((JsonObject r) -> -num(r, "rest_rating")));
        JsonArray list = new JsonArray();
        for (JsonObject r : rs.subList(0, Math.min(6, rs.size()))) list.add(view(r, in));
        JsonObject data = new JsonObject();
        data.add("PopularRestuarant", list);
        data.add("today_booking", Dining.today(b, str(in, "uid")));
        JsonObject out = list.size() == 0 ? fail("No restaurant found!") : ok("Popular restaurants");
        out.add("ResultData", data);
        return out;
    }

    /**
     * One page of restaurants. sortby: 6 nearest, 1 rating 4.0+ best first, 2 fastest delivery,
     * 3 low cost, 4 high cost, 5 pure veg; any other value is a home category id.
     */
    private JsonObject filter(JsonObject in) {
        String sort = str(in, "sortby");
        List<JsonObject> rs = listed();
        Comparator<JsonObject> near = Comparator.comparingDouble(r -> km(r, in) < 0 ? Double.MAX_VALUE : km(r, in));
        Comparator<JsonObject> order;
        switch (sort) {
            case "1": rs.removeIf(r -> num(r, "rest_rating") < 4.0);
                order = Comparator.comparingDouble(r -> -num(r, "rest_rating")); break;
            case "2": order = Comparator.comparingDouble(r -> num(r, "rest_deliverytime")); break;
            case "3": order = Comparator.comparingDouble(r -> num(r, "rest_costfortwo")); break;
            case "4": order = Comparator.comparingDouble(r -> -num(r, "rest_costfortwo")); break;
            case "5": rs.removeIf(r -> num(r, "rest_is_veg") != 1); order = near; break;
            case "6": case "": order = near; break;
            default: rs.removeIf(r -> !r.getAsJsonArray("cats").toString().contains("\"" + sort + "\"")); order = near;
        }
        rs.sort(order.thenComparing(near));
        JsonArray page = new JsonArray();
        for (int i = (int) num(in, "offset"); i < rs.size() && page.size() < PAGE; i++) page.add(view(rs.get(i), in));
        JsonObject out = page.size() == 0 ? fail("No restaurant found!") : ok("Restaurant list");
        out.add("RestuarantData", page);
        return out;
    }

    private JsonObject favourite(JsonObject in) {
        String uid = str(in, "uid"), rid = str(in, "rid");
        if (uid.isEmpty() || uid.equals("0")) return fail("Please login first");
        if (rest(rid) == null) return fail("Restaurant not found!");
        JsonArray favs = b.list("favourites");
        for (int i = 0; i < favs.size(); i++) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (str(f, "uid").equals(uid) && str(f, "rid").equals(rid)) {
                favs.remove(i);
                return ok("Removed from favourites");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("rid", rid);
        favs.add(f);
        return ok("Added to favourites");
    }

    private JsonObject top(JsonObject in) {
        JsonObject r = rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        JsonArray one = new JsonArray();
        one.add(view(r, in));
        JsonArray slides = new JsonArray();
        for (JsonElement c : coupons(str(r, "rest_id"))) {
            JsonObject s = new JsonObject();
            s.add("img", c.getAsJsonObject().get("img"));
            s.add("rid", c.getAsJsonObject().get("rid"));
            slides.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("RestuarantData", one);
        data.add("coupon_data", slides);
        return withData(data);
    }

    /** The menu by category, each item stamped with its restaurant; fid 1 keeps veg items only. */
    private JsonObject menu(JsonObject in) {
        JsonObject r = rest(str(in, "rid"));
        if (r == null) return fail("Restaurant not found!");
        boolean vegOnly = str(in, "fid").equals("1");
        JsonArray cats = new JsonArray();
        for (JsonElement c : r.getAsJsonArray("menu")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("Menuitem_Data")) {
                if (vegOnly && !str(e.getAsJsonObject(), "is_veg").equals("1")) continue;
                items.add(item(r, e.getAsJsonObject()));
            }
            if (items.size() == 0) continue;
            JsonObject cat = new JsonObject();
            cat.add("title", c.getAsJsonObject().get("title"));
            cat.add("Menuitem_Data", items);
            cats.add(cat);
        }
        JsonObject data = new JsonObject();
        data.add("ProductData", cats);
        JsonObject out = cats.size() == 0 ? fail("No item found!") : ok("Menu");
        out.add("ResultData", data);
        return out;
    }

    static JsonObject item(JsonObject r, JsonObject item) {
        JsonObject i = item.deepCopy();
        i.add("rid", r.get("rest_id"));
        i.add("rtitel", r.get("rest_title"));
        i.add("rlocation", r.get("rest_landmark"));
        return i;
    }

    /** Restaurants (nearest first) whose name, cuisine or a dish holds the keyword, then those dishes (type "dish"). */
    private JsonObject search(JsonObject in) {
        String key = str(in, "keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rs = new ArrayList<>(b.list("restaurants").size());
        for (JsonElement e : b.list("restaurants")) rs.add(e.getAsJsonObject());
        rs.sort(Comparator.comparingDouble(r -> km(r, in) < 0 ? Double.MAX_VALUE : km(r, in)));
        JsonArray hits = new JsonArray();
        List<String> dishes = new ArrayList<>();
        JsonArray dishHits = new JsonArray();
        for (JsonObject r : rs) {
            if (key.isEmpty()) break;
            boolean serves = false;
            for (JsonElement c : r.getAsJsonArray("menu"))
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("Menuitem_Data")) {
                    String t = str(e.getAsJsonObject(), "title");
                    if (!t.toLowerCase(Locale.ROOT).contains(key)) continue;
                    serves = true;
                    if (!dishes.contains(t)) {
                        dishes.add(t);
                        dishHits.add(dish(e.getAsJsonObject()));
                    }
                }
            if (serves || (str(r, "rest_title") + " " + str(r, "rest_sdesc")).toLowerCase(Locale.ROOT).contains(key))
                hits.add(suggestion(r));
        }
        hits.addAll(dishHits);
        JsonArray page = new JsonArray();
        for (int i = (int) num(in, "offset"); i < hits.size() && page.size() < PAGE; i++) page.add(hits.get(i));
        JsonObject out = page.size() == 0 ? fail("No result found!") : ok("Search result");
        out.add("RestuarantData", page);
        return out;
    }

    static JsonObject suggestion(JsonObject r) {
        JsonObject s = new JsonObject();
        s.add("rest_id", r.get("rest_id"));
        s.add("rest_title", r.get("rest_title"));
        s.add("address", r.get("rest_full_address"));
        s.add("rest_image", r.get("rest_img"));
        s.addProperty("type", "restaurant");
        return s;
    }

    static JsonObject dish(JsonObject item) {
        JsonObject s = new JsonObject();
        s.addProperty("rest_id", "");
        s.add("rest_title", item.get("title"));
        s.add("item_img", item.get("item_img"));
        s.addProperty("type", "dish");
        return s;
    }

    /** Best-rated restaurants near by, then the dishes ordered most (the offset skips restaurants). */
    private JsonObject recentPopular(JsonObject in) {
        List<JsonObject> rs = listed();
        rs.sort(Comparator.comparingDouble((JsonObject r) -> -num(r, "rest_rating")));
        JsonArray list = new JsonArray();
        for (int i = (int) num(in, "offset"); i < rs.size() && list.size() < 5; i++) list.add(suggestion(rs.get(i)));
        List<String[]> counts = new ArrayList<>();
        for (JsonElement o : b.list("orders"))
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("ProductData")) {
                String title = str(p.getAsJsonObject(), "title"), pid = str(p.getAsJsonObject(), "pid");
                String[] c = counts.stream().filter(x -> x[0].equals(pid)).findFirst().orElse(null);
                if (c == null) counts.add(c = new String[]{pid, title, "0"});
                c[2] = String.valueOf(Integer.parseInt(c[2]) + (int) Math.max(1, num(p.getAsJsonObject(), "qty")));
            }
        counts.sort(Comparator.comparingInt((String[] c) -> -Integer.parseInt(c[2])));
        for (String[] c : counts.subList(0, Math.min(5, counts.size()))) {
            JsonObject item = Orders.menuItem(b, c[0]);
            if (item != null) list.add(dish(item));
        }
        JsonObject out = list.size() == 0 ? fail("No result found!") : ok("Popular");
        out.add("RestuarantData", list);
        return out;
    }
}
