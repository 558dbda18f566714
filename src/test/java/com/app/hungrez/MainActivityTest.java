/*
 * Builds the splash screen twice under Robolectric and reads which activity it asks to start. The
 * first run uses a fresh session; the second runs after the intro flag has been stored through
 * SessionManager. The splash may launch its next screen only after a delay, so next polls the
 * shadow's queue of started activities instead of reading it once.
 */
package com.app.hungrez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.hungrez.activity.HomeActivity;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.utiles.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash opens LoginActivity without the intro flag and HomeActivity with it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Polls up to 50 times, 100 ms apart, so it waits about five seconds in all; it returns null
     * when nothing was started, and the caller's assertNotNull then reports the timeout.
     */
    private Intent next(MainActivity splash) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(splash).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void splashOpensLoginWithoutIntroAndHomeWithIt() throws InterruptedException {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = next(splash);
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // The flag is written to the application's session before the second splash is built, so
        // that instance reads it during its own setup.
        new SessionManager(RuntimeEnvironment.getApplication()).setBooleanData(SessionManager.intro, true);
        splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        intent = next(splash);
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The default passed here is false, so this holds only if the splash puts refresh=true on
        // the intent.
        assertTrue(intent.getBooleanExtra("refresh", false));
    }
}
