/*
 * Builds a Firebase dynamic link for a restaurant id passed in as work input, has Firebase shorten
 * it, and posts the short link with the signed-in user's id to a backend endpoint. doWork reads
 * the session user and the input, and generateContentLink assembles the long link. The shortening
 * finishes asynchronously, and its completion listener then calls performAPICall, which sends a
 * JSON body through GetResult with this worker as the listener. The user field is set in doWork
 * and read later inside that listener.
 */
package com.app.hungrez.Service;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.SessionManager;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Worker that turns the cart's restaurant into a short dynamic link and posts it, with the user
 * id, to the whatsappIntegration endpoint.
 */
public class TimeJobIntentService extends Worker implements GetResult.MyListener {
    private static final String TAG = "APICallWorker";
    SessionManager sessionManager;
    User user;

    public TimeJobIntentService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        sessionManager=new SessionManager(getApplicationContext());
        // The user is loaded before the link request so the completion listener can read its id
        // once the short link arrives.
        user=sessionManager.getUserDetails("");
        // The cart that scheduled this work hands on its restaurant id.
        String rid = getInputData().getString("rid");
        // generateContentLink only builds the long link locally, and this second builder asks
        // Firebase to shorten it over the network, so the result arrives later on the listener.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(generateContentLink(rid).toString()))

                .buildShortDynamicLink()
                .addOnCompleteListener( task -> {
                    // On failure nothing is posted and the failed task is only logged.
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Log.e("short link :- ",shortLink.toString());
                        performAPICall(user.getId(),rid,shortLink.toString());



                    } else {
                        // Error
                        Log.e("short link firebase:-",task.toString());
                    }
                });
        // Success is returned as soon as shortening starts, so WorkManager waits for neither the
        // link nor the post, and their failures never cause a retry.
        return Worker.Result.success();
    }

    /**
     * The body carries the keys user_id, link and rid, and the call tag "1" lets callback tell
     * this response apart from others.
     */
    private void performAPICall(String userId, String restId, String link) {
        ///////////WHATSAPP INTEGRATION API
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("link",link);
            jsonObject.put("rid",restId);
            Log.i("ReviewJson",jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> loginCall = APIClient.getInterface().whatsappIntegration(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(loginCall, "1");
        } catch (Exception e) {
            Log.i("REVIEW",e.toString());
        }
    }

    @Override
    public void callback(JsonObject result, String callNo) {

        try {
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();

            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The restaurant id is appended as the restIdd query value, so a null id yields the literal
     * text "null". Domain prefix, Android and iOS package parameters and social preview tags are
     * added, and buildDynamicLink forms the long link without a network call.
     */
    public Uri generateContentLink(String rID) {
        Uri baseUrl = Uri.parse("https://app.example/?restIdd="+rID);
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(baseUrl)
                .setDomainUriPrefix("https://links.example/")
                // Open links with this app on Android
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.customer").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.customerios")
                        .setAppStoreId("YOUR_APP_STORE_ID").build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("FoodApp")
                        .setDescription("")
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/logo.jpeg?alt=media&token=YOUR_STORAGE_TOKEN"))
                        .build())
                .buildDynamicLink();

        // Return the dynamic link as a URI.
        return dynamicLink.getUri();
    }
}
