/*
 * Checks the requests recorded by the backend (Stored.list("visits")). After the festival cart
 * opens, a scheduled worker must post to the whatsappIntegration route with the signed-in user's
 * id, restaurant id 830, and a dynamic link whose deep link names that restaurant.
 * MahaPrasadCartActivityTest.openCart does the sign-in and navigation, and AppHost.settle waits
 * for the asynchronous post. A second cart launch then shows that WorkManager keeps only one
 * unfinished job under the tag.
 */
package com.app.hungrez.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.app.hungrez.AppHost;
import com.app.hungrez.activity.MahaPrasadCartActivity;
import com.app.hungrez.activity.MahaPrasadCartActivityTest;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.utiles.SessionManager;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Stored;

/** The periodic worker the festival cart schedules posts the restaurant's cart link to whatsappIntegration. */
@RunWith(RobolectricTestRunner.class)
public class TimeJobIntentServiceTest {

    /**
     * Returns the first recorded visit whose route is whatsappIntegration, or null while none has
     * arrived; settle calls it repeatedly until it stops returning null, so every stored visit is
     * expected to carry a route string.
     */
    static JsonObject whatsapp() {
        for (JsonElement e : Stored.list("visits"))
            if (e.getAsJsonObject().get("route").getAsString().equals("whatsappIntegration")) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void cartSchedulesTheWorkerWhoseLinkReachesWhatsapp() throws Exception {
        // The plain festival path: Home, the festival product, its cart; no restaurant page opened.
        RestaurantsActivity.restuarantDataItem1 = null;
        // The mobile number gives this test its own user, whose id is read back from the session
        // below.
        MahaPrasadCartActivityTest.openCart("9811100051");

        // settle returns false when the condition never comes true, so a missing post fails here
        // rather than as a NullPointerException on the next lines.
        assertTrue(AppHost.settle(() -> whatsapp() != null));
        JsonObject sent = whatsapp();
        String uid = new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails("").getId();
        assertEquals(uid, sent.get("user_id").getAsString());
        assertEquals("830", sent.get("rid").getAsString());
        Uri link = Uri.parse(sent.get("link").getAsString());
        // getResult is read at once, so the test expects the dynamic-link task to be complete
        // already; the resolved deep link must carry the restaurant id under restIdd.
        Uri deep = FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent().setData(link)).getResult().getLink();
        assertEquals("830", deep.getQueryParameter("restIdd"));

        // Opened again, the cart leaves one worker scheduled.
        Robolectric.buildActivity(MahaPrasadCartActivity.class).setup();
        // get blocks until WorkManager's future yields the work infos for the tag.
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("timeWorkTag").get();
        // Finished work (succeeded, failed or cancelled) is filtered out, so a request that was
        // replaced or cancelled does not count; exactly one live request must remain after the
        // second launch.
        assertEquals(1, work.stream().filter(w -> !w.getState().isFinished()).count());
    }
}
