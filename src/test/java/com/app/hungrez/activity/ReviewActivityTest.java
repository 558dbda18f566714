/*
 * Walks ReviewActivity's submit checks in order: each submit tap is followed by a check of the
 * toast it raised, then the field that message names is filled and submit is tapped again. Every
 * tap and spinner choice idles the main looper so click and selection handlers have run before the
 * next step reads the form. When every check passes, submit sends the review, the test waits for
 * the thank-you dialog, and its positive button finishes the form.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.utiles.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The restaurant's feedback form (opened from its dine-in page, which sets Utility.paytm_rid), each check's message, then pushReview and the thanks. */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {

    /** A tap, and the frame after it (ButterKnife takes one click per frame). */
    private void click(ReviewActivity form, int id) {
        form.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each expected message differs from the one before it, so a submit that raised no toast would
     * leave the previous text in place and fail here.
     */
    private void submitSays(ReviewActivity form, String message) {
        click(form, R.id.submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idling after setSelection lets the spinner's selection listener run before submit reads the
     * chosen value.
     */
    private void choose(ReviewActivity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedbackFormChecksThenSends() throws Exception {
        signIn("9800000026");
        // Set before the form opens, so it is in place when the form starts.
        Utility.paytm_rid = "1";
        ReviewActivity form = open(ReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class));
        submitSays(form, "Please give ratings to Service");
        // Each tap sets one star in the group the last message named, which moves the message on
        // to the next group.
        click(form, R.id.image_view_star_4);
        submitSays(form, "Please give ratings to Food");
        click(form, R.id.image_view_star_10);
        submitSays(form, "Please give ratings to Drinks");
        click(form, R.id.image_view_star_13);
        submitSays(form, "Please give ratings to Ambience");
        click(form, R.id.image_view_star_19);
        submitSays(form, "Please give ratings to Cleanliness");
        click(form, R.id.image_view_star_25);
        submitSays(form, "Please enter Comments");
        ((EditText) form.findViewById(R.id.et_comment)).setText("Lovely evening");
        submitSays(form, "Please enter Compliments");
        ((EditText) form.findViewById(R.id.et_compliments)).setText("The kebabs");
        choose(form, R.id.spn_day, 7);
        choose(form, R.id.spn_month, 3);
        // Day and month alone still fail the date-of-birth check; choosing the year at position 20
        // completes it and moves on to the anniversary.
        submitSays(form, "Please enter Valid Date of Birth");
        choose(form, R.id.spn_year, 20);
        submitSays(form, "Please enter Valid Anniversay Date");
        // All three anniversary spinners must be set before the next check is reached.
        choose(form, R.id.spn_a_day, 1);
        choose(form, R.id.spn_a_month, 12);
        choose(form, R.id.spn_a_year, 2);
        submitSays(form, "Please choose What Bought You Here");
        click(form, R.id.rb_friend);
        click(form, R.id.submit);
        // The review is sent asynchronously, so the thank-you dialog is awaited with settle
        // instead of read at once.
        assertTrue(AppHost.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you!", shadowTitle(thanks));
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());
    }

    private static String shadowTitle(AlertDialog d) {
        // String.valueOf turns a null title into "null" instead of throwing, so a missing title
        // fails the equality check cleanly.
        return String.valueOf(org.robolectric.Shadows.shadowOf(d).getTitle());
    }
}
