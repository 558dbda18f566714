/*
 * Sends a Retrofit call asynchronously and passes its JSON body to one listener, tagged with the
 * caller's call number so that a screen can tell its replies apart. setMyListener must run before
 * callForLogin, because both outcomes call the listener without checking it.
 */
package com.app.hungrez.retrofit;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a server call and hands its JSON reply to the listener with the caller's call number.
 * A failed call (no connection, an error status, a reply that isn't a JSON object) reaches the
 * listener with a null result.
 */
public class GetResult {
    /**
     * There is only one listener at a time, and the callbacks read this field when the reply
     * arrives, so a later setMyListener also receives the replies of calls still in flight.
     */
    private MyListener myListener;

    public void setMyListener(MyListener listener) {
        myListener = listener;
    }

    public void callForLogin(Call<JsonObject> call, String callNo) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    Log.e("GetResult", callNo + ": HTTP " + response.code());
                }
                // On an error status body() is null, so the listener gets null here just as it
                // does from onFailure.
                myListener.callback(response.body(), callNo);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("GetResult", callNo + ": " + t);
                myListener.callback(null, callNo);
            }
        });
    }

    public interface MyListener {
        void callback(JsonObject result, String callNo);
    }
}
