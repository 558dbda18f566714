/*
 * Shows one restaurant's header, for the id in Utility.paytm_rid, and offers actions on that
 * restaurant. onCreate either reuses the item RestaurantsActivity holds or asks the server for it,
 * and both paths end in showRestaurant. Server replies come back through callback, where the call
 * tag picks the branch: "1" for the favourite toggle and "2" for the restaurant lookup. The
 * favourite flag lives on the shared item and is flipped only after the server reports success.
 * Other controls share a Firebase short link, open maps or the dialler, and move on to the review,
 * payment and table-booking screens, sending guests (user id "0") to login where an account is
 * needed.
 */
package com.app.hungrez.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.Restorent;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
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

public class PaymentReviewActivity extends AppCompatActivity implements View.OnClickListener, GetResult.MyListener {

    CustPrograssbar custPrograssbar;
    @BindView(R.id.lin_payment)
    LinearLayout linPayment;
    @BindView(R.id.lin_book_table)
    LinearLayout lin_book_table;

    SessionManager sessionManager;
    /**
     * Read once in onCreate from the session; throughout this class an id of "0" is treated as a
     * guest.
     */
    User user;

    ImageView img_back_cart;
    LinearLayout direction_ll, call_rest_ll;
    ImageView img_share, img_favrit;
    TextView txt_for_review, txt_for_two, txt_time;
    ImageView imgrest;
    TextView txt_km_restau;
    TextView txt_address, txt_type, txt_name;
    /**
     * Set from Utility.paytm_rid at the end of onCreate. The share link and the favourite request
     * read it, and both run only from clicks, after onCreate has returned.
     */
    String rID;
    /**
     * Created on the first favourite request and reused while it is still showing; callback
     * cancels it for tag "1".
     */
    ProgressDialog progressDialog;
    RestuarantDataItem restuarantDataItem1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_review);
        // Binds only the BindView fields and the OnClick method; the other views are looked up by
        // hand below.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");
        img_back_cart = findViewById(R.id.img_back_cart);
        direction_ll = findViewById(R.id.direction_ll);
        call_rest_ll = findViewById(R.id.call_rest_ll);
        img_share = findViewById(R.id.img_share);
        img_favrit = findViewById(R.id.img_favrit);
        txt_for_review = findViewById(R.id.txt_for_review);
        txt_for_two = findViewById(R.id.txt_for_two);
        txt_time = findViewById(R.id.txt_time);
        imgrest = findViewById(R.id.imgrest);
        txt_km_restau = findViewById(R.id.txt_km_restau);
        txt_address = findViewById(R.id.txt_address);
        txt_type = findViewById(R.id.txt_type);
        txt_name = findViewById(R.id.txt_name);

        // Reads the item RestaurantsActivity left in its static field. The same object is shared,
        // so favourite changes made here are visible wherever that reference is held. A link or
        // QR code opens this page with only Utility.paytm_rid: the restaurant is then asked for.
        restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;
        // The id comparison also catches a stale item left over from another restaurant: holding
        // rest id 5 while paytm_rid is 8 fetches restaurant 8.
        if (restuarantDataItem1 == null || !restuarantDataItem1.getRestId().equals(Utility.paytm_rid)) {
            getRestorentTop(Utility.paytm_rid);
        } else {
            showRestaurant();
        }

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // generateContentLink builds the long link on the device; Firebase shortens it
                // asynchronously, and the listener runs once that has finished.
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(generateContentLink().toString())).buildShortDynamicLink()
                        .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(Task<ShortDynamicLink> task) {
                                // On success, the share text is the restaurant title plus the
                                // short link, offered through a chooser; on failure, a toast shows
                                // the task's text.
                                if (task.isSuccessful()) {
                                    Uri shortLink = task.getResult().getShortLink();
                                    task.getResult().getPreviewLink();
                                    Log.e("short link firebase", shortLink.toString());

                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("text/plain");

                                    getEmojiByUnicode(0x1F449);
                                    getString(R.string.share_text);
                                    share.putExtra(Intent.EXTRA_TEXT, "" + "Order from " + restuarantDataItem1.getRestTitle() + " on Foodly \n" + shortLink.toString());
                                    startActivity(Intent.createChooser(share, "Share Link"));
                                } else {
                                    Log.e("short link firebase:-", task.toString());
                                    Toast.makeText(PaymentReviewActivity.this, "Try again" + task, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        img_favrit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests go to login instead of sending a favourite request.
                if (user.getId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(PaymentReviewActivity.this, LoginActivity.class));
                } else {
                    // Shows the icon for the state before the request; the switch to the new state
                    // happens in callback, and only after the server answers "true".
                    if (restuarantDataItem1.getISFAVOURITE() == 0) {
                        img_favrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else {
                        img_favrit.setImageResource(R.drawable.ic_favorite);
                    }
                    getRestorentFevrit(rID);
                }
            }
        });

        direction_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                double latitude = Double.parseDouble(restuarantDataItem1.getRestLats());
                double longitude = Double.parseDouble(restuarantDataItem1.getRestLongs());

                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                // %f prints six decimals, so 12.5 and 77.25 give q=loc:12.500000,77.250000.
                String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", latitude, longitude);

                // ACTION_VIEW on this URL lets the system pick a maps app or a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });

        call_rest_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls directly with CALL_PHONE granted, else opens the dialler with the number.
                Intent intent = new Intent(Utility.callAction(PaymentReviewActivity.this));
                intent.setData(Uri.parse("tel:" + restuarantDataItem1.getMobile()));
                startActivity(intent);
            }
        });

        img_back_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this page, unlike onBackPressed, which may open
                // HomeActivity first.
                finish();
            }
        });
        // ReviewActivity and PaytmPaymentActivity read Utility.paytm_rid and their back opens this
        // page again, so they are reached from here and this page gives way to them.
        txt_for_review.setOnClickListener(v -> { startActivity(new Intent(this, ReviewActivity.class)); finish(); });
        findViewById(R.id.lin_paytm).setOnClickListener(v -> { startActivity(new Intent(this, PaytmPaymentActivity.class)); finish(); });

        try {
            rID = Utility.paytm_rid;
        } catch (Exception e) {
            e.printStackTrace();
        }
}

    /**
     * Fills the page from restuarantDataItem1.
     */
    private void showRestaurant() {
        // Needs restuarantDataItem1 to be non-null. It is called from onCreate when the held item
        // matches, and from callback after a tag "2" reply.
        txt_name.setText(restuarantDataItem1.getRestTitle());
        txt_type.setText(restuarantDataItem1.getRestSdesc());
        txt_address.setText(restuarantDataItem1.getRestLandmark());
        txt_km_restau.setText(restuarantDataItem1.getRestDistance());

        // An RestIsopen value of 0 means closed: red text with the opening time and the closed
        // image. Any other value is shown as open, in green.
        if (restuarantDataItem1.getRestIsopen() == 0) {
            txt_time.setText("Closed | Open at " + restuarantDataItem1.getOpen_time());
            txt_time.setTextColor(getResources().getColor(R.color.red));
            imgrest.setImageDrawable(getResources().getDrawable(R.drawable.closedrest));
        } else {
            txt_time.setText("Opened Now");
            txt_time.setTextColor(getResources().getColor(R.color.green));
            imgrest.setImageDrawable(getResources().getDrawable(R.drawable.openrest));
        }


        // The session's currency string is prefixed with no space, so "Rs" and 300 give "Rs300 for
        // two".
        txt_for_two.setText(sessionManager.getStringData(SessionManager.currency) + restuarantDataItem1.getRestCostfortwo() + " for two");
        txt_for_review.setText(restuarantDataItem1.getRestRating() + " Review");

        // Guests always see the empty heart, whatever the item's flag says.
        if (user.getId().equalsIgnoreCase("0")) {
            img_favrit.setImageResource(R.drawable.baseline_favorite_border_24);
        } else {
            if (restuarantDataItem1.getISFAVOURITE() == 0) {
                img_favrit.setImageResource(R.drawable.baseline_favorite_border_24);
            } else {
                img_favrit.setImageResource(R.drawable.ic_favorite);
            }
        }
    }

    /**
     * Asks for the restaurant of rid, as RestaurantsActivity asks for its header. The call tag "2"
     * must match the branch in callback.
     */
    private void getRestorentTop(String rid) {
        // Any exception while filling the body, such as one from the saved address, is only
        // logged, and the request is still sent with whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", sessionManager.getAddress().getLatMap());
            jsonObject.put("longs", sessionManager.getAddress().getLongMap());
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentTop(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // callForLogin runs the call and hands the reply, with this tag, to callback on this
        // activity as the registered listener.
        getResult.callForLogin(call, "2");
    }

 /**
  * Character.toChars returns a surrogate pair for code points above 0xFFFF, so 0x1F449 yields a
  * two-char String.
  */
 public String getEmojiByUnicode(int unicode) {
    return new String(Character.toChars(unicode));
}

    public Uri generateContentLink() {
        // The restaurant id travels as the restId query parameter of the deep link that the short
        // link resolves to.
        String link = "https://foodly.example/?restId=" + rID;

        Uri uri = Uri.parse(link);

        // buildDynamicLink assembles the long link locally from these parameters; nothing goes
        // over the network until buildShortDynamicLink runs in the share handler.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(uri)
                .setDomainUriPrefix("https://links.foodly.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.foodly.customer")
                        .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.foodly.customerapp")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("Foodly")
                        .setDescription("")
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/share.jpeg?alt=media&token=YOUR_TOKEN"))
                        .build())
                .buildDynamicLink();

        return dynamicLink.getUri();
    }

    private void getRestorentFevrit(String rid) {
        // A dialog that is still showing is reused rather than stacked, so quick repeated taps
        // leave a single dialog on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            Log.e("Error", "Show!");
        } else {
            progressDialog = new ProgressDialog(PaymentReviewActivity.this);
            progressDialog.setMessage("Progress...");
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The body carries only uid and rid and no target state; callback flips the local flag
        // when the result is "true".
        Call<JsonObject> call = APIClient.getInterface().getRestorentFavrit(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * ButterKnife's binding routes clicks on only these two ids here; the default branch throws
     * for any other view passed in directly.
     */
    @OnClick({R.id.lin_payment, R.id.lin_book_table})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.lin_payment:
                // Payment is open to guests, while table booking needs a logged-in user.
                startActivity(new Intent(PaymentReviewActivity.this, MakePaymentTableBookingActivity.class));
                break;

            case R.id.lin_book_table:
                if (user.getId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(PaymentReviewActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(PaymentReviewActivity.this, BookTableActivity.class));
                }
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    @Override
    public void onBackPressed() {
        // Resetting Constants.dinein here means a later back press on this page takes the
        // HomeActivity branch.
        if (Constants.dinein) {
            Constants.dinein = false;
            finish();
        } else {
            startActivity(new Intent(PaymentReviewActivity.this, HomeActivity.class).putExtra("refresh", false));
            finish();
        }

    }

    @Override
    public void callback(JsonObject result, String callNo) {

        // Any exception while parsing or updating, including a null result or a missing field, is
        // only logged, and the page stays as it was.
        try {
            if (callNo.equalsIgnoreCase("1")) {
                // The dialog is cancelled before the result is read, so it closes even when the
                // server answers false.
                if (progressDialog != null) {
                    try {
                        progressDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Gson gson = new Gson();
                RestResponse restResponse = gson.fromJson(result.toString(), RestResponse.class);
                // The flag is flipped only on "true". A 1 becomes 0, and any other value becomes
                // 1, on the item shared with RestaurantsActivity.
                if (restResponse.getResult().equalsIgnoreCase("true")) {
                    if (restuarantDataItem1.getISFAVOURITE() == 1) {
                        restuarantDataItem1.setISFAVOURITE(0);
                    } else {
                        restuarantDataItem1.setISFAVOURITE(1);
                    }
                    if (user.getId().equalsIgnoreCase("0")) {
                        img_favrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else if (restuarantDataItem1.getISFAVOURITE() == 0) {
                        img_favrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else {
                        img_favrit.setImageResource(R.drawable.ic_favorite);
                    }
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                // If the reply lists no restaurant, get(0) below throws, the outer catch logs it,
                // and the page stays unfilled.
                Restorent restorent = new Gson().fromJson(result.toString(), Restorent.class);
                if (restorent.getResult().equalsIgnoreCase("true")) {
                    // Kept where the screens this page opens read it.
                    restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1 = restorent.getResultData().getRestuarantData().get(0);
                    showRestaurant();
                }
            }
        } catch (Exception e) {
            Log.e("Error-->", e.toString());
        }


    }
}
