/*
 * Robolectric tests that drive PayOptionsActivity through its grid of pay options, built from the
 * options passed in the optionList extra. Tapping a cell puts that option's fragment under the tag
 * frag in the grid's child fragment manager, and the UPI fragment's help link opens a bottom sheet
 * in the activity's manager. Every click is followed by idling the main looper, so the posted
 * fragment transactions have run before the asserts.
 */
package app.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.ccavenue.indiasdk.PayOptionsActivity;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayOptionsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.upi.CardPagerFragment;
import app.upi.UpiHelpFragment;
import app.upi.UpiPaymentFragment;

/** The pay-options grid opens each option's fragment, and the UPI help link its help page. */
@RunWith(RobolectricTestRunner.class)
public class PayOptionsTest {

    /**
     * A holder is found only for a position that is already laid out, so the position must be on
     * screen. Idling afterwards runs the fragment transactions that the click posted.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridOpensUpiWithItsHelpPageAndCards() {
        int icon = android.R.drawable.ic_menu_send;
        // Each option is a code, a label and two icon resources; one drawable serves for both
        // icons, since only the fragments that open are checked.
        ArrayList<CCPayOptionsModel> options = new ArrayList<>(Arrays.asList(
                new CCPayOptionsModel("OPTUPI", "UPI", icon, icon),
                new CCPayOptionsModel("OPTCRDC", "Credit<br>Card", icon, icon),
                new CCPayOptionsModel("OPTDBCRD", "Debit<br>Card", icon, icon),
                new CCPayOptionsModel("OPTNBK", "Net<br>Banking", icon, icon)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOptionsActivity.class)
                .putParcelableArrayListExtra("optionList", options);
        // setup runs the activity through create, start, resume and visible, so the grid is laid
        // out before its cells are tapped.
        PayOptionsActivity activity = Robolectric.buildActivity(PayOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment grid = activity.getSupportFragmentManager().findFragmentByTag("grid");
        RecyclerView cells = grid.requireView().findViewById(R.id.recyclerView);

        tap(cells, 0);
        Fragment upi = grid.getChildFragmentManager().findFragmentByTag("frag");
        assertTrue(upi instanceof UpiPaymentFragment);

        TextView howTo = upi.requireView().findViewById(R.id.txtHowTo);
        // Position 2 of the UPI fragment's list must make the how-to link visible, with the GPay
        // text checked below.
        tap(upi.requireView().findViewById(R.id.recyclerView), 2);
        assertEquals(View.VISIBLE, howTo.getVisibility());
        assertEquals("How to find GPay UPI ID?", howTo.getText().toString());
        howTo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The help sheet lives in the activity's fragment manager, not the grid's, under the tag
        // shown.
        UpiHelpFragment help = (UpiHelpFragment) activity.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet");
        assertEquals("Where can I find my GPay UPI?", ((TextView) help.requireView().findViewById(R.id.toolbarTitle)).getText().toString());
        help.requireView().findViewById(R.id.toolbarDismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tap(cells, 1);
        // A later tap replaces the UPI fragment under the same tag.
        assertTrue(grid.getChildFragmentManager().findFragmentByTag("frag") instanceof CardPagerFragment);
    }

    @Test
    public void aSecondQuickTapAndAnIdWithUnderscoreOrHyphen() {
        int icon = android.R.drawable.ic_menu_send;
        ArrayList<CCPayOptionsModel> options = new ArrayList<>(Arrays.asList(
                new CCPayOptionsModel("OPTUPI", "UPI", icon, icon), new CCPayOptionsModel("OPTCRDC", "Credit<br>Card", icon, icon)));
        PayOptionsActivity activity = Robolectric.buildActivity(PayOptionsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayOptionsActivity.class).putParcelableArrayListExtra("optionList", options)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment grid = activity.getSupportFragmentManager().findFragmentByTag("grid");
        RecyclerView cells = grid.requireView().findViewById(R.id.recyclerView);
        View upiCell = cells.findViewHolderForAdapterPosition(0).itemView, cardCell = cells.findViewHolderForAdapterPosition(1).itemView;
        // Both clicks land before the looper runs, so both transactions are pending together; the
        // assert below requires the first one, UPI, to be the fragment that ends up under frag.
        upiCell.performClick();
        cardCell.performClick(); // before the grid has been laid out again
        shadowOf(Looper.getMainLooper()).idle();
        Fragment upi = grid.getChildFragmentManager().findFragmentByTag("frag");
        assertTrue(upi instanceof UpiPaymentFragment);

        tap(upi.requireView().findViewById(R.id.recyclerView), 2); // GPay, handle @okhdfcbank
        ((TextView) upi.requireView().findViewById(R.id.edtVpa)).setText("ravi_kumar-1");
        assertEquals(null, ((TextInputLayout) upi.requireView().findViewById(R.id.tilVPA)).getError());
    }
}
