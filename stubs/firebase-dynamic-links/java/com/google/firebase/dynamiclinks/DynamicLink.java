// Stand-in for firebase-dynamic-links (served, but its link service is gone). A long link is built from
// its parameters: <domain prefix>?link=<deep link>&apn=<package>&ibi=<iOS bundle>&isi=<App Store id>
// &st=<title>&sd=<description>&si=<image>; a short one comes from FirebaseDynamicLinks' in-memory table.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        private Uri link, longLink;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;
        private SocialMetaTagParameters social;

        Builder() {
        }

        public Builder setLink(Uri link) { this.link = link; return this; }
        public Builder setLongLink(Uri longLink) { this.longLink = longLink; return this; }
        public Builder setDomainUriPrefix(String prefix) { this.domainUriPrefix = prefix; return this; }
        public Builder setAndroidParameters(AndroidParameters p) { this.android = p; return this; }
        public Builder setIosParameters(IosParameters p) { this.ios = p; return this; }
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) { this.social = p; return this; }

        public DynamicLink buildDynamicLink() {
            if (longLink != null) return new DynamicLink(longLink);
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon();
            add(b, "link", link == null ? null : link.toString());
            if (android != null) add(b, "apn", android.packageName);
            if (ios != null) {
                add(b, "ibi", ios.bundleId);
                add(b, "isi", ios.appStoreId);
            }
            if (social != null) {
                add(b, "st", social.title);
                add(b, "sd", social.description);
                add(b, "si", social.imageUrl == null ? null : social.imageUrl.toString());
            }
            return new DynamicLink(b.build());
        }

        private static void add(Uri.Builder b, String key, String value) {
            if (value != null) b.appendQueryParameter(key, value);
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // Firebase shortens through its link service and the task can fail; here the short
            // link comes from FirebaseDynamicLinks' in-memory table and the task is already
            // complete.
            return FirebaseDynamicLinks.getInstance().shorten(buildDynamicLink().getUri());
        }
    }

    public static class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static class IosParameters {
        final String bundleId, appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static class SocialMetaTagParameters {
        final String title, description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static class Builder {
            private String title, description;
            private Uri imageUrl;

            public Builder setTitle(String title) { this.title = title; return this; }
            public Builder setDescription(String description) { this.description = description; return this; }
            public Builder setImageUrl(Uri imageUrl) { this.imageUrl = imageUrl; return this; }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
