/*
 * Caches one ApiInterface together with the URL it was built for. getInterface reuses it until the
 * property's value changes, and both static fields are read and written only under the class lock.
 */
package com.app.hungrez.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's server. The base URL is the setting
 * "hungrez.api.url" (a system property), by default the server on this machine. Replies are
 * handed over on the main thread, as Retrofit does on a device.
 */
public class APIClient {
    private static String baseUrl;
    private static ApiInterface apiInterface;

    public static synchronized ApiInterface getInterface() {
        String url = System.getProperty("hungrez.api.url", "http://127.0.0.1:8089/");
        // When the property changes from the default to another URL, the next call builds a new
        // client. Interfaces handed out earlier keep the old URL.
        if (apiInterface == null || !url.equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL whose path doesn't end in "/", so the property needs the
            // trailing slash.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(ApiInterface.class);
            baseUrl = url;
        }
        return apiInterface;
    }
}
