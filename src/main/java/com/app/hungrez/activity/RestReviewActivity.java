/*
 * Shows one restaurant's header details, its review list and a favourite toggle, taking the
 * selected restaurant from the static field RestaurantsActivity.restuarantDataItem1 rather than
 * from the intent. onCreate fills the header from that item and then requests the reviews. The
 * response arrives in callback under tag "5", which parses it into restorentsr, sets the adapter
 * and chooses between the list and the not-found image. A signed-in user's heart tap sends a
 * favourite request tagged "2"; a "true" reply flips ISFAVOURITE on the shared item and redraws
 * the icon.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.adepter.ReviewAdp;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.Restorent;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements GetResult.MyListener so each GetResult created below can hand its JSON reply back
 * through callback, together with the tag that was given to callForLogin.
 */
public class RestReviewActivity extends AppCompatActivity implements GetResult.MyListener {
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
    @BindView(R.id.tab_bt)
    TabLayout tab_bt;
    @BindView(R.id.txt_dining_tab)
    TextView txtDiningTab;
    @BindView(R.id.img_notfound)
    ImageView img_notfound;
    @BindView(R.id.recycler_review)
    RecyclerView recycler_review;
    @BindView(R.id.img_share)
    ImageView img_share;

    SessionManager sessionManager;
    CustPrograssbar custPrograssbar;
    /**
     * Holds the same object as the static RestaurantsActivity field, copied once in onCreate;
     * callback writes the favourite flag through the static field and reads it through this copy,
     * which agree only while the static is not reassigned.
     */
    RestuarantDataItem restuarantDataItem1;
    /**
     * Stays null until a review reply is parsed, so the tab listener checks it because a tab can
     * be picked before the response arrives.
     */
    public Restorent restorentsr;
    /**
     * A user id of "0" is treated as signed out in every check below.
     */
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_review);
        // Must follow setContentView so the annotated fields are looked up in the inflated layout;
        // every listener and setText call below dereferences them.
        ButterKnife.bind(this);
        custPrograssbar=new CustPrograssbar();
        sessionManager=new SessionManager(this);
        user=sessionManager.getUserDetails("");
        // The static field must already be set before this activity starts, since the header reads
        // below call its getters with no null check.
        restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestReviewActivity.this.finish();

            }
        });

        // Tab position 1 always shows the not-found image; any other tab shows the list only when
        // a reply has arrived and holds at least one review.
        tab_bt.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition()==1){
                    img_notfound.setVisibility(View.VISIBLE);
                    recycler_review.setVisibility(View.GONE);
                } else {
                    if(restorentsr!=null){
                        if (restorentsr.getResultData().getReviewData().size()!=0){
                            img_notfound.setVisibility(View.GONE);
                            recycler_review.setVisibility(View.VISIBLE);
                        } else {
                            img_notfound.setVisibility(View.VISIBLE);
                            recycler_review.setVisibility(View.GONE);
                        }
                    } else {
                        img_notfound.setVisibility(View.VISIBLE);
                        recycler_review.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        imgFavrit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to login and no favourite request is made.
                if(user.getId().equalsIgnoreCase("0")){
                    startActivity(new Intent(RestReviewActivity.this, LoginActivity.class));
                } else {
                    if (user.getId().equalsIgnoreCase("0")){
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else {
                        // The icon is drawn from the flag as it stands before the request; the
                        // final icon is set in callback once the server answers "true".
                        if (restuarantDataItem1.getISFAVOURITE()==0){
                            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                        } else {
                            imgFavrit.setImageResource(R.drawable.ic_favorite);
                        }
                    }
                    getRestorentFevrit(RestaurantsActivity.restuarantDataItem1.getRestId());

                }
            }
        });

        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        txtName.setText(""+restuarantDataItem1.getRestTitle());
        txtType.setText(""+restuarantDataItem1.getRestSdesc());
        txtType.setText(""+restuarantDataItem1.getRestSdesc());
        txtAddress.setText(""+restuarantDataItem1.getRestLandmark());
        txtKmRestau.setText(restuarantDataItem1.getRestDistance());
        txtRating.setText(restuarantDataItem1.getRestRating()+"\n Review");
        if(user.getId().equalsIgnoreCase("0")){
            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
        } else {
            if (restuarantDataItem1.getISFAVOURITE()==0){
                imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
            } else {
                imgFavrit.setImageResource(R.drawable.ic_favorite);
            }
        }

        // A closed restaurant is checked first, then the serviceable flag; when both are nonzero
        // txtTime keeps whatever text and colour the layout gave it.
        if(restuarantDataItem1.getRestIsopen()==0){
            txtTime.setText("Not Serviceable");
            txtTime.setTextColor(getResources().getColor(R.color.red));
        } else if (restuarantDataItem1.getIs_serviceable()==0) {
            txtTime.setText("Not Serviceable");
            txtTime.setTextColor(getResources().getColor(R.color.red));
        }

        // The layout manager is attached before the adapter arrives in callback, because
        // RecyclerView lays out no items without one.
        recycler_review.setLayoutManager(new LinearLayoutManager(this));
        getRestorentReview(RestaurantsActivity.restuarantDataItem1.getRestId());


        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The long link is built locally by generateContentLink and then shortened over
                // the network; the listener runs asynchronously once that finishes.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(Uri.parse(generateContentLink().toString()))
                        .buildShortDynamicLink()
                        .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(Task<ShortDynamicLink> task) {
                                // On success the short link is shared as plain text with the
                                // restaurant title through a chooser; on failure the task is
                                // logged and shown in a toast.
                                if (task.isSuccessful()) {
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();
                                    task.getResult().getPreviewLink();
                                    Log.e("short link firebase",shortLink.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    getEmojiByUnicode(0x1F449);
                                    getString(R.string.share_text);
                                    intent.putExtra(Intent.EXTRA_TEXT,  "Order from "+RestaurantsActivity.restuarantDataItem1.getRestTitle()+" on Dinely \n"+shortLink.toString());
                                    startActivity(Intent.createChooser(intent, "Share Link"));
                                } else {
                                    Log.e("short link firebase:-",task+"");
                                    Toast.makeText(RestReviewActivity.this, "Try again"+task, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }


    /**
     * Opens the progress dialog that callback closes, posts {"rid": rid} as JSON, and tags the
     * call "5" so callback routes the reply to the review branch.
     */
    private void getRestorentReview(String rid) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        // If put throws, the catch only logs it and an empty JSON object is still sent.
        try {
            jsonObject.put("rid",rid);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentreview(body);
        GetResult getResult=new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call,"5");
    }

    /**
     * Same request shape as getRestorentReview with the user id added as "uid"; tag "2" routes the
     * reply to the favourite branch of callback.
     */
    private void getRestorentFevrit(String rid) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid",user.getId());
            jsonObject.put("rid",rid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult=new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call,"2");
    }

    /**
     * Dispatches on the tag given to callForLogin, and each branch closes the progress dialog
     * opened by the matching request method. For tag "5" a null result shows the not-found image,
     * while a reply whose result is not "true" leaves the views unchanged.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        if (callNo.equalsIgnoreCase("5")) {
            custPrograssbar.closePrograssBar();
            Gson gson=new Gson();
            if (result!=null){

                // Assigned before the result check, so the tab listener sees this object even when
                // its result is not "true".
                restorentsr = gson.fromJson(result.toString(), Restorent.class);
                if(restorentsr.getResult().equalsIgnoreCase("true")){
                    if (restorentsr.getResultData().getReviewData().size()!=0){
                        img_notfound.setVisibility(View.GONE);
                        recycler_review.setVisibility(View.VISIBLE);
                    } else {
                        img_notfound.setVisibility(View.VISIBLE);
                        recycler_review.setVisibility(View.GONE);
                    }
                    // Replaces any earlier adapter with one built from the newly parsed review
                    // list.
                    recycler_review.setAdapter(new ReviewAdp(this,restorentsr.getResultData().getReviewData()));
                }
            } else {
                img_notfound.setVisibility(View.VISIBLE);
                recycler_review.setVisibility(View.GONE);
            }
        } else   if(callNo.equalsIgnoreCase("2")) {
            custPrograssbar.closePrograssBar();
            RestResponse restResponse = new Gson().fromJson(result.toString(), RestResponse.class);
            if (restResponse.getResult().equalsIgnoreCase("true")) {
                // Example: a flag of 0 becomes 1 here, and the check below then reads 1 through
                // the shared object and draws the filled heart.
                if (restuarantDataItem1.getISFAVOURITE()==1){
                    RestaurantsActivity.restuarantDataItem1.setISFAVOURITE(0);
                } else {
                    RestaurantsActivity.restuarantDataItem1.setISFAVOURITE(1);
                }
                if (restuarantDataItem1.getISFAVOURITE()==0){
                    imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    imgFavrit.setImageResource(R.drawable.ic_favorite);
                }
            }
        }
    }
    /**
     * Character.toChars yields a surrogate pair for code points above 0xFFFF, such as the 0x1F449
     * passed in onCreate, so the returned string has two chars.
     */
    public String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }


    /**
     * Builds the long dynamic link without network access: the deep link carries the selected
     * restaurant id as the restId query parameter (id "12" gives restId=12), wrapped with the
     * domain prefix, Android and iOS app parameters and social preview title and image. The
     * img_share listener shortens the result.
     */
    public Uri generateContentLink() {
        Uri uri = Uri.parse("https://dinely.example/?restId=" +RestaurantsActivity.restuarantDataItem1.getRestId());

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(uri)
                .setDomainUriPrefix("https://links.dinely.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.customer")
                        .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.customerapp")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("Dinely")
                        .setDescription("")
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/dinely.jpeg?alt=media&token=YOUR_STORAGE_TOKEN"))
                        .build())
                .buildDynamicLink();

        return dynamicLink.getUri();
    }
}
