/*
 * Robolectric tests of HomeActivity's account tab, with FedGeocoder registered as a shadow. home()
 * writes a user, a wallet balance of 150 and the login flag into the session, opens HomeActivity,
 * drains the intents it started while loading, then selects the account tab. The signed-in test
 * taps each row of the tab and opens the started intent with LoginActivityTest.open(next()),
 * covering orders, addresses, the referral code, a wallet top-up through the gateway, the about
 * page and logout; the guest test only checks the redirect to login. The main looper is idled
 * after each test so posted work finishes before the next one starts.
 */
package com.app.hungrez.fragment;

import static com.app.hungrez.activity.LoginActivityTest.click;
import static com.app.hungrez.activity.LoginActivityTest.next;
import static com.app.hungrez.activity.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.AppHost;
import com.app.hungrez.FedGeocoder;
import com.app.hungrez.R;
import com.app.hungrez.activity.AboutActivity;
import com.app.hungrez.activity.AddMoneyActivity;
import com.app.hungrez.activity.GatewayActivity;
import com.app.hungrez.activity.HomeActivity;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.activity.ReferlActivity;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The account tab and the screens it opens, for a signed-in user; a guest gets the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class AccountFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);

    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void idle() {
        // Runs anything still posted to the main looper, so it does not leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The session as the login screen leaves it for the seed data's user 101 (Ravi Kumar). */
    private HomeActivity home(String id, boolean login) throws Exception {
        User user = new User();
        user.setId(id);
        user.setName("Ravi Kumar");
        user.setCcode("+91");
        user.setMobile("9000000001");
        user.setRefercode("HZ1001");
        session.setUserDetails("", user);
        session.setIntData(SessionManager.wallet, 150);
        session.setBooleanData(SessionManager.login, login);
        session.setBooleanData(SessionManager.intro, true);
        HomeActivity home = open(new Intent(app, HomeActivity.class).putExtra("refresh", true));
        // The condition is never true, so settle waits its full time to let the home screen's
        // loads finish; its result is ignored.
        AppHost.settle(() -> false);
        while (AppHost.nextStarted() != null) ;
        // bottomNavigation is static on HomeActivity; selecting the account item and idling shows
        // the account fragment.
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.menu_acount);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void accountTabShowsTheProfileAndOpensEachScreen() throws Exception {
        HomeActivity home = home("101", true);
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.txt_name)).getText().toString());

        click(home.findViewById(R.id.lvl_orders));
        View none = open(next()).findViewById(R.id.lvl_notfound);
        // The seed user has no orders, so the orders screen shows its empty view.
        assertTrue(AppHost.settle(() -> none.getVisibility() == View.VISIBLE));   // no orders yet

        click(home.findViewById(R.id.lvl_address));
        RecyclerView addresses = open(next()).findViewById(R.id.recycler_address);
        assertTrue(AppHost.settle(() -> addresses.getAdapter().getItemCount() == 1));

        click(home.findViewById(R.id.lvl_refer));
        ReferlActivity refer = open(next());
        assertEquals("HZ1001", ((TextView) refer.findViewById(R.id.txt_code)).getText().toString());
        click(refer.findViewById(R.id.txt_copy));
        assertEquals("HZ1001", ((ClipboardManager) app.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText());
        click(refer.findViewById(R.id.txt_share));
        // Share starts a chooser whose EXTRA_INTENT carries the text with the code.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("HZ1001"));

        click(home.findViewById(R.id.lvl_wallet));
        // The controller is kept so the wallet screen can be paused and resumed after payment.
        ActivityController<AddMoneyActivity> wallet = Robolectric.buildActivity(AddMoneyActivity.class, next()).setup();
        AppHost.settle(() -> false);
        ((EditText) wallet.get().findViewById(R.id.ed_amount)).setText("100");
        click(wallet.get().findViewById(R.id.btn_addmoney));
        LinearLayout rows = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.lvl_list);
        assertEquals("Razorpay", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // The first row of the payment bottom sheet is the gateway used for the top-up.
        click(rows.getChildAt(0));                                 // BottonPaymentClickListener
        // Set before the gateway opens so it reports a paid result.
        GatewayActivity.setPaidForTest(true);
        GatewayActivity gateway = open(next());
        // The gateway's button is reached by position: child 2 of the first child of the content
        // view.
        click(((ViewGroup) ((ViewGroup) gateway.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2));
        // Pausing and resuming makes the wallet screen read its balance again: 150 plus the 100
        // added gives 250, both on screen and in the session.
        wallet.pause().resume();
        TextView balance = wallet.get().findViewById(R.id.txt_wallet);
        assertTrue(AppHost.settle(() -> balance.getText().toString().endsWith("250")));
        assertEquals(250, session.getIntData(SessionManager.wallet));

        click(home.findViewById(R.id.lvl_about));
        AboutActivity about = open(next());
        assertTrue(((TextView) about.findViewById(R.id.txt_app_v)).getText().toString().endsWith(" Live"));
        click(about.findViewById(R.id.rel_term));
        // The terms row starts an intent whose data string is the terms address.
        assertEquals("https://app.example/terms", AppHost.nextStarted().getDataString());

        click(home.findViewById(R.id.lvl_logout));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Confirming logout starts LoginActivity and clears the stored user, so getUserDetails
        // returns null.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(session.getUserDetails(""));
    }

    @Test
    public void guestAccountTabOpensTheLoginScreen() throws Exception {
        // With id "0" and login false, selecting the account tab starts LoginActivity instead of
        // showing the profile.
        home("0", false);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
