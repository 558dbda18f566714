/*
 * Shows one restaurant's details, taken from the static item
 * RestaurantsActivity.restuarantDataItem1. It lets the user call the restaurant, open directions,
 * share a link, open the dine-in payment screen and toggle the restaurant as a favourite. onCreate
 * binds the views and reads the item and the signed-in user once. It then fills the text, rating,
 * icon and opening-hours views and wires each button. The favourite toggle posts to the server
 * through GetResult, and the reply returns through callback with call number "2". The callback
 * flips the flag on the shared static item, which is the same object this screen reads. Sharing
 * first builds a long Firebase Dynamic Link, then asks Firebase to shorten it before offering the
 * system share sheet.
 */
package com.app.hungrez.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements GetResult.MyListener so server replies arrive in callback.
 */
public class RestAboutusActivity extends AppCompatActivity implements GetResult.MyListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_favrit)
    ImageView imgFavrit;
    @BindView(R.id.iimg_restorent)
    ImageView iimgRestorent;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_km_restau)
    TextView txtKmRestau;
    @BindView(R.id.txt_rating)
    TextView txtRating;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_fulladdress)
    TextView txtFulladdress;

    @BindView(R.id.txt_serves)
    TextView txtServes;
    @BindView(R.id.txt_openrest)
    TextView txtOpenrest;
    @BindView(R.id.txt_no)
    TextView txt_no;

    @BindView(R.id.lvl_dining)
    LinearLayout lvlDining;
    @BindView(R.id.card_aboutUs)
    CardView card_aboutUs;
    @BindView(R.id.card_dinein)
    CardView card_dinein;
    @BindView(R.id.txt_dining_tab)
    TextView txtDiningTab;
    @BindView(R.id.rating_restau)
    RatingBar rating_restau;
    @BindView(R.id.img_call)
    ImageView img_call;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_direction)
    ImageView img_direction;
    @BindView(R.id.txt_cost)
    TextView txtCost;

    /**
     * Holds the same object as the static RestaurantsActivity.restuarantDataItem1 had when
     * onCreate ran, so a change through either reference is seen through both.
     */
    RestuarantDataItem restuarantDataItem1;
    SessionManager sessionManager;
    CustPrograssbar custPrograssbar;
    /**
     * Loaded from the session in onCreate; the favourite logic treats an id of "0" as not signed
     * in.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_aboutus);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        // The static item must be set before this screen starts; if it is null, the first getter
        // call below throws NullPointerException.
        restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When CALL_PHONE is missing, isPermissionGranted requests it and returns false,
                // so that tap places no call.
                if (isPermissionGranted()) {
                    call_action();
                }
            }
        });

        card_dinein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the payment review screen without passing any extras.
                Intent intent = new Intent(RestAboutusActivity.this, PaymentReviewActivity.class);
                startActivity(intent);
            }
        });

        img_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d(TAG, "onClick: " + restuarantDataItem1.getRestLats());
                // Both coordinates must be numeric strings, or parseFloat throws. Locale.ENGLISH
                // keeps a dot as the decimal separator; for example, 12.5 and 77.25 give
                // "geo:12.500000,77.250000", which ACTION_VIEW hands to a map app.
                float latitude = Float.parseFloat(restuarantDataItem1.getRestLats());
                float longitude = Float.parseFloat(restuarantDataItem1.getRestLongs());
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(i);
            }
        });


        // Prefixing "" turns a null value into the text "null" instead of throwing.
        txtName.setText("" + restuarantDataItem1.getRestTitle());
        txtType.setText("" + restuarantDataItem1.getRestSdesc());
        txtAddress.setText("" + restuarantDataItem1.getRestLandmark());
        txtKmRestau.setText(restuarantDataItem1.getRestDistance());
        // The rating string must parse as a float; the same string is shown with a "Review" line
        // under it.
        rating_restau.setRating(Float.parseFloat(restuarantDataItem1.getRestRating()));
        txtRating.setText(restuarantDataItem1.getRestRating() + "\n Review");
        txtFulladdress.setText("" + restuarantDataItem1.getRestFullAddress());
        txtServes.setText("Serves " + restuarantDataItem1.getRestSdesc());
        // The session's currency symbol goes straight before the cost, so symbol "X" and cost
        // "300" give "X300 for two".
        txtCost.setText(sessionManager.getStringData(SessionManager.currency) + restuarantDataItem1.getRestCostfortwo() + " for two");
        txt_no.setText("" + restuarantDataItem1.getMobile());

        imgFavrit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A user id of "0" sends the tap to the login screen instead of the server.
                if (user.getId().equalsIgnoreCase("0")) {
                    Intent intent = new Intent(RestAboutusActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {

                    // The icon is redrawn from the current flag before the request; it shows the
                    // new state only when callback receives a "true" result.
                    if (user.getId().equalsIgnoreCase("0")) {
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else if (restuarantDataItem1.getISFAVOURITE() == 0) {
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    }else {
                        imgFavrit.setImageResource(R.drawable.ic_favorite);
                    }

                    // The id comes from the static item, which is the same object as
                    // restuarantDataItem1.
                    getRestorentFevrit(RestaurantsActivity.restuarantDataItem1.getRestId());

                }
            }

        });

        // The initial icon is the outline when signed out or when the flag is 0, and filled for
        // any other flag value.
        if (user.getId().equalsIgnoreCase("0")) {
            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
        } else if (restuarantDataItem1.getISFAVOURITE() == 0) {
            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
        }else {
            imgFavrit.setImageResource(R.drawable.ic_favorite);
        }

        // A closed restaurant and an open but unserviceable one both show "Not Serviceable" in red
        // plus a "Close" hours line. Only an open, serviceable one keeps the layout's time text
        // and gets an "Open" line.
        if (restuarantDataItem1.getRestIsopen() == 0) {
            txtTime.setText("Not Serviceable");
            txtTime.setTextColor(getResources().getColor(R.color.red));
            // A null or "00:00:00" evening opening time means there is no evening slot, so only
            // the first range is shown. Otherwise the text reads like "Close | 09:00:00 - 14:00:00
            // ,18:00:00 - 22:00:00".
            if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                txtOpenrest.setText("Close | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
            } else {
                txtOpenrest.setText("Close | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
            }


        } else if (restuarantDataItem1.getIs_serviceable() == 0) {
            txtTime.setText("Not Serviceable");
            txtTime.setTextColor(getResources().getColor(R.color.red));
            if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                txtOpenrest.setText("Close | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
            } else {
                txtOpenrest.setText("Close | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
            }
        } else {
            if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                txtOpenrest.setText("Open | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
            } else {
                txtOpenrest.setText("Open | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
            }

        }


        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Builds the long link locally, then asks Firebase to shorten it; the completion
                // listener runs when that request finishes.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(Uri.parse(generateContentLink().toString()))
                        .buildShortDynamicLink()
                        .addOnCompleteListener((new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // On success, the short link and the restaurant title go into a
                                // plain-text share chooser. On failure, the task's description is
                                // logged and shown in a toast.
                                if (task.isSuccessful()) {
                                    Uri ShortLink = task.getResult().getShortLink();
                                    Uri flowLink = task.getResult().getPreviewLink();
                                    Log.e("short link firebase", ShortLink.toString());

                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String bodyText = getEmojiByUnicode(0x1F449);
                                    String body = getString(R.string.share_text);
                                    intent.putExtra(Intent.EXTRA_TEXT, "Order from " + RestaurantsActivity.restuarantDataItem1.getRestTitle() + " on FoodApp " + "\n" + ShortLink.toString());
                                    startActivity(Intent.createChooser(intent, "Share Link"));

                                } else {
                                    Log.e("short link firebase:-", task.toString());
                                    Toast.makeText(RestAboutusActivity.this, "Try again" + task, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

            }
        });


    }

    @SuppressLint("MissingPermission")
    private void call_action() {
        // Called only after isPermissionGranted returns true, which is why the missing-permission
        // warning is suppressed here.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // The stored mobile number is dialled as given, and ACTION_CALL places the call directly
        // rather than opening the dialer first.
        callIntent.setData(Uri.parse("tel:" + restuarantDataItem1.getMobile()));
        startActivity(callIntent);

    }


    public boolean isPermissionGranted() {
        // Runtime permissions exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;

            } else {
                Log.v("TAG", "Permission is revoked");
                // Request code 1 identifies this request in any permission result. The method
                // still returns false, so the caller does not call now.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }

    }


    /**
     * Character.toChars returns two chars for code points above 0xFFFF, so the result may be a
     * surrogate pair rather than a single char.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Builds the long link without any network call. The restaurant id travels in the restId query
     * parameter of the deep link, and the social parameters set the preview title and image shown
     * when the link is shared.
     */
    public Uri generateContentLink() {
        Uri baseUrl = Uri.parse("https://foodapp.example/?restId=" + RestaurantsActivity.restuarantDataItem1.getRestId());
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(baseUrl)
                .setDomainUriPrefix("https://links.foodapp.example/")
                // Open links with this app on Android
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.foodapp").build())
                        // Open links with the iOS app
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.foodapp.ios").setAppStoreId("YOUR_APP_STORE_ID").build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder().setTitle("FoodApp")
                                .setDescription("")
                                .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/share.jpeg?alt=media&token=YOUR_TOKEN"))
                                .build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink.getUri();
        return dynamicLinkUri;


    }


    /**
     * Sends the user id and restaurant id as a JSON body. The reply returns through callback under
     * call number "2", which also closes the progress dialog opened here.
     */
    private void getRestorentFevrit(String rid) {
        custPrograssbar.prograssCreate(RestAboutusActivity.this);

        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares a checked JSONException; if it fails, the body is sent with
        // whatever keys were already added.
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<JsonObject> loginCall = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(RestAboutusActivity.this);
        // The "2" tag must match the check in callback, or the reply is not handled.
        getResult.callForLogin(loginCall, "2");

    }


    @Override
    public void callback(JsonObject result, String callNo) {

        if (callNo.equalsIgnoreCase("2")) {
            custPrograssbar.closePrograssBar();
            Gson gson = new Gson();
            RestResponse restResponse = gson.fromJson(result.toString(), RestResponse.class);
            // Only a "true" result flips the flag; any other result leaves the flag and icon
            // unchanged, though the progress dialog has already been closed.
            if (restResponse.getResult().equalsIgnoreCase("true")) {

                // The flag is read through the field and written through the static reference, and
                // both point to the same item. A value of 1 becomes 0, and 0 or any other value
                // becomes 1.
                if (restuarantDataItem1.getISFAVOURITE() == 1) {
                    RestaurantsActivity.restuarantDataItem1.setISFAVOURITE(0);
                } else {
                    RestaurantsActivity.restuarantDataItem1.setISFAVOURITE(1);
                }

                if (restuarantDataItem1.getISFAVOURITE() == 0) {
                    imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    imgFavrit.setImageResource(R.drawable.ic_favorite);
                }

            }

        }
    }
}
