/*
 * Covers MyHelper's cart table: insertData keeps one row per item and add-on set and drops a row
 * at quantity 0, getCData and getAllData read the rows back in insertion order, and deleteCard
 * empties the table. item() builds every row with rid "12" and price 100, and fills add-on titles
 * and MRPs only when add-on ids and prices are given.
 */
package com.app.hungrez.utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.app.hungrez.model.MenuitemDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyHelperTest {

    private static MenuitemDataItem item(String id, int qty, String addonIds, String addonPrices) {
        MenuitemDataItem item = new MenuitemDataItem();
        item.setId(id);
        item.setRid("12");
        item.setTitle("Dosa " + id);
        item.setPrice(100);
        item.setQty(qty);
        item.setAddonId(addonIds);
        item.setAddonTitle(addonIds == null ? null : "Cheese,Olives");
        item.setAddonPrice(addonPrices);
        item.setAddonMrp(addonPrices == null ? null : "25,35");
        return item;
    }

    @Test
    public void cartKeepsOneRowPerItemAndAddOnsAndDropsItAtZero() {
        MyHelper helper = new MyHelper(RuntimeEnvironment.getApplication());
        // Four inserts give three rows: the second plain "5" sets the quantity of the first to 3,
        // "5" with add-ons "1,2" gets its own row, and "9" is new.
        helper.insertData(item("5", 1, null, null));
        helper.insertData(item("5", 3, null, null));           // the same item again: its quantity is set
        helper.insertData(item("5", 1, "1,2", "20,30"));       // with add-ons: a row of its own
        helper.insertData(item("9", 2, null, null));

        List<MenuitemDataItem> cart = helper.getCData();
        assertEquals(3, cart.size());
        assertEquals(3, cart.get(0).getQty());
        assertEquals("20,30", cart.get(1).getAddonPrice());
        assertNull(cart.get(0).getAddonPrice());

        // the columns MahaPrasadCartActivity reads by index when it places the order
        Cursor c = helper.getAllData();
        // Position 1 is the add-on row of item "5"; the indexes checked below are the fixed column
        // order.
        c.moveToPosition(1);
        assertEquals("12", c.getString(1));
        assertEquals("5", c.getString(2));
        assertEquals("Dosa 5", c.getString(3));
        // The price is parsed, so the check does not depend on how the number is written as text.
        assertEquals(100.0, Double.parseDouble(c.getString(6)), 0);
        assertEquals("1", c.getString(7));
        assertEquals("1,2", c.getString(11));
        assertEquals("Cheese,Olives", c.getString(12));
        assertEquals("20,30", c.getString(13));
        assertEquals("25,35", c.getString(18));
        c.close();

        // Quantity 0 for the plain "5" removes only that row, leaving the add-on row first and "9"
        // second.
        helper.insertData(item("5", 0, null, null));           // quantity 0: that row goes, its add-on row stays
        cart = helper.getCData();
        assertEquals(2, cart.size());
        assertEquals("1,2", cart.get(0).getAddonId());
        assertEquals("9", cart.get(1).getId());

        helper.deleteCard();
        assertEquals(0, helper.getCData().size());
        // A fresh MyHelper also finds no rows, so deleteCard cleared the stored table, not just
        // this instance's view of it.
        Cursor empty = new MyHelper(RuntimeEnvironment.getApplication()).getAllData();
        assertEquals(0, empty.getCount());
        empty.close();
    }
}
