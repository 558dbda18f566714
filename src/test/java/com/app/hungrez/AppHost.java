/*
 * Prepares each Robolectric test and drives its main looper. start points the app's API and
 * geocode URLs at the local backend's port, closes a restaurant page a previous test left open,
 * and creates the manifest's start-up providers once. Tests call it first in their setup. After
 * that, settle pumps the looper until a condition holds, and nextStarted takes the next intent the
 * app launched.
 */
package com.app.hungrez;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.app.hungrez.activity.RestaurantsActivity;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app, shared by the start and the tests: the backend stand-in, the
 * manifest's start-up provider (which Android creates and Robolectric doesn't), and waiting on the main
 * looper while the app's threads and the stand-in's replies come in.
 */
public final class AppHost {

    /**
     * Set after the providers are created, so a later start does not create them a second time.
     */
    private static boolean providersCreated;

    private AppHost() {
    }

    /** Starts the backend stand-in and points the app's server settings at it. */
    public static void start() {
        String here = "http://127.0.0.1:" + backend.Backend.start().port + "/";
        System.setProperty("hungrez.api.url", here);
        System.setProperty("hungrez.geocode.url", here); // MapActivity's reverse geocoder
        // The restaurant page left open by the test before closes with its window, as Android closes it: its
        // offer timer would turn its pager, laying the page out, during this test.
        RestaurantsActivity page = RestaurantsActivity.activity;
        // The decor view leaves the window manager before onDestroy, so nothing lays the old page
        // out again.
        if (page != null && !page.isDestroyed()) {
            page.getWindowManager().removeViewImmediate(page.getWindow().getDecorView());
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(page);
        }
        if (!providersCreated) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.app.hungrez.androidx-startup");
            Robolectric.setupContentProvider(FacebookInitProvider.class, "com.app.hungrez.FacebookInitProvider");
            providersCreated = true;
        }
    }

    /** Runs the main looper, for up to 5 s of real time, until {@code done} holds; tells whether it does. */
    public static boolean settle(BooleanSupplier done) {
        // The limit is 250 rounds of 20 ms of looper time plus a 20 ms real sleep, about 5 s in
        // all. The sleep gives background threads and backend replies time to arrive before the
        // next check.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and gives up, reporting the condition as unmet.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the final sleep, so a condition met during that sleep still counts.
        return done.getAsBoolean();
    }

    /** The next screen the app opened, or null. */
    public static Intent nextStarted() {
        // Each call takes one intent off the queue: a second call gives the following intent, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
