/*
 * Drives SearchSuggestRestorentActivity and a restaurant's SearchProductActivity in one test, so
 * that state built early (recent searches and the cart) is read later on. type sets the query and
 * waits until the suggestion list's first row has the expected title; tap clicks a row and returns
 * the intent the screen started. A restaurant row puts its id in "rid", a dish row puts the dish
 * title there and leads to SearchRestorentActivity listing the restaurants that serve it, and the
 * festival-shop row opens AyodhyaProductActivity. The steps run in order because each later check
 * counts on what the earlier ones stored.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.RestaurantMenuTest.at;
import static com.app.hungrez.activity.RestaurantMenuTest.click;
import static com.app.hungrez.activity.RestaurantMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.model.SuggestModel.RestuarantDataItem;
import com.app.hungrez.utiles.MyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from 3 letters, its routes (restaurant, dish, festival shop), the recent searches kept, and a restaurant's own menu search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Types {@code text} and waits for the suggestions whose first row is {@code first}. */
    static RecyclerView type(Activity screen, String text, String first) {
        ((EditText) screen.findViewById(R.id.ed_search)).setText(text);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Waiting for the first title as well as a non-empty adapter keeps a list left from an
        // earlier query from satisfying the wait.
        assertTrue(AppHost.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && text(at(list, 0), R.id.titles).equals(first)));
        return list;
    }

    /** Taps a row and gives the screen it opens. */
    static Intent tap(Activity screen, View row) {
        click(row);
        // getNextStartedActivity takes the intent out of the started queue, so each tap sees only
        // what its own click started, or null if nothing started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void suggestionsRoutesRecentAndMenuSearch() {
        RestaurantMenuTest.signedIn("15");
        AppHost.start();
        // Clearing "MyPrefs" means the recent-search list read later holds only this test's taps.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        SearchSuggestRestorentActivity search = Robolectric.buildActivity(SearchSuggestRestorentActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("ti");
        // Two letters do not trigger a search, so the result list stays gone.
        assertEquals(View.GONE, search.findViewById(R.id.my_recycler_view).getVisibility());
        // Cleared while the suggestions for "tik" are on their way: they don't show.
        ((EditText) search.findViewById(R.id.ed_search)).setText("tik");
        ((EditText) search.findViewById(R.id.ed_search)).setText("");
        View results = search.findViewById(R.id.my_recycler_view);
        // assertFalse on settle means the list never became visible in the whole wait: suggestions
        // arriving after the text was cleared are not shown.
        assertFalse(AppHost.settle(() -> results.getVisibility() == View.VISIBLE));

        // A restaurant (tapped twice), a dish and the festival shop.
        RecyclerView list = type(search, "tikka", "Spice Route");
        assertEquals("Paneer Tikka", text(at(list, 1), R.id.titles));
        // The first row is restaurant "1"; it is tapped again on the next line to show that a
        // repeat is kept only once in recent searches.
        assertEquals("1", tap(search, at(list, 0)).getStringExtra("rid"));
        tap(search, at(list, 0));
        Intent dish = tap(search, at(list, 1));
        // A dish row carries the dish title, not an id, in "rid".
        assertEquals("Paneer Tikka", dish.getStringExtra("rid"));
        // The dish intent is replayed into SearchRestorentActivity, which lists the one restaurant
        // that serves Paneer Tikka.
        SearchRestorentActivity serving = Robolectric.buildActivity(SearchRestorentActivity.class, dish).setup().get();
        RecyclerView rests = serving.findViewById(R.id.my_recycler_view);
        assertTrue(AppHost.settle(() -> rests.getAdapter() != null));
        assertEquals(1, rests.getAdapter().getItemCount());
        assertEquals(RestaurantsActivity.class.getName(), tap(serving, at(rests, 0)).getComponent().getClassName());
        list = type(search, "prasad", "Ayodhya Maha Prasad");
        assertEquals(AyodhyaProductActivity.class.getName(), tap(search, at(list, 0)).getComponent().getClassName());

        // Opened again, the screen lists each recent search once.
        search = Robolectric.buildActivity(SearchSuggestRestorentActivity.class).setup().get();
        ExpandableListView recent = search.findViewById(R.id.my_recycler_view_recent_search);
        assertTrue(AppHost.settle(() -> recent.getExpandableListAdapter() != null));
        ExpandableListAdapter groups = recent.getExpandableListAdapter();
        // The expandable list may hold more than one group, so the index of "Recent Search" is
        // looked up instead of assumed.
        int g = groups.getGroup(0).equals("Recent Search") ? 0 : 1;
        // Four taps (restaurant twice, dish, festival shop) give three entries: the repeat is
        // stored once, the first pick is at 0 and the festival shop at 2.
        assertEquals(3, groups.getChildrenCount(g));
        assertEquals("Spice Route", ((RestuarantDataItem) groups.getChild(g, 0)).getRestTitle());
        assertEquals("Ayodhya Maha Prasad", ((RestuarantDataItem) groups.getChild(g, 2)).getRestTitle());

        // The restaurant's own search: "dal" finds Dal Makhani, which goes into the cart.
        new MyHelper(RuntimeEnvironment.getApplication()).deleteCard();
        RestaurantsActivity ra = RestaurantMenuTest.open("1");
        click(ra.findViewById(R.id.img_search));
        SearchProductActivity menu = Robolectric.buildActivity(SearchProductActivity.class, shadowOf(ra).getNextStartedActivity()).setup().get();
        RecyclerView items = menu.findViewById(R.id.my_recycler_view);
        // The full menu of restaurant 1 has 4 items; once they are loaded, typing "dal" filters to
        // 1 item at once, with no wait.
        assertTrue(AppHost.settle(() -> items.getAdapter().getItemCount() == 4));
        ((EditText) menu.findViewById(R.id.ed_search)).setText("dal");
        assertEquals(1, items.getAdapter().getItemCount());
        click(at(items, 0).findViewById(R.id.txt_add));
        assertEquals("Dal Makhani", new MyHelper(RuntimeEnvironment.getApplication()).getCData().get(0).getTitle());
        // The restaurant page, still open underneath, shows the new total of ₹180.0 for the item
        // added from its search screen.
        assertEquals("₹180.0", text(ra.getWindow().getDecorView(), R.id.txt_total));
    }
}
