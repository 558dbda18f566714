// Stand-in for firebase-dynamic-links (served, but its link service is gone). Short links live in an
// in-memory table (short link -> long link) on the long link's domain; getDynamicLink(intent) reads the
// intent's link back, through that table for a short one, and hands on the deep link of its "link"
// parameter (a null result when the intent carries no dynamic link).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private final Map<String, Uri> longLinks = new HashMap<>();
    private final Map<String, Uri> shortLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    synchronized Task<ShortDynamicLink> shorten(Uri longLink) {
        Uri shortLink = shortLinks.get(longLink.toString());
        if (shortLink == null) {
            shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(Integer.toString(1000 + longLinks.size(), 36)).build();
            shortLinks.put(longLink.toString(), shortLink);
            longLinks.put(shortLink.toString(), longLink);
        }
        return Tasks.forResult(new ShortDynamicLink(shortLink));
    }

    /**
     * Only the intent's data URI is read here; Firebase can also return a link the user followed
     * before installing the app, which this stub never does.
     */
    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null && longLinks.containsKey(data.toString())) data = longLinks.get(data.toString());
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
