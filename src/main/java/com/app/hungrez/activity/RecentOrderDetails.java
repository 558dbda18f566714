/*
 * Shows one past order and lets the user rate its food and rider. onCreate reads the "oid" and
 * "image_pic" extras, binds the views, attaches listeners and posts the order id to the details
 * endpoint. The answer comes back through callback tagged "1". There it is parsed into
 * orderDetail, the texts are filled, the rating, payment and tracking panels are chosen, the
 * invoice address is kept and the item rows are built. Moving the rider bar posts both ratings
 * tagged "2", and a "true" answer closes the screen. The food bar only stores its value in fields
 * until then.
 */
package com.app.hungrez.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.OrderDetail;
import com.app.hungrez.model.OrderItemsItem;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class RecentOrderDetails extends AppCompatActivity implements GetResult.MyListener {
    @BindView(R.id.img_rest)
    ImageView img_rest;
    @BindView(R.id.img_back_order)
    ImageView imgBack;
    @BindView(R.id.img_call)
    ImageView img_call;
    /**
     * Created in callback once a details response carries a non-empty status history, then handed
     * to the tracking list.
     */
    private TrackingAdapter orderAdp;
    @BindView(R.id.txt_rtitle)
    TextView txtRtitle;
    @BindView(R.id.txt_view_order_summary)
    TextView txt_view_order_summary;
    @BindView(R.id.txt_rlocation)
    TextView txtRlocation;
    @BindView(R.id.customer_name)
    TextView customer_name;
    @BindView(R.id.txt_caddress1)
    TextView txtCaddress;
    @BindView(R.id.txt_orderid)
    TextView txtOrderid;
    @BindView(R.id.txt_order_status)
    TextView txt_order_status;
    @BindView(R.id.txt_order_message)
    TextView txt_order_message;
    @BindView(R.id.rating_bar_delivery_boy)
    MaterialRatingBar rating_bar_delivery_boy;
    @BindView(R.id.rating_bar_food)
    MaterialRatingBar rating_bar_food;
    @BindView(R.id.txtcopy)
    TextView txtcopy;
    @BindView(R.id.trackingid)
    TextView trackingid;
    @BindView(R.id.tracking_ll)
    LinearLayout tracking_ll;
    /**
     * Image path taken from the launching intent; callback appends it to a fixed base address when
     * loading the restaurant picture.
     */
    String rest_img;
    CustPrograssbar custPrograssbar;
    @BindView(R.id.trackingrecycoerview)
    RecyclerView trackingrecycoerview;
    @BindView(R.id.lvl_itmelist)
    LinearLayout lvlItmelist;
    SessionManager sessionManager;
    /**
     * Parsed details response. It stays null until callback handles call "1", and the copy and
     * call listeners read it when tapped.
     */
    private OrderDetail orderDetail;
    @BindView(R.id.ll_paymentStatus)
    LinearLayout ll_paymentStatus;
    @BindView(R.id.txt_payment_status)
    TextView txt_payment_status;
    @BindView(R.id.tv_food_rate)
    TextView tv_food_rate;
    @BindView(R.id.tv_food_rate_info)
    TextView tv_food_rate_info;
    @BindView(R.id.card_delivery_rate)
    CardView card_delivery_rate;
    @BindView(R.id.card_delivery_tracker)
    CardView card_delivery_tracker;
    /**
     * Order id from the "oid" extra. It is sent in both requests and passed on to OrderActivity.
     */
    String oid;
    User user;
    /**
     * Last labels and scores picked on the two bars. The labels stay null and the scores 0 until
     * their bar is moved, and they are sent together by rateTheOrder.
     */
    private String getStrFoodRating;
    private String getStrRiderRating;
    private float getFoodRating;
    private float getRiderRating;

    /**
     * Invoice address taken from the details response; it is null until callback stores it.
     */
    String st_pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_order_details);

        // Must come after setContentView, because the binding looks up the views of the layout
        // that has just been inflated.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();

        // If the launcher left out the extra, oid is null, and org.json then drops the "orderid"
        // key from the request bodies.
        oid = getIntent().getStringExtra("oid");
        rest_img = getIntent().getStringExtra("image_pic");

        // Only this user's id is used, in the rating request.
        user = sessionManager.getUserDetails("");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The status history rows are stacked vertically.
        trackingrecycoerview.setLayoutManager(manager);

        // Queues the invoice with the system DownloadManager. Its notification stays visible while
        // downloading and after completion. Until the details have brought a web address for it
        // the tap does nothing.
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!URLUtil.isNetworkUrl(st_pdf)) return;
                Toast.makeText(RecentOrderDetails.this, "Invoice Downloading", Toast.LENGTH_SHORT).show();

                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(st_pdf);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                downloadManager.enqueue(request);
            }
        });

        // The request runs asynchronously, so the listeners below are attached before any data has
        // arrived.
        getOrdersHistry();

        txt_view_order_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full order summary for the same order id.
                startActivity(new Intent(RecentOrderDetails.this, OrderActivity.class)
                        .putExtra("oid", oid));
            }
        });

        txtcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the third history entry (index 2) is checked. Copying happens only when its
                // tracking id is non-empty and its status is exactly "On Route", the same test
                // callback uses to show tracking_ll.
                if (orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id() != null
                        && !orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id().equals("")
                        && orderDetail.getOrderInfo().getOrder_history().get(2).getOrder_status().equals("On Route")) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // "label" is only the clip's description; the clip text is the tracking id.
                    ClipData clip = ClipData.newPlainText("label", orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id());
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(RecentOrderDetails.this, "Copied !", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rating_bar_food.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Each label covers a half-open band ending at a whole number. 3.0 gives
                // "AVERAGE", 3.5 gives "GOOD" and 0.5 gives "VERY BAD". A value above 5 matches no
                // branch and keeps the previous label. Nothing is sent from here.
                getFoodRating = rating;
                if (rating <= 1) {
                    //Very Bad
                    getStrFoodRating = "VERY BAD";
                } else if (rating <= 2) {
                    //Bad
                    getStrFoodRating = "BAD";
                } else if (rating <= 3) {
                    //Average
                    getStrFoodRating = "AVERAGE";
                } else if (rating <= 4) {
                    //Good
                    getStrFoodRating = "GOOD";
                } else if (rating <= 5) {
                    //Loved It
                    getStrFoodRating = "LOVED IT";
                }
            }
        });

        rating_bar_delivery_boy.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Uses the same bands as the food bar. If the food bar was never moved, the
                // request carries a food score of 0, and org.json leaves out the null food label.
                getRiderRating = rating;
                if (rating <= 1) {
                    //Very Bad
                    getStrRiderRating = "VERY BAD";
                } else if (rating <= 2) {
                    //Bad
                    getStrRiderRating = "BAD";
                } else if (rating <= 3) {
                    //Average
                    getStrRiderRating = "AVERAGE";
                } else if (rating <= 4) {
                    //Good
                    getStrRiderRating = "GOOD";
                } else if (rating <= 5) {
                    //Loved It
                    getStrRiderRating = "LOVED IT";
                }
                // Rating the rider submits both ratings
                rateTheOrder(getFoodRating, getStrFoodRating, getStrRiderRating, getRiderRating);
            }
        });
    }

    /**
     * Builds a JSON body with the user id, the order id and both score/label pairs, then posts it
     * to the rating endpoint. The response returns through callback tagged "2".
     */
    private void rateTheOrder(float getFoodRating, String getStrFoodRating, String getStrRiderRating, float getRiderRating) {
        // Opens the progress dialog that callback closes when the response arrives.
        custPrograssbar.prograssCreate(RecentOrderDetails.this);

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("uid", user.getId());
            jsonObject1.put("orderid", oid);
            jsonObject1.put("rest_rate", getFoodRating);
            jsonObject1.put("rest_text", getStrFoodRating);
            jsonObject1.put("rider_rate", getRiderRating);
            jsonObject1.put("rider_text", getStrRiderRating);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject1.toString());

        Call<JsonObject> call = APIClient.getInterface().getSendRates(requestBody);

        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The tag "2" is how callback tells this response apart from the details response.
        getResult.callForLogin(call, "2");

    }

    /**
     * Posts only the order id. The response comes back to callback tagged "1", which fills the
     * whole screen.
     */
    private void getOrdersHistry() {
        custPrograssbar.prograssCreate(RecentOrderDetails.this);

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("orderid", oid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject1.toString());
        Call<JsonObject> call = APIClient.getInterface().getOrderDetalis(requestBody);

        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {

        try {
            // Closed first, so the dialog goes away even if parsing or filling the views throws
            // below.
            custPrograssbar.closePrograssBar();

            // callNo is the tag given to callForLogin. "1" is the details load and "2" is the
            // rating submission.
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                orderDetail = gson.fromJson(result.toString(), OrderDetail.class);

                // Any "result" value other than "true" (case ignored) leaves the screen unfilled
                // with no message.
                if (orderDetail.getResult().equalsIgnoreCase("true")) {
                    // Concatenating with "" shows a null field as the text "null" instead of
                    // throwing.
                    txtRtitle.setText("" + orderDetail.getOrderInfo().getRestName());
                    txtRlocation.setText("" + orderDetail.getOrderInfo().getRestAddress());

                    txtCaddress.setText("" + orderDetail.getOrderInfo().getCustAddress());

                    // The name and mobile come from the stored session, not from the order
                    // response. For example, "Asha" and "98765" show as "Asha, 98765".
                    customer_name.setText(sessionManager.getUserDetails("").getName() + ", " + sessionManager.getUserDetails("").getMobile());
                    txt_order_status.setText(orderDetail.getOrderInfo().getOStatus());

                    // When rid is "830", the tracker card shows and every rating and payment panel
                    // is hidden, whatever the status.
                    if (orderDetail.getOrderInfo().getRid().equals("830")) {
                        card_delivery_tracker.setVisibility(View.VISIBLE);
                        card_delivery_rate.setVisibility(View.GONE);
                        tv_food_rate.setVisibility(View.GONE);
                        tv_food_rate_info.setVisibility(View.GONE);
                        rating_bar_food.setVisibility(View.GONE);
                        ll_paymentStatus.setVisibility(View.GONE);
                    } else {
                        card_delivery_tracker.setVisibility(View.GONE);

                        // Status checks are case-sensitive. "Completed" shows the food rating,
                        // plus the rider card unless self_pickup is "1". "Cancelled" shows the
                        // payment row with the status text. Any other status hides them all.
                        if (orderDetail.getOrderInfo().getOStatus().equals("Completed")) {
                            ll_paymentStatus.setVisibility(View.GONE);
                            tv_food_rate.setVisibility(View.VISIBLE);
                            tv_food_rate_info.setVisibility(View.VISIBLE);
                            rating_bar_food.setVisibility(View.VISIBLE);
                            if (orderDetail.getOrderInfo().getSelf_pickup().equalsIgnoreCase("1")) {
                                card_delivery_rate.setVisibility(View.GONE);
                            } else {
                                card_delivery_rate.setVisibility(View.VISIBLE);
                            }
                        } else if (orderDetail.getOrderInfo().getOStatus().equals("Cancelled")) {
                            ll_paymentStatus.setVisibility(View.VISIBLE);
                            txt_payment_status.setText(orderDetail.getOrderInfo().getOStatus());
                            tv_food_rate.setVisibility(View.GONE);
                            tv_food_rate_info.setVisibility(View.GONE);
                            rating_bar_food.setVisibility(View.GONE);
                            card_delivery_rate.setVisibility(View.GONE);
                        } else {
                            ll_paymentStatus.setVisibility(View.GONE);
                            tv_food_rate.setVisibility(View.GONE);
                            tv_food_rate_info.setVisibility(View.GONE);
                            rating_bar_food.setVisibility(View.GONE);
                            card_delivery_rate.setVisibility(View.GONE);
                        }
                    }

                    // With a null or empty history, neither the list nor tracking_ll is changed.
                    if (orderDetail.getOrderInfo().getOrder_history() != null && orderDetail.getOrderInfo().getOrder_history().size() != 0) {
                        orderAdp = new TrackingAdapter(RecentOrderDetails.this, orderDetail.getOrderInfo().getOrder_history());
                        trackingrecycoerview.setAdapter(orderAdp);

                        // A size above 2 makes sure get(2) exists; with 3 entries, index 2 is the
                        // last one.
                        if (orderDetail.getOrderInfo().getOrder_history().size() > 2) {
                            if (orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id() != null
                                    && !orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id().equals("")
                                    && orderDetail.getOrderInfo().getOrder_history().get(2).getOrder_status().equals("On Route")) {
                                tracking_ll.setVisibility(View.VISIBLE);
                                trackingid.setText("Tracking ID : " + orderDetail.getOrderInfo().getOrder_history().get(2).getTracking_id());
                            } else {
                                tracking_ll.setVisibility(View.GONE);
                            }
                        } else {
                            tracking_ll.setVisibility(View.GONE);
                        }
                    }

                    // Kept for the invoice click listener; it may be null or not a web address.
                    st_pdf = orderDetail.getOrderInfo().getInvoice_pdf();

                    // The picture comes from the intent's image path, not from the response.
                    Glide.with(RecentOrderDetails.this)
                            .load("https://cdn.example//" + rest_img)
                            .into(img_rest);
                    txtOrderid.setText("" + orderDetail.getOrderInfo().getOrderId());

                    // The same rid test, but ignoring case. INVISIBLE keeps the icon's space in
                    // the layout, unlike GONE.
                    if (orderDetail.getOrderInfo().getRid().equalsIgnoreCase("830")) {
                        img_call.setVisibility(View.INVISIBLE);
                    } else {
                        img_call.setVisibility(View.VISIBLE);
                    }

                    // ACTION_CALL places the call directly, which Android allows only with the
                    // CALL_PHONE permission. The number is read from orderDetail at tap time.
                    img_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + orderDetail.getOrderInfo().getRest_mobile()));
                            startActivity(intent);
                        }
                    });

                    // The item rows are rebuilt from scratch on each successful response.
                    setOrderItems(lvlItmelist, orderDetail.getOrderInfo().getOrderItems());
                }

            } else if (callNo.equalsIgnoreCase("2")) {
                RestResponse restResponse = new Gson().fromJson(result.toString(), RestResponse.class);
                if (restResponse.getResult().equalsIgnoreCase("true")) {
                    // Sets the shared static flag before closing. A non-"true" result leaves the
                    // screen open with no message.
                    Utility.ratesupdat = true;
                    Toast.makeText(RecentOrderDetails.this, "Thank you for your review.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } catch (Exception e) {
            Log.e("Error", "-->" + e.toString());
        }

    }

    /**
     * Clears the container, then inflates one row per item in list order. An empty list leaves it
     * empty.
     */
    private void setOrderItems(LinearLayout lnrView, List<OrderItemsItem> data) {
        lnrView.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // With a null parent, the layout_* attributes on the row's root are ignored when it is
            // added.
            View view = LayoutInflater.from(this).inflate(R.layout.item_orderitem, null);
            TextView txt_title = view.findViewById(R.id.txt_title);
            TextView txt_dec = view.findViewById(R.id.txt_pextra);
            TextView txt_price = view.findViewById(R.id.txt_price);
            LinearLayout ll_descripion = view.findViewById(R.id.ll_price);
            // "0" shows the non-veg icon, and "1" or "2" show the veg icon. Any other value leaves
            // the title without an icon.
            switch (data.get(i).getIsVeg()) {
                case "0":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nonveg, 0, 0, 0);
                    break;
                case "1":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_veg, 0, 0, 0);
                    break;
                case "2":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_veg, 0, 0, 0);
                    break;
            }

            txt_title.setText("" + data.get(i).getItemName());
            txt_dec.setText("" + data.get(i).getItemAddon());

            ll_descripion.setVisibility(View.GONE);
            // The session currency is put directly before the item total, so "₹" and "120" give
            // "₹120".
            txt_price.setText(sessionManager.getStringData(SessionManager.currency) + data.get(i).getItemTotal());
            lnrView.addView(view);
        }

    }

    /**
     * Only the back arrow is routed here; tapping it closes the screen.
     */
    @OnClick({R.id.img_back_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_order:
                finish();
                break;

        }
    }
}
