/*
 * Checks the restaurant page's review tab and the two screens its detail sheet opens. fromSheet
 * opens the sheet, taps one of its buttons, checks which screen the started Intent targets, and
 * sets that screen up from the Intent. The about page must show the restaurant's name, hours and
 * cost for two, and its call, directions, favourite and share buttons must act. The reviews screen
 * must list the same two reviews as the tab, with the not-found image hidden. It reuses the
 * sign-in, page opening, tap and row helpers of RestaurantMenuTest.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.RestaurantMenuTest.click;
import static com.app.hungrez.activity.RestaurantMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The restaurant's detail sheet opens its about page (details, hours, call, directions, favourite, share) and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class RestDetailsTest {

    /** The screen the restaurant page's detail sheet opens with the button {@code id}. */
    static <T extends android.app.Activity> T fromSheet(RestaurantsActivity ra, int id, Class<T> screen) {
        click(ra.findViewById(R.id.menu_rest));
        click(ShadowDialog.getLatestDialog().findViewById(id));
        // Robolectric records started activities instead of launching them, so the sheet's Intent
        // is read back here and the screen is built from it.
        Intent intent = shadowOf(ra).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aboutAndReviews() {
        RestaurantMenuTest.signedIn("14");
        RestaurantsActivity ra = RestaurantMenuTest.open("1");

        // The page's own review tab, then the about page and the reviews page of its detail sheet.
        click(ra.findViewById(R.id.txt_review_tab));
        RecyclerView tab = ra.findViewById(R.id.recycler_review);
        // The tab's list gets an adapter only after the review reply arrives, so its item count is
        // read only after that.
        assertTrue(AppHost.settle(() -> tab.getAdapter() != null));
        assertEquals(2, tab.getAdapter().getItemCount());

        RestAboutusActivity about = fromSheet(ra, R.id.rest_infos, RestAboutusActivity.class);
        View page = about.getWindow().getDecorView();
        assertEquals("Spice Route", text(page, R.id.txt_name));
        assertEquals("Open | 00:00:00 - 23:59:59", text(page, R.id.txt_openrest));
        assertEquals("₹500 for two", text(page, R.id.txt_cost));
        // The permission is granted first, because the call button is expected to start a tel:
        // Intent only when it is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about.findViewById(R.id.img_call));
        assertEquals("tel:9820000001", shadowOf(about).getNextStartedActivity().getDataString());
        click(about.findViewById(R.id.img_direction));
        assertEquals("geo:19.079000,72.879501", shadowOf(about).getNextStartedActivity().getDataString());
        click(about.findViewById(R.id.img_favrit));
        // The favourite state is read from RestaurantsActivity's static restaurant item, which the
        // about page's tap must update once the server has answered.
        assertTrue(AppHost.settle(() -> RestaurantsActivity.restuarantDataItem1.getISFAVOURITE() == 1));
        assertEquals(R.drawable.ic_favorite, shadowOf(((ImageView) about.findViewById(R.id.img_favrit)).getDrawable()).getCreatedFromResId());
        click(about.findViewById(R.id.img_share));
        // The share tap starts a chooser, and the actual text Intent is carried inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Order from Spice Route on FoodApp \nhttps://"));

        RestReviewActivity reviews = fromSheet(ra, R.id.review_bt, RestReviewActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_review);
        assertTrue(AppHost.settle(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rahul Wrote a 4 star review", text(RestaurantMenuTest.at(list, 0), R.id.txt_title));
        // The not-found image stays hidden when the list has reviews.
        assertEquals(View.GONE, reviews.findViewById(R.id.img_notfound).getVisibility());
    }
}
