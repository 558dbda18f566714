/*
 * Wraps a one-table SQLite database at version 1. insertData adds, updates or deletes a cart row
 * keyed by item id and add-on ids, getAllData and getCData read every row in insertion order, and
 * deleteCard empties the table. The index-based reads in getCData depend on COLUMNS keeping the
 * table's column order.
 */
package com.app.hungrez.utiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.hungrez.model.MenuitemDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart, kept in SQLite. One row per menu item and choice of add-ons (comma-joined ids, titles,
 * prices and mrps); adding the same item with the same add-ons again sets that row's quantity,
 * and a quantity of 0 removes the row. getAllData's columns are read by index when an order is
 * placed.
 */
public class MyHelper extends SQLiteOpenHelper {
    private static final String TABLE = "cart";
    // column order: 0 ID, 1 rid, 2 pid, 3 title, ... 18 addon_mrp
    private static final String[] COLUMNS = {"ID", "rid", "pid", "title", "item_img", "cdesc", "price", "qty",
            "rtitel", "rlocation", "type", "addon_id", "addon_title", "addon_price", "scost", "gst",
            "is_variations", "disc_perc", "addon_mrp"};

    public MyHelper(Context context) {
        // Raising the version number here triggers onUpgrade, which drops the cart.
        super(context, "hungrez_cart.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, rid TEXT, pid TEXT, title TEXT,"
                + " item_img TEXT, cdesc TEXT, price REAL, qty INTEGER, rtitel TEXT, rlocation TEXT, type TEXT,"
                + " addon_id TEXT, addon_title TEXT, addon_price TEXT, scost TEXT, gst TEXT, is_variations TEXT,"
                + " disc_perc TEXT, addon_mrp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every cart row instead of migrating it, then recreates the table
        // through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // Adds the item, or sets the quantity of its row; true when the cart changed.
    public boolean insertData(MenuitemDataItem item) {
        SQLiteDatabase db = getWritableDatabase();
        // A null add-on id is matched as an empty string, and IFNULL in the where clause does the
        // same to stored nulls, so an item without add-ons finds its row either way.
        String addonId = item.getAddonId() == null ? "" : item.getAddonId();
        String where = "pid = ? AND IFNULL(addon_id, '') = ?";
        String[] args = {item.getId(), addonId};
        // A quantity of 0 or less deletes the matching row, and the method returns false when no
        // such row existed.
        if (item.getQty() <= 0) {
            return db.delete(TABLE, where, args) > 0;
        }
        ContentValues values = new ContentValues();
        values.put("rid", item.getRid());
        values.put("pid", item.getId());
        values.put("title", item.getTitle());
        values.put("item_img", item.getItemImg());
        values.put("cdesc", item.getCdesc());
        values.put("price", item.getPrice());
        values.put("qty", item.getQty());
        values.put("rtitel", item.getRtitel());
        values.put("rlocation", item.getRlocation());
        values.put("type", item.getIsVeg());
        values.put("addon_id", item.getAddonId());
        values.put("addon_title", item.getAddonTitle());
        values.put("addon_price", item.getAddonPrice());
        values.put("scost", item.getScost());
        values.put("gst", item.getGst());
        values.put("is_variations", item.getIs_variations());
        values.put("disc_perc", item.getDisc_perc());
        values.put("addon_mrp", item.getAddonMrp());
        // The row is updated first and inserted only when no row matched. For example, with item
        // id 12 and add-ons "3,5" already in the cart at quantity 1, passing quantity 2 rewrites
        // that row instead of adding a second one.
        if (db.update(TABLE, values, where, args) > 0) {
            return true;
        }
        // insert returns -1 on failure, which becomes false.
        return db.insert(TABLE, null, values) != -1;
    }

    /**
     * The caller owns the returned cursor and must close it; ordering by ID gives insertion order.
     */
    public Cursor getAllData() {
        return getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "ID");
    }

    // The cart's rows as menu items, in the order they were added; empty when the cart is.
    public List<MenuitemDataItem> getCData() {
        List<MenuitemDataItem> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor c = getAllData()) {
            while (c.moveToNext()) {
                MenuitemDataItem item = new MenuitemDataItem();
                item.setRid(c.getString(1));
                item.setId(c.getString(2));
                item.setTitle(c.getString(3));
                item.setItemImg(c.getString(4));
                item.setCdesc(c.getString(5));
                // price is stored as REAL and read as a double, while add-on prices and mrps stay
                // comma-joined strings.
                item.setPrice(c.getDouble(6));
                item.setQty(c.getInt(7));
                item.setRtitel(c.getString(8));
                item.setRlocation(c.getString(9));
                item.setIsVeg(c.getString(10));
                item.setAddonId(c.getString(11));
                item.setAddonTitle(c.getString(12));
                item.setAddonPrice(c.getString(13));
                item.setScost(c.getString(14));
                item.setGst(c.getString(15));
                item.setIs_variations(c.getString(16));
                item.setDisc_perc(c.getString(17));
                item.setAddonMrp(c.getString(18));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Deletes every row but keeps the table; because the ids are AUTOINCREMENT, new rows keep
     * counting up from the old highest id.
     */
    public void deleteCard() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
