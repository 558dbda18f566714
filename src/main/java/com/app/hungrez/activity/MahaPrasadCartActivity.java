/*
 * Runs a cart and checkout screen. It shows the cart stored on the device and asks the server for
 * cart, delivery-charge and deliverability data. It then places the order through the payment
 * gateway the user picks. Every request goes through GetResult with a call code, and every answer
 * arrives in callback, which branches on that code. The main path is txt_process,
 * bottonPaymentList, checkDeliverableFinalPlace (code "10"), AsyncTaskRunner, orderPlace (code
 * "2"), and then a gateway step or the order tracker. State passes through fields such as total,
 * cart, ayodhyaModel, ooid and payment_gateway, and through static fields on Utility, Constants
 * and SessionManager.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.app.hungrez.R;
import com.app.hungrez.Service.TimeJobIntentService;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.Address;
import com.app.hungrez.model.CCAvenueModel;
import com.app.hungrez.model.Cart;
import com.app.hungrez.model.Deliverable;
import com.app.hungrez.model.EaseBuzzTransactionData;
import com.app.hungrez.model.EasseBuzzData;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.PaymentItem;
import com.app.hungrez.model.PetPujaResponse.PetPujaResponseModel;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.Tips;
import com.app.hungrez.model.UnavailableItems;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.APIClientCCAvenue;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.ccavenue.indiasdk.AvenueOrder;
import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.AvenuesTransactionCallback;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as the listener for every GetResult call it starts, and as the callback target of the
 * CCAvenue SDK transaction that callBacktoSDK starts.
 */
public class MahaPrasadCartActivity extends AppCompatActivity implements GetResult.MyListener, AvenuesTransactionCallback {

    /**
     * Cart list adapter. Whenever a deliverability response marks items as unavailable, a new
     * instance replaces it, so do not keep a reference to an older one.
     */
    public ProductDataCartAdp adapter;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.lvl_addaadress)
    LinearLayout lvlAddaadress;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.lvl_del_add)
    LinearLayout lvlDelAdd;
    @BindView(R.id.txt_itemtotal)
    TextView txtItemtotal;
    @BindView(R.id.lvl_discount)
    LinearLayout lvlDiscount;
    @BindView(R.id.txt_total)
    TextView txtTotals;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    /**
     * Progress overlay. Most requests open it, and the matching callback branch closes it.
     */
    CustPrograssbar custPrograssbar;
    @BindView(R.id.txt_dcharge)
    TextView txtDcharge;
    @BindView(R.id.lvl_total)
    LinearLayout lvlTotal;
    @BindView(R.id.lvl_main)
    LinearLayout lvlMain;
    SessionManager sessionManager;
    MyAddress myAddress;
    User user;
    @BindView(R.id.lvl_bottom)
    LinearLayout lvlBottom;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.lvl_notlogin)
    LinearLayout lvlNotlogin;
    @BindView(R.id.lvl_addAddressNextStep)
    LinearLayout lvlAddressNext;
    BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set to the newest instance in onCreate and returned by getInstance. Nothing in this class
     * clears it, so it can still point at a finished screen.
     */
    public static MahaPrasadCartActivity activity;
    /**
     * Parsed answer to call "1", holding restaurant data and payment items. It stays null until
     * that answer arrives, and the checkout click reads it.
     */
    Cart cart;
    /**
     * Parsed answer to call "11", the delivery-charge request. orderPlace reads its first charges
     * entry for d_charge and d_distance, so that answer must come before an order is placed.
     */
    private Cart ayodhyaModel;
    @BindView(R.id.txt_item_viewll)
    TextView txt_item_viewll;
    @BindView(R.id.frame_coupon)
    FrameLayout imgCoopncode;
    @BindView(R.id.txt_couponId)
    TextView txt_couponId;
    @BindView(R.id.d_dis)
    TextView d_dis;
    @BindView(R.id.txt_discount)
    TextView txtDiscount;
    @BindView(R.id.txt_itemtotal_cut)
    TextView txt_itemtotal_cut;
    @BindView(R.id.txt_waayusaving)
    TextView txt_waayusaving;
    @BindView(R.id.srcollview)
    NestedScrollView srcollview;
    @BindView(R.id.coupon_linear_layout)
    LinearLayout couponLinearLayout;
    @BindView(R.id.view_more_coupon)
    TextView ViewMoreCoupon;
    @BindView(R.id.img_back_cart)
    ImageView mImgBack;
    @BindView(R.id.couponcodetxt)
    TextView couponcodetxt;
    /**
     * Order id from the order placement answer (code "2"). updatestatus sends it after an Easebuzz
     * payment succeeds.
     */
    String ooid = "";
    /**
     * Gateways offered in the payment sheet, replaced by the list in the cart answer. Each entry
     * decides a drawn row, its title and the mode string passed on.
     */
    List<PaymentItem> paymentList = new ArrayList<>();
    /**
     * These two are filled only while bottonPaymentList draws a row titled "CCAvenue", and
     * callBacktoSDK reads them.
     */
    String CC_ACCESS_CODE = "";
    String CC_MERCHANT_ID = "";
    /**
     * Amount to pay, set by the delivery-charge answer. It is sent as product_total, handed to the
     * gateway screens and logged to analytics.
     */
    double total = 0;

    double gst = 0;
    double totaldis = 0;
    ArrayList<Integer> getQuantity = null;
    /**
     * Ids of the cart rows read at start-up. The deliverability checks send them joined with
     * commas as item_ids.
     */
    ArrayList<String> getMenuItemID;
    public MyHelper myHelper;
    List<MenuitemDataItem> itemList;
    /**
     * Sent as product_subtotal and to the coupon screen as amount. It is also compared with the
     * restaurant minimum before the payment sheet opens.
     */
    double itemtotal = 0;
    double discountTotal = 0;
    double cal_percent;
    /**
     * Sent with the order as self_pickup.
     */
    int self_delivery = 0;
    double savingamt = 0;
    double totalmrp = 0;
    /**
     * Coupon amount sent as cou_amt when the session coupon flag is set to a value other than 1.
     */
    double discount_api_send_data = 0;
    double actualItemPrice = 0;
    /**
     * Sent as payment_status. It is "Pending" when a gateway collects the money after the order
     * exists, and "Success" for cash or an already completed payment.
     */
    String pyament_status_mode = "Success";
    /**
     * Chooses what follows a successful order answer. 1 opens the CCAvenue screen, 2 starts the
     * Easebuzz flow, and 0 completes the order directly.
     */
    int payment_gateway = 0;
    private double getTotalDiscount_per;
    private String getDiscountPercentage;

    final int REQUEST_CODE = 101;
    private static final String WORK_TAG = "timeWorkTag";
    String strImei = "45697";
    private static String getIMEI;
    ArrayList<Double> getDiscount = null;
    /**
     * Mode string chosen in the payment sheet. The "10" answer and onResume read it, and it is
     * null until the user picks a gateway.
     */
    private String getPaymentMode;
    /**
     * Sent as tax and gst when set. When null, both are sent as the string "0".
     */
    private Double sumofGst;
    String appversionName = "", appversionCode = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    boolean isCelebrationFlag = false;
    private static final DecimalFormat df = new DecimalFormat("0.00");

    String getItemId, getItemName, getNote;
    List<Tips> tipsList;
    String restLatitude, restLongitude, rid, restName, restAddr, restContactInfo;
    /**
     * Sent with the order as wall_amt.
     */
    double tempWallet = 0;

    private RequestQueue mRequestQueue;
    private JsonObjectRequest mStringRequest;
    private ActivityResultLauncher<Intent> pweActivityResultLauncher;

    /**
     * Gateway entry handed as "detail" to the Razorpay, Paypal, Stripe and SenangPay screens.
     * After the sheet is built it holds the last drawn entry, and a tap resets it to the chosen
     * one.
     */
    private PaymentItem paymentItem;
    /**
     * Items the server refuses for this address, taken from the "4" or "10" answer. A non-empty
     * list blocks checkout in onClick.
     */
    ArrayList<UnavailableItems> unavailableItems;

    int pposition = 0;

    /**
     * Sent as total_discount with the order and passed to the coupon screen as currentmaxdis.
     */
    double temresdis;

    /**
     * Part of the CCAvenue SDK callback interface. This method and the two below only log, so the
     * order status is not changed from here.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {
        Log.d("ContentValues", "onTransactionResponse bundle: " + bundle);
    }

    @Override
    public void onErrorOccurred(String message) {
        Log.d("ContentValues", "onTransactionResponse onErrorOccurred: " + message);
    }

    @Override
    public void onCancelTransaction(String message) {
        Log.d("ContentValues", "onTransactionResponse onCancelTransaction: " + message);
    }

    /**
     * Returns the instance stored in onCreate, or null if none has been created yet.
     */
    public static MahaPrasadCartActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maha_prasad_cart);
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout that call inflated.
        ButterKnife.bind(this);
        activity = this;
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The version name is later sent as app_version with the order. If the package lookup
        // fails, both version strings stay empty.
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            String version = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            appversionName = version;
            appversionCode = String.valueOf(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {

            // Result launchers must be registered before the activity starts, which is why this is
            // done in onCreate and not in the click path that launches the Easebuzz kit.
            pweActivityResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // The Easebuzz kit returns the extras "result" and "payment_response".
                            // With no data nothing happens, and the order stays as it was placed.
                            Intent data = result.getData();
                            if (data != null) {
                                String message = data.getStringExtra("result");
                                String payment_response = data.getStringExtra("payment_response");

                                Log.i("EasseBuzz", "-->" + message + "--" + payment_response);
                                try {
                                    // On success, the transaction id, gateway payment id and
                                    // debited amount go into Utility statics for updatestatus,
                                    // whose "105" answer shows the thank-you dialog. A null
                                    // message or bad JSON ends in the catch, which only logs.
                                    if (message.equalsIgnoreCase("payment_successfull")) {
                                        Toast.makeText(MahaPrasadCartActivity.this, "Transaction Successful", Toast.LENGTH_SHORT).show();
                                        JSONObject jsonObject = new JSONObject(payment_response);
                                        Utility.tragectionID = jsonObject.getString("txnid");
                                        Utility.ccid = jsonObject.getString("easepayid");
                                        Utility.netamountdebit = jsonObject.getString("net_amount_debit");
                                        custPrograssbar.prograssCreate(MahaPrasadCartActivity.this);
                                        updatestatus("Success", "Easebuzz");
                                        Log.i("EasseBuzz", "-->" + Utility.tragectionID + "--" + Utility.ccid);
                                    } else {
                                        Toast.makeText(MahaPrasadCartActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Log.i("EasseBuzz", e.toString());
                                }
                            }
                        }
                    }
            );


            // Because this runs after ButterKnife.bind, it replaces the listener bound to
            // onClickback for this view, so taps go through onBackPressed. The same listener is
            // set again a few lines below.
            mImgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            myAddress = sessionManager.getAddress();

            // A user id of "0" is treated as a guest: the checkout bar is hidden and the login
            // prompt shown.
            user = sessionManager.getUserDetails("");
            if (user.getId().equalsIgnoreCase("0")) {
                lvlBottom.setVisibility(View.GONE);
                lvlNotlogin.setVisibility(View.VISIBLE);
            }

            mImgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            myHelper = new MyHelper(this);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
            recyclerCart.setLayoutManager(linearLayoutManager2);
            itemList = new ArrayList<>();
            // Cart rows are read from the local database through MyHelper, so the empty list made
            // on the line above is discarded.
            itemList = myHelper.getCData();

            getMenuItemID = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                getMenuItemID.add(itemList.get(i).getId());
            }

            System.out.println("cartdata" + itemList);

            // There is no unavailable list yet. The deliverability answers replace this adapter
            // with one that carries that list.
            adapter = new ProductDataCartAdp(this, itemList, null);
            recyclerCart.setItemAnimator(new DefaultItemAnimator());
            recyclerCart.setAdapter(adapter);
            // A non-empty cart shows the address section. A saved address (non-null type) shows
            // the totals; otherwise the step to pick an address is shown in their place.
            if (itemList.size() != 0) {
                lvlDelAdd.setVisibility(View.VISIBLE);
                if (sessionManager.getAddress().getType() != null) {
                    lvlTotal.setVisibility(View.VISIBLE);
                    lvlAddressNext.setVisibility(View.GONE);
                } else {
                    lvlTotal.setVisibility(View.GONE);
                    lvlAddressNext.setVisibility(View.VISIBLE);
                }
                lvlMain.setVisibility(View.VISIBLE);
                // Restaurant id, name and location come from the first row only, so all rows are
                // taken to belong to one restaurant.
                rid = itemList.get(0).getRid();
                restName = itemList.get(0).getRtitel();
                restAddr = itemList.get(0).getRlocation();
                restContactInfo = "";
                if (myAddress.getType() != null) {
                    Log.i("Address1", myAddress.getLatMap() + "--" + myAddress.getLongMap());
                    txtType.setText("" + myAddress.getType());
                    txtAddress.setText(myAddress.getHno() + "," + myAddress.getLandmark() + "," + myAddress.getAddress());
                } else {
                    Log.i("login", String.valueOf(sessionManager.getBooleanData(SessionManager.login)));
                    // With no address type, a logged-in user sees the landmark and address text
                    // and the pick-address step. A logged-out user loses the address and totals
                    // and sees the login prompt.
                    if (sessionManager.getBooleanData(SessionManager.login)) {
                        try {
                            if (myAddress.getType() != null) {
                                txtType.setText("" + myAddress.getType());
                                txtAddress.setText(myAddress.getHno() + "," + myAddress.getLandmark() + "," + myAddress.getAddress());
                                lvlTotal.setVisibility(View.VISIBLE);
                                lvlAddressNext.setVisibility(View.GONE);
                            } else {
                                txtType.setText("" + myAddress.getLandmark());
                                txtAddress.setText("" + myAddress.getAddress());
                                lvlTotal.setVisibility(View.GONE);
                                lvlAddressNext.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            Log.i("addresstype", e.toString());
                        }

                    } else {
                        lvlDelAdd.setVisibility(View.GONE);
                        lvlTotal.setVisibility(View.GONE);
                        lvlNotlogin.setVisibility(View.VISIBLE);
                    }
                }
                // Request "1". Its answer fills cart, the payment list and the title.
                getHome(rid);

            } else {
                // Empty cart: hide every section and clear the session coupon flag so no coupon
                // carries over to a later cart.
                lvlDelAdd.setVisibility(View.GONE);
                lvlTotal.setVisibility(View.GONE);
                lvlMain.setVisibility(View.GONE);
                sessionManager.setIntData(SessionManager.coupon, 0);
            }

            // Opens the coupon list with the restaurant, the item total and the current discount.
            // dinein 1 is passed here, but the frame_coupon click does not pass it.
            findViewById(R.id.view_more_coupon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(new Intent(MahaPrasadCartActivity.this, CoupunActivity.class)
                            .putExtra("rid", rid).putExtra("amount", itemtotal).putExtra("currentmaxdis", temresdis).putExtra("dinein",1));
                }
            });

            // Works as a toggle. With a coupon flag set, it clears that flag and the applied
            // coupon id; otherwise it opens the coupon list like the link above.
            findViewById(R.id.remove_coupon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                        sessionManager.setIntData(SessionManager.coupon, 0);
                        sessionManager.setIntData(SessionManager.applied_couponId, 0);
                    }else {
                        Math.round(total);
                        startActivity(new Intent(MahaPrasadCartActivity.this, CoupunActivity.class)
                                .putExtra("rid", rid).putExtra("amount", itemtotal).putExtra("currentmaxdis", temresdis).putExtra("dinein",1));
                    }
                }
            });


        } catch (Exception e) {

        }
        // Any exception in the setup above is swallowed, so this scheduling and the two requests
        // below still run, even for an empty cart where rid is null. WorkManager raises a periodic
        // interval below its 15-minute minimum to 15 minutes, so 10 is not the period actually
        // used.
        PeriodicWorkRequest timeWork = new PeriodicWorkRequest.Builder(TimeJobIntentService.class, 10, TimeUnit.MINUTES)
                .addTag(WORK_TAG)
                .setInputData(new Data.Builder().putString("rid", rid).build())
                .build();
        // One worker under this name: a new cart visit replaces the one scheduled before.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, timeWork);
        // Screen id "1" records opening the cart; "2" is sent later, when a payment method goes
        // ahead. Both requests start together, so their answers ("9" and "11") may arrive in
        // either order.
        cartVisit("1");
        calculateDeliveryCharge();
    }


    /**
     * Posts the user, restaurant and screen id. The "9" answer only closes the progress overlay.
     */
    private void cartVisit(String screen_id) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user.getId());
            jsonObject.put("rest_id", rid);
            jsonObject.put("screen_id", screen_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomejSON", jsonObject.toString());
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().eCartVisitUser(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "9");
    }


    /**
     * Asks for the restaurant's cart data at the saved address coordinates. The answer arrives as
     * call "1".
     */
    private void getHome(String id) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", id);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomejSON", jsonObject.toString());
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().getcartData(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * Loads the user's saved addresses. Call "3" then opens the selection sheet or, when there are
     * none, the add-address prompt.
     */
    private void getAddress() {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().addressList(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "3");
    }

    /**
     * Same request as checkDeliverable but tagged "10", so its answer continues into payment with
     * the mode saved here. item_ids joins the ids with commas and drops the last comma:
     * ["12","40"] gives "12,40", and an empty list gives "".
     */
    private void checkDeliverableFinalPlace(String id, String paymentMode) {
        getPaymentMode = paymentMode;
        String itemsListString = "";
        if (getMenuItemID.size() > 0) {
            StringBuilder commaSepValueBuilder = new StringBuilder();
            for (String str : getMenuItemID) {
                commaSepValueBuilder.append(str).append(",");
            }
            commaSepValueBuilder.deleteCharAt(commaSepValueBuilder.length() - 1);
            itemsListString = commaSepValueBuilder.toString();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", id);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("item_ids", itemsListString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().checkDeliverable(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "10");
    }

    /**
     * Deliverability check tagged "4". Its answer only marks refused items and toggles the total
     * section; it never starts payment. Nothing is sent while getMenuItemID is null.
     */
    private void checkDeliverable(String id) {
        if (getMenuItemID != null) {
            String itemsListString = "";
            if (getMenuItemID.size() > 0) {
                StringBuilder commaSepValueBuilder = new StringBuilder();
                for (String str : getMenuItemID) {
                    commaSepValueBuilder.append(str).append(",");
                }
                commaSepValueBuilder.deleteCharAt(commaSepValueBuilder.length() - 1);
                itemsListString = commaSepValueBuilder.toString();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("rid", id);
                jsonObject.put("lats", myAddress.getLatMap());
                jsonObject.put("longs", myAddress.getLongMap());
                jsonObject.put("item_ids", itemsListString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
            Call<JsonObject> call = APIClient.getInterface().checkDeliverable(req);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "4");
        }
    }

    /**
     * Requests the distance-based delivery charge for the saved coordinates. Call "11" sets total
     * and the fee rows.
     */
    private void calculateDeliveryCharge() {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().e_get_distance_charges(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "11");
    }

    /**
     * Shows the saved addresses in a bottom sheet stored in the mBottomSheetDialog field, so that
     * tapping an address row can close it.
     */
    public void selectLocation(Context mCtx, List<MyAddress> addresseArrayList) {
        mBottomSheetDialog = new BottomSheetDialog(mCtx);
        View sheetView = ((Activity) mCtx).getLayoutInflater().inflate(R.layout.cust_address_select, null);
        RecyclerView rv_list = sheetView.findViewById(R.id.rv_list);
        TextView txt_addaddress = sheetView.findViewById(R.id.txt_addaddress);

        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AdepterAddress adepterAddress = new AdepterAddress(this, addresseArrayList);
        rv_list.setAdapter(adepterAddress);

        txt_addaddress.setOnClickListener(view -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // If GPS is off on a device that has GPS, a logged-in user gets the enable-location
            // prompt and the sheet closes. For a logged-out user the tap does nothing.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(this)) {
                if (sessionManager.getBooleanData(SessionManager.login)) {
                    Utility.enableLoc(this);
                    mBottomSheetDialog.cancel();
                }

            } else {
                // These Utility flags tell the map screen that it was opened from the cart to add
                // a new address. onResume later reads newAddress.
                Utility.bcksource = "cart";
                Utility.newAddress = 1;
                Utility.changeAddress = true;
                Utility.checkOutAddress = true;


                Log.i("AddressLatLong", sessionManager.getAddress().getLatMap() + "--" + sessionManager.getAddress().getLongMap());
                // Coordinates are parsed from the saved address strings, so a missing or
                // non-numeric value throws NumberFormatException here. The cart is then finished,
                // and the user must open it again afterwards.
                startActivity(new Intent(this, MapActivity.class).putExtra("lat", Double.parseDouble(sessionManager.getAddress().getLatMap()))
                        .putExtra("long", Double.parseDouble(sessionManager.getAddress().getLongMap()))
                        .putExtra("address", sessionManager.getAddress().getAddress())
                        .putExtra("userPrimaryAdd", txtType.getText().toString())
                        .putExtra("userSecondaryAdd", txtAddress.getText().toString())
                        .putExtra("is_primary", "0").putExtra("atype", ""));
                Constants.opencart = false;
                finish();
            }

        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.show();
    }

    /**
     * Returns the mean of the values, or 0.0 for an empty list: [10.0, 20.0, 30.0] gives 60.0 / 3
     * = 20.0. A null element throws when unboxed.
     */
    private double calculateAverage(ArrayList<Double> marks) {
        Double sum = 0.0;
        if (!marks.isEmpty()) {
            for (Double mark : marks) {
                sum += mark;
            }
            return sum / marks.size();
        }
        return sum;
    }

    /**
     * Clears Constants.opencart and finishes, without the deep-link check that onBackPressed
     * makes.
     */
    @OnClick(R.id.img_back_cart)
    public void onClickback(View view) {
        Constants.opencart = false;
        finish();
    }

    /**
     * Only the ids listed in the annotation are routed here by ButterKnife. Any id that no case
     * matches throws IllegalStateException.
     */
    @OnClick({R.id.btn_login, R.id.btn_addaddres, R.id.lvl_addAddressNextStep, R.id.txt_change, R.id.txt_process, R.id.frame_coupon, R.id.txt_viewll})
    public void onClick(View view) {
        switch (view.getId()) {
            // Adding an address leaves the cart. newAddress and bcksource tell the map screen
            // where the user came from, and this screen finishes.
            case R.id.btn_addaddres:
                Utility.newAddress = 1;
                Utility.bcksource = "cart";
                startActivity(new Intent(this, MapActivity.class));
                Constants.opencart = false;
                finish();
                break;

            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;

            case R.id.lvl_addAddressNextStep:
                getAddress();
                break;

            case R.id.lvl_storeclose:
                Constants.opencart = false;
                finish();
                break;

            case R.id.txt_viewll:
                srcollview.fullScroll(View.FOCUS_DOWN);
                break;

            // A set coupon flag is cleared on tap, but the applied coupon id is kept. Otherwise
            // the coupon list opens with the current item total and discount.
            case R.id.frame_coupon:
                if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                    sessionManager.setIntData(SessionManager.coupon, 0);

                } else {
                    Math.round(total);
                    System.out.println("total " + itemtotal);
                    startActivity(new Intent(this, CoupunActivity.class)
                            .putExtra("rid", rid).putExtra("amount", itemtotal).putExtra("currentmaxdis", temresdis));
                }
                break;

            case R.id.txt_process:

                // Items the server reported as unavailable block the checkout
                if (unavailableItems != null && unavailableItems.size() > 0) {
                    ArrayList<String> itemlistname = new ArrayList<>();
                    ArrayList<String> itemIds = new ArrayList<>();
                    // Reads the cart fresh from the database and collects the title of every row
                    // whose id matches a refused id. For example, refused id "40" and a row with
                    // id "40" titled "Dal" adds "Dal". Checkout stays blocked even when no row
                    // matches.
                    List<MenuitemDataItem> itemList = myHelper.getCData();
                    for (int i = 0; i < itemList.size(); i++) {
                        for (int j = 0; j < unavailableItems.size(); j++) {
                            if (itemList.get(i).getId().equals(unavailableItems.get(j).getId())) {
                                itemlistname.add(itemList.get(i).getTitle());
                            }
                        }
                    }
                    if (itemlistname.size() > 0) {
                        StringBuilder commaSepValueBuilder = new StringBuilder();
                        for (String str : itemlistname) {
                            commaSepValueBuilder.append(str).append(",");
                        }
                        commaSepValueBuilder.deleteCharAt(commaSepValueBuilder.length() - 1);
                        String itemNames = commaSepValueBuilder.toString();
                        AlertDialog alert = new AlertDialog.Builder(MahaPrasadCartActivity.this)
                                .setTitle("Alert")
                                .setMessage(itemNames + " is not available at this moment , please remove from the cart")
                                .setPositiveButton("Yes", (dialog, whichButton) -> {
                                    dialog.dismiss();
                                    // Confirming only closes the dialog and refreshes the cart
                                    // counter on HomeActivity. Removing the items is left to the
                                    // user.
                                    HomeActivity.getInstance().cartCounter();
                                })
                                .create();
                        alert.show();
                    }
                    return;
                }

                // cart comes from call "1", so this needs that answer. The sheet opens only when
                // the restaurant minimum, parsed as a number, is at most itemtotal: a minimum of
                // "99" with itemtotal 120 opens it, while 80 shows the warning.
                if (cart.getRestuarantData().get(0).getRestMorder() != null
                        && Double.parseDouble(cart.getRestuarantData().get(0).getRestMorder()) <= itemtotal) {
                    bottonPaymentList();
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText("Minimum order amount " + cart.getRestuarantData().get(0).getRestMorder())
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }


                break;

            case R.id.txt_change:
                getAddress();
                break;


            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Draws one row per gateway in paymentList. A tap stores the gateway id in Utility.paymentId
     * and starts the final deliverability check with a mode string. The local dialog hides the
     * field of the same name, so the address sheet is a separate object.
     */
    public void bottonPaymentList() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.custome_payment, null);
        LinearLayout lvl_list = sheetView.findViewById(R.id.lvl_list);
        TextView txt_total = sheetView.findViewById(R.id.txt_total);
        // Shows total, the amount set by call "11", with the currency taken from the session.
        txt_total.setText("item total " + sessionManager.getStringData(SessionManager.currency) + total);
        for (int i = 0; i < paymentList.size(); i++) {
            LayoutInflater ltInflater = LayoutInflater.from(MahaPrasadCartActivity.this);
            paymentItem = paymentList.get(i);
            View item = ltInflater.inflate(R.layout.custome_paymentitem, null, false);
            ImageView img_icon = item.findViewById(R.id.img_icon);
            TextView txt_title = item.findViewById(R.id.txt_title);
            TextView txt_subtitel = item.findViewById(R.id.txt_subtitel);
            int finalI = i;

            txt_title.setText("" + paymentList.get(i).getmTitle());
            txt_subtitel.setText("" + paymentList.get(i).getSubtitle());
            if (paymentList.get(i).getmTitle().equalsIgnoreCase("CCAvenue")) {
                CC_ACCESS_CODE = paymentList.get(i).getAccess_code();
                CC_MERCHANT_ID = paymentList.get(i).getMerchant_id();

            }

            Glide.with(this)
                    .load("https://master.cartapp.example//" + paymentList.get(i).getmImg())
                    .thumbnail(Glide.with(this).load(R.drawable.animationbg))
                    .into(img_icon);
            item.setOnClickListener(v -> {
                Utility.paymentId = paymentList.get(finalI).getmId();
                paymentItem = paymentList.get(finalI); // the chosen gateway's detail for its screen
                try {
                    // A title not listed here does nothing and leaves the sheet open. The Easebuzz
                    // row passes "EasseBuzz", the spelling the "10" branch compares against.
                    switch (paymentList.get(finalI).getmTitle()) {
                        case "Paypal":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "Paypal");
                            break;
                        case "Razorpay":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "Razorpay");
                            break;
                        case "Stripe":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "Stripe");
                            break;
                        case "Paytm":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "Paytm");
                            break;
                        case "SenangPay":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "SenangPay");
                            break;
                        case "Easebuzz":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "EasseBuzz");
                            break;
                        case "CCAvenue":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "CCAvenue");
                            break;
                        case "FlutterWave":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "FlutterWave");
                            break;
                        case "Cash On Delivery":
                            mBottomSheetDialog.cancel();
                            checkDeliverableFinalPlace(rid, "Cash On Delivery");
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            lvl_list.addView(item);
        }
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }


    /**
     * Requests an order id and hash for the CCAvenue SDK, sending rid, uid and total. The answer
     * comes back as call "8".
     */
    private void callCCAvenueSDK() {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);
            jsonObject.put("uid", user.getId());
            jsonObject.put("amount", total);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomejSON", jsonObject.toString());
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClientCCAvenue.getInterface().getCCAvenuePayment(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "8");
    }


    /**
     * Logs a payment-info event to Facebook App Events, then posts the order with the line items
     * that AsyncTaskRunner built. The answer is call "2". user, myAddress, cart and ayodhyaModel
     * must all be set before this runs.
     */
    public void orderPlace(JSONArray rows) {

        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "food");
        params.putString("Contact", user.getName());
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, user.getId());
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, Utility.tragectionID);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, rows.toString());
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, total, params);

        try {

            jsonObject.put("rest_id", rid);
            jsonObject.put("uid", user.getId());
            // Set when the user tapped a gateway row in the payment sheet.
            jsonObject.put("p_method_id", Utility.paymentId);
            jsonObject.put("full_address", myAddress.getHno() + myAddress.getLandmark() + myAddress.getAddress());
            jsonObject.put("atype", myAddress.getType());
            // "Pending" for CCAvenue and Easebuzz orders, whose money is collected after the order
            // exists; "Success" otherwise.
            jsonObject.put("payment_status", pyament_status_mode);
            jsonObject.put("transaction_id", Utility.tragectionID);
            jsonObject.put("cc_orderid", "");
            jsonObject.put("product_total", total);
            jsonObject.put("product_subtotal", itemtotal);
            jsonObject.put("a_note", "");
            jsonObject.put("wall_amt", tempWallet);
            jsonObject.put("self_pickup", self_delivery);

            jsonObject.put("total_discount", temresdis);

            if (sumofGst != null) {
                jsonObject.put("tax", sumofGst);
                jsonObject.put("gst", sumofGst);
            } else {
                jsonObject.put("tax", "0");
                jsonObject.put("gst", "0");

            }
            // Coupon flag 1 sends the coupon id with amount 0. Any other non-zero flag sends
            // discount_api_send_data. Flag 0 sends both id and amount as 0.
            if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                if (sessionManager.getIntData(SessionManager.coupon) == 1) {
                    jsonObject.put("cou_id", sessionManager.getIntData(SessionManager.couponid));
                    jsonObject.put("cou_amt", 0);
                } else {
                    jsonObject.put("cou_id", sessionManager.getIntData(SessionManager.couponid));
                    jsonObject.put("cou_amt", discount_api_send_data);
                }

            } else {
                jsonObject.put("cou_id", 0);
                jsonObject.put("cou_amt", 0);
            }


            // Delivery charge and distance come from the first charges entry of the "11" answer.
            jsonObject.put("d_charge", ayodhyaModel.getHomeData().getCharges_data().get(0).getDelivery_charges());
            jsonObject.put("d_distance", ayodhyaModel.getHomeData().getCharges_data().get(0).getDelivery_distance());

            jsonObject.put("tip", "0");

            String androidOS = String.valueOf(Utility.getAndroidOS());
            jsonObject.put("address_id", myAddress.getId());
            jsonObject.put("rest_charge", cart.getRestuarantData().get(0).getRestCharge());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("device_type", "Android");
            jsonObject.put("app_version", appversionName);
            jsonObject.put("device_name", Build.BRAND + " " + Build.MODEL);
            jsonObject.put("device_os", androidOS);
            // Line items built in AsyncTaskRunner.doInBackground.
            jsonObject.put("ProductData", rows);

            RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
            Call<JsonObject> call = APIClient.getInterface().getOrderNow(req);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for all answers; callNo tells which request answered. Any exception in a
     * branch, such as a failed parse, is caught at the bottom and dropped, so that branch just
     * stops.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            if (callNo.equalsIgnoreCase("1")) {

                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                cart = gson.fromJson(result.toString(), Cart.class);
                // A result other than "true" leaves the title, payment list and layout unchanged.
                if (cart.getResult().equalsIgnoreCase("true")) {
                    txtTitle.setText("" + cart.getRestuarantData().get(0).getRestTitle());

                    paymentList = new ArrayList<>();
                    paymentList = cart.getPaymentItems();

                    // A closed restaurant (isopen 0) hides the address, totals and next step, so
                    // checkout cannot start.
                    if (cart.getRestuarantData().get(0).getRestIsopen() == 0) {
                        lvlDelAdd.setVisibility(View.GONE);
                        lvlTotal.setVisibility(View.GONE);
                        lvlAddressNext.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                Gson gson = new Gson();
                // JsonElement.toString keeps the JSON quote marks, which is why the message is
                // compared with the quotes included.
                String error = result.get("ResponseMsg").toString();
                if (error.equalsIgnoreCase("\"Coupon has already been applied!\"")) {
                    new SweetAlertDialog(MahaPrasadCartActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(error)
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    custPrograssbar.closePrograssBar();
                                    sDialog.dismiss();
                                    findViewById(R.id.linear_coupon_applied).setVisibility(View.GONE);
                                    imgCoopncode.setVisibility(View.VISIBLE);
                                    savingamt = temresdis;

                                    // The appended "0" turns a value such as 25.0 into "25.00".
                                    txtDiscount.setText("- " + sessionManager.getStringData(SessionManager.currency) + temresdis + "0");
                                    sessionManager.setIntData(SessionManager.coupon, 0);
                                }
                            })
                            .show();
                }
                RestResponse response = gson.fromJson(result.toString(), RestResponse.class);
                // The wallet is read before the result check. A non-integer value such as "10.5"
                // throws NumberFormatException, and the rest of this branch is skipped.
                sessionManager.setIntData(SessionManager.wallet, Integer.parseInt(response.getWallet()));
                if (response.getResult().equalsIgnoreCase("true")) {
                    Bundle params = new Bundle();
                    params.putString("currency", SessionManager.currency);
                    params.putDouble("value", total);
                    mFirebaseAnalytics.logEvent("add_to_cart", params);
                    // The order now exists on the server. ooid is what updatestatus sends after
                    // Easebuzz pays.
                    ooid = response.getOrderId();
                    if (payment_gateway == 1) {
                        custPrograssbar.closePrograssBar();
                        ccAvenueAction(response.getOrderId());
                    } else if (payment_gateway == 2) {
                        custPrograssbar.closePrograssBar();
                        easseBuzzAction();
                    } else if (payment_gateway == 0) {
                        // Direct completion clears the local cart and tip first. If
                        // Utility.netamountdebit is not "0", a gateway amount is on record, so the
                        // transaction is stored (call "101") before the tracker opens; otherwise
                        // the tracker opens at once.
                        Constants.selectedTip = null;
                        myHelper.deleteCard();
                        sessionManager.setIntData(SessionManager.wallet, Integer.parseInt(response.getWallet()));
                        if (!(Utility.netamountdebit.equalsIgnoreCase("0")))
                        {
                            custPrograssbar.closePrograssBar();
                            Log.d("FacebookDialogFragment", "callback: at line 2041");
                            insertTransactionDetails(response.getOrderId());
                        } else {
                            custPrograssbar.closePrograssBar();
                            Log.d("FacebookDialogFragment", "callback: at line 2040");
                            sessionManager.setIntData(SessionManager.coupon, 0);
                            startActivity(new Intent(this, OrderTrackerActivity.class).putExtra("oid", response.getOrderId()));
                            Constants.opencart = false;
                            finish();
                            if (RestaurantsActivity.activity != null) {
                                custPrograssbar.closePrograssBar();
                                RestaurantsActivity.activity.finish();
                            }
                        }
                    }

                } else {
                    // A failed placement closes the cart without showing a message.
                    custPrograssbar.closePrograssBar();
                    Constants.opencart = false;
                    finish();
                }
            } else if (callNo.equalsIgnoreCase("3")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                Address address = gson.fromJson(result.toString(), Address.class);
                // "true" opens the address picker sheet. Otherwise the add-address prompt replaces
                // the address and total sections.
                if (address.getResult().equalsIgnoreCase("true")) {
                    selectLocation(this, address.getAddressList());
                } else {
                    lvlAddaadress.setVisibility(View.VISIBLE);
                    lvlDelAdd.setVisibility(View.GONE);
                    lvlTotal.setVisibility(View.GONE);
                }
            } else if (callNo.equalsIgnoreCase("4")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                Deliverable deliverable = gson.fromJson(result.toString(), Deliverable.class);
                if (deliverable.getResult().equalsIgnoreCase("true")) {
                    // A fresh list for each answer, so ids refused by an earlier check are
                    // dropped.
                    unavailableItems = new ArrayList<>();
                    if (deliverable.getNon_allowed_items() != null && deliverable.getNon_allowed_items().length > 0) {
                        for (int i = 0; i < deliverable.getNon_allowed_items().length; i++) {
                            UnavailableItems unavailableItems1 = new UnavailableItems(deliverable.getNon_allowed_items()[i].getItem_id(), deliverable.getNon_allowed_items()[i].getMessage());
                            unavailableItems.add(unavailableItems1);
                            if (myHelper != null) {
                                // The adapter is rebuilt on every pass of the loop, so the last
                                // pass holds the whole list. MyHelper is created first if it is
                                // missing.
                                adapter = new ProductDataCartAdp(MahaPrasadCartActivity.this, myHelper.getCData(), unavailableItems);
                                recyclerCart.setAdapter(adapter);

                            } else {
                                myHelper = new MyHelper(MahaPrasadCartActivity.this);
                                adapter = new ProductDataCartAdp(MahaPrasadCartActivity.this, myHelper.getCData(), unavailableItems);
                                recyclerCart.setAdapter(adapter);
                            }

                        }
                    }

                    // servicable 0 means this address gets no delivery: the address row stays
                    // visible while the totals and next step are hidden.
                    if (deliverable.getServicable().intValue() == 0) {
                        lvlDelAdd.setVisibility(View.VISIBLE);
                        lvlTotal.setVisibility(View.GONE);
                        lvlAddressNext.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("5")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                EasseBuzzData easseBuzzData = gson.fromJson(result.toString(), EasseBuzzData.class);
                // Status 1 carries the access key and environment that the Easebuzz kit needs. The
                // kit is launched through the launcher registered in onCreate, whose result
                // continues the flow. Any other status stops here with the overlay closed.
                if (easseBuzzData.getStatus().intValue() == 1) {
                    String key = easseBuzzData.getData().toString();
                    String mode = easseBuzzData.getEnv().toString();
                    Log.i("EasseBuzz", "-->" + key + "--" + mode);
                    Intent intent = new Intent(this, PWECouponsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("access_key", key);
                    intent.putExtra("pay_mode", mode);
                    pweActivityResultLauncher.launch(intent);
                }
            } else if (callNo.equalsIgnoreCase("101")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                EaseBuzzTransactionData easseBuzzData = gson.fromJson(result.toString(), EaseBuzzTransactionData.class);
                Log.i("EaseBuzz", easseBuzzData.getStatus() + "--" + easseBuzzData.getMsg());
                // Transaction stored: the coupon flag is cleared and the tracker opens for
                // Utility.easeoid, the order id that insertTransactionDetails saved.
                sessionManager.setIntData(SessionManager.coupon, 0);
                Intent intent = new Intent(this, OrderTrackerActivity.class).putExtra("oid", Utility.easeoid);
                Log.d("FacebookDialogFragment", "callback: at line 2139");
                startActivity(intent);
                Constants.opencart = false;
                finish();
                if (RestaurantsActivity.activity != null) {
                    RestaurantsActivity.activity.finish();
                }
            } else if (callNo.equalsIgnoreCase("105")) {
                // Answer to updatestatus after an Easebuzz payment. The cart, tip and coupon are
                // cleared and the thank-you dialog is shown; the cart closes from that dialog's
                // button.
                Constants.selectedTip = null;
                custPrograssbar.closePrograssBar();
                myHelper.deleteCard();
                Log.d("FacebookDialogFragment", "callback: at line 2040");
                sessionManager.setIntData(SessionManager.coupon, 0);

                showThankYouDialogPayment(this);

                Constants.opencart = false;

                if (RestaurantsActivity.activity != null) {
                    custPrograssbar.closePrograssBar();
                    RestaurantsActivity.activity.finish();
                }
            }else if (callNo.equalsIgnoreCase("7")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                PetPujaResponseModel easseBuzzData = gson.fromJson(result.toString(), PetPujaResponseModel.class);
                Log.i("EaseBuzz", easseBuzzData.getSuccess());
                // Removes every entry from the "instruction" preferences file.
                SharedPreferences prefs = getSharedPreferences("instruction", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.apply();
            } else if (callNo.equalsIgnoreCase("8")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                CCAvenueModel model = gson.fromJson(result.toString(), CCAvenueModel.class);
                Log.i("CC Avenue", result.toString());

                // The model supplies the order id and hash for the SDK order.
                callBacktoSDK(model);
            } else if (callNo.equalsIgnoreCase("9")) {
                custPrograssbar.closePrograssBar();

            } else if (callNo.equalsIgnoreCase("10")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                Deliverable deliverable = gson.fromJson(result.toString(), Deliverable.class);
                if (deliverable.getResult().equalsIgnoreCase("true")) {
                    // Same parsing as call "4". Payment starts only when no items are refused and
                    // the address is servicable. With refused items, the list is redrawn and the
                    // next checkout tap shows the alert.
                    unavailableItems = new ArrayList<>();
                    if (deliverable.getNon_allowed_items() != null && deliverable.getNon_allowed_items().length > 0) {
                        for (int i = 0; i < deliverable.getNon_allowed_items().length; i++) {
                            UnavailableItems unavailableItems1 = new UnavailableItems(deliverable.getNon_allowed_items()[i].getItem_id(), deliverable.getNon_allowed_items()[i].getMessage());
                            unavailableItems.add(unavailableItems1);
                            if (myHelper != null) {
                                adapter = new ProductDataCartAdp(MahaPrasadCartActivity.this, myHelper.getCData(), unavailableItems);
                                recyclerCart.setAdapter(adapter);

                            } else {
                                myHelper = new MyHelper(MahaPrasadCartActivity.this);
                                adapter = new ProductDataCartAdp(MahaPrasadCartActivity.this, myHelper.getCData(), unavailableItems);
                                recyclerCart.setAdapter(adapter);
                            }
                        }
                    } else if (deliverable.getServicable().intValue() != 0) {
                        // Everything deliverable: continue with the payment method the user picked
                        if (getPaymentMode.equalsIgnoreCase("CCAvenue")) {
                            // CCAvenue places the order first with status Pending. payment_gateway
                            // 1 then makes the "2" branch open the CCAvenue screen.
                            pyament_status_mode = "Pending";
                            payment_gateway = 1;
                            cartVisit("2");
                            AsyncTaskRunner runner = new AsyncTaskRunner();
                            // An AsyncTask runs only once per instance, so each order placement
                            // creates a new runner.
                            runner.execute("0");

                        } else if (getPaymentMode.equalsIgnoreCase("Cash On Delivery")) {
                            // Cash logs a purchase event, then places the order at once with
                            // status Success and payment_gateway 0.
                            cartVisit("2");
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.AFFILIATION, "");
                            params.putString(FirebaseAnalytics.Param.COUPON, SessionManager.coupon);
                            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                            // Shipping is parsed from the restaurant delivery-charge string. A
                            // non-numeric value throws, and the order is not placed.
                            params.putDouble(FirebaseAnalytics.Param.SHIPPING, Double.parseDouble(cart.getRestuarantData().get(0).getRestDcharge()));
                            params.putDouble(FirebaseAnalytics.Param.TAX, 0);
                            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Utility.tragectionID);
                            params.putDouble(FirebaseAnalytics.Param.VALUE, total);
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
                            payment_gateway = 0;
                            pyament_status_mode = "Success";
                            AsyncTaskRunner runner = new AsyncTaskRunner();
                            runner.execute("0");
                        } else if (getPaymentMode.equalsIgnoreCase("Razorpay")) {
                            pyament_status_mode = "Pending";
                            // Razorpay receives an integer rounded from total: 240.6 gives 241.
                            // For this screen and the ones started below, the order is placed in
                            // onResume once Utility.paymentsucsses is 1.
                            int amt = (int) Math.round(total);
                            cartVisit("2");
                            startActivity(new Intent(this, RazerpayActivity.class).putExtra("amount", amt).putExtra("detail", paymentItem));

                        } else if (getPaymentMode.equalsIgnoreCase("5")) {
                            // Mode "5" sets payment method id "5" and places the order directly.
                            Utility.paymentId = "5";
                            cartVisit("2");
                            AsyncTaskRunner runner = new AsyncTaskRunner();
                            runner.execute("0");

                        } else if (getPaymentMode.equalsIgnoreCase("EasseBuzz")) {
                            cartVisit("2");
                            // Easebuzz places the order with status Pending. payment_gateway 2
                            // makes the "2" branch ask for an access key next.
                            payment_gateway = 2;
                            pyament_status_mode = "Pending";
                            AsyncTaskRunner runner = new AsyncTaskRunner();
                            runner.execute("0");
                        } else if (getPaymentMode.equalsIgnoreCase("Paypal")) {
                            cartVisit("2");
                            // Paypal, Stripe and SenangPay get total as a double plus the chosen
                            // gateway entry. FlutterWave and Paytm get only the amount.
                            startActivity(new Intent(this, PaypalActivity.class).putExtra("amount", total).putExtra("detail", paymentItem));

                        } else if (getPaymentMode.equalsIgnoreCase("Stripe")) {
                            cartVisit("2");
                            startActivity(new Intent(this, StripPaymentActivity.class).putExtra("amount", total).putExtra("detail", paymentItem));

                        } else if (getPaymentMode.equalsIgnoreCase("FlutterWave")) {
                            cartVisit("2");
                            startActivity(new Intent(this, FlutterwaveActivity.class).putExtra("amount", total));
                        } else if (getPaymentMode.equalsIgnoreCase("Paytm")) {
                            cartVisit("2");
                            startActivity(new Intent(this, PaytmGatewayActivity.class).putExtra("amount", total));
                        } else if (getPaymentMode.equalsIgnoreCase("SenangPay")) {
                            cartVisit("2");
                            startActivity(new Intent(this, SenangpayActivity.class).putExtra("amount", total).putExtra("detail", paymentItem));
                        }

                    }
                    if (deliverable.getServicable().intValue() == 0) {
                        lvlDelAdd.setVisibility(View.VISIBLE);
                        lvlTotal.setVisibility(View.GONE);
                        lvlAddressNext.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("11")) {
                custPrograssbar.closePrograssBar();
                Gson gson = new Gson();
                ayodhyaModel = gson.fromJson(result.toString(), Cart.class);
                if (ayodhyaModel.getResult().equalsIgnoreCase("true")) {
                    // A distance of "12.7 Kms" becomes "12.7" and is then cut to 12, shown as
                    // "Delivery Fee (Distance: 12 Km )". A value without " Kms" is parsed as it
                    // stands.
                    String distance = ayodhyaModel.getHomeData().getCharges_data().get(0).getDelivery_distance();
                    if ((distance.contains(" Kms")))
                        distance = distance.replace(" Kms", "");

                    Integer value = Integer.valueOf((int) Double.parseDouble(distance));
                    String dist = value.toString();
                    d_dis.setText("Delivery Fee (Distance: " + dist + " Km )");
                    // ".0" is appended to the charge string, so "40" shows as the currency plus
                    // "40.0".
                    txtDcharge.setText(sessionManager.getStringData(SessionManager.currency) + ayodhyaModel.getHomeData().getCharges_data().get(0).getDelivery_charges() + ".0");
                    // actualItemPrice keeps its starting 0 in this class, so total equals the
                    // delivery charge: "40" gives 40.0. The item total row shows 0.0.
                    total = Double.parseDouble(ayodhyaModel.getHomeData().getCharges_data().get(0).getDelivery_charges()) + actualItemPrice;
                    txtTopay.setText(sessionManager.getStringData(SessionManager.currency) + " " + String.valueOf(total));
                    txtTotals.setText("Charges may apply");
                    txtItemtotal.setText(sessionManager.getStringData(SessionManager.currency) + " " + String.valueOf(0.0));

                    myHelper = new MyHelper(this);
                    // The summary uses the quantity of the first cart row only: quantity 2 and
                    // total 40.0 give "2 ITEMS | " followed by the currency and 40.0. An empty
                    // cart throws here, and the branch stops.
                    myHelper.getCData().get(0).getQty();
                    txt_item_viewll.setText(myHelper.getCData().get(0).getQty() + " ITEMS | " + sessionManager.getStringData(SessionManager.currency) + " " + String.valueOf(total));
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Fills an SDK order with the server's order id and hash plus the access code and merchant id
     * saved from the payment sheet, then starts the SDK transaction. Its outcome arrives in the
     * three callback methods at the top of the class.
     */
    private void callBacktoSDK(CCAvenueModel model) {
        Log.d("FacebookDialogFragment", "callBacktoSDK: CC_ACCESS_CODE" + CC_ACCESS_CODE + " " + "CC_MERCHANT_ID" + CC_MERCHANT_ID);
        AvenueOrder order = new AvenueOrder();
        order.setOrderId(model.getOrderid());
        order.setRequestHash(model.getHashkey());
        order.setAccessCode(CC_ACCESS_CODE);
        order.setMerchantId(CC_MERCHANT_ID);
        order.setCurrency("INR");
        order.setAmount("1.00");
        order.setRedirectUrl("https://cartapp.example/ccavenueapp/redirect.php?rid=35");
        order.setCancelUrl("https://cartapp.example/ccavenueapp/cancel.php?rid=35");
        order.setCustomerId("abc");
        order.setPaymentType("all");
        order.setBillingName("ABC");
        order.setBillingAddress("Star City");
        order.setBillingCountry("India");
        order.setBillingState("Maharashtra");
        order.setBillingCity("Mumbai");
        order.setBillingZip("400001");
        order.setBillingTel("9876543210");
        order.setBillingEmail("test@mail.example");
        order.setDeliveryName("ABC");
        order.setDeliveryAddress("Star City");
        order.setDeliveryCountry("India");
        order.setDeliveryState("Maharashtra");
        order.setDeliveryCity("Mumbai");
        order.setDeliveryZip("400001");
        order.setDeliveryTel("9876543210");
        order.setMerchant_param1("test");
        order.setMerchant_param2("transaction");
        order.setMerchant_param3("1");
        order.setMerchant_param4("2");
        order.setMerchant_param5("3");
        order.setMobileNo("9876543210");
        order.setPaymentEnviroment("app_live");
        AvenuesApplication.startTransaction(MahaPrasadCartActivity.this, order);
    }

    /**
     * Handles returns from other screens through static flags. Each flag is reset to 0 before
     * acting, so a later resume does not act twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.newAddress == 1) {
            Utility.newAddress = 0;
            // myAddress is read only in onCreate, so an address saved on another screen shows only
            // after this screen is created again.
            if (myAddress.getType() != null) {
                Log.i("Address2", myAddress.getLatMap() + "--" + myAddress.getLongMap());
                txtType.setText("" + myAddress.getType());
                txtAddress.setText(myAddress.getHno() + "," + myAddress.getLandmark() + "," + myAddress.getAddress());
            } else {
                Log.i("login1", String.valueOf(sessionManager.getBooleanData(SessionManager.login)));
                if (!sessionManager.getBooleanData(SessionManager.login)) {
                    lvlBottom.setVisibility(View.GONE);
                    lvlNotlogin.setVisibility(View.VISIBLE);
                }
            }

        }

        // A paymentsucsses value of 1 means a gateway screen reported success. For modes other
        // than CCAvenue the order has not been placed yet, so it is placed now as paid with
        // payment_gateway 0. For CCAvenue the order already exists, so the cart is cleared and the
        // thank-you dialog shown.
        if (Utility.paymentsucsses == 1) {
            Utility.paymentsucsses = 0;
            if (getPaymentMode != null && !getPaymentMode.equalsIgnoreCase("CCAvenue")) { // paid before the order: place it as paid
                pyament_status_mode = "Success";
                payment_gateway = 0;
                new AsyncTaskRunner().execute("0");
                return;
            }
            myHelper.deleteCard();
            Constants.selectedTip = null;
            custPrograssbar.closePrograssBar();
            showThankYouDialogPayment(this);

        }
    }

    /**
     * The dialog cannot be cancelled, so Done is the only way out. Done opens recent orders,
     * clears the coupon and deep-link flags, and closes this cart and any open
     * RestaurantsActivity.
     */
    public void showThankYouDialogPayment(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_payment_successful);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_done = dialog.findViewById(R.id.txt_done);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(MahaPrasadCartActivity.this, RecentOrderActivity.class);
                startActivity(intent);
                sessionManager.setIntData(SessionManager.coupon, 0);

                Constants.opencart = false;
                Constants.deeplink = false;
                finish();

                if (RestaurantsActivity.activity != null) {
                    Constants.opencart = false;
                    RestaurantsActivity.activity.finish();
                }
            }
        });

        dialog.show();
    }

    /**
     * Opens the CCAvenue screen with the server order id, total as a string (240.0 gives "240.0"),
     * the restaurant id and the user id.
     */
    private void ccAvenueAction(String ooid) {
        String amt = String.valueOf(total);
        if (!amt.equals("") || !amt.isEmpty()) {

            Intent intent = new Intent(this, CCAvenueActivity.class);
            intent.putExtra("ooid", ooid);
            intent.putExtra("amount", amt);
            intent.putExtra("rid", rid);
            intent.putExtra("uid", user.getId());
            startActivity(intent);
        }
    }

    /**
     * Asks the server for an Easebuzz access key, sending the amount as a float plus the user's
     * name, email and phone. The answer is call "5". A JSONException goes back to the caller, the
     * "2" branch, whose catch drops it.
     */
    private void easseBuzzAction() throws JSONException {
        Log.i("eassebuzz", "-->1");
        String amt = String.valueOf(total);
        if (!amt.equals("") || !amt.isEmpty()) {
            Log.i("eassebuzz", "-->2");
            float amount = Double.valueOf(total).floatValue();
            Log.i("eassebuzz", "-->2_" + amount);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("amount", amount);
            jsonObject.put("name", user.getName());
            jsonObject.put("email", user.getEmail());
            jsonObject.put("phone", user.getMobile());
            Log.i("EasseBuzz", jsonObject.toString());
            custPrograssbar.prograssCreate(this);
            RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
            Call<JsonObject> call = APIClient.getInterface().easseBuzzPayment(req);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "5");
        }
    }

    /**
     * Lists the cart rows with title, quantity, price and image. It keeps its own SessionManager,
     * used for the currency label.
     */
    public class ProductDataCartAdp extends RecyclerView.Adapter<ProductDataCartAdp.MyViewHolder> {
        private Context mContext;
        private List<MenuitemDataItem> categoryList;
        ArrayList<UnavailableItems> menuItemID;
        SessionManager sessionManager;

        public ProductDataCartAdp(Context mContext, List<MenuitemDataItem> categoryList, ArrayList<UnavailableItems> menuItemID) {
            this.mContext = mContext;
            this.categoryList = categoryList;
            this.menuItemID = menuItemID;
            sessionManager = new SessionManager(mContext);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemfestcart, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final MenuitemDataItem item = categoryList.get(position);
            holder.txtTitle.setText("" + item.getTitle());
            holder.txt_quantity.setText("Qyt. " + item.getQty());
            holder.txt_pricet.setText(sessionManager.getStringData(SessionManager.currency) + item.getPrice());
            Glide.with(mContext).load("https://master.cartapp.example//" + item.getItemImg()).into(holder.imgRest);
            // Tapping the price clears the whole local cart and the tip and closes the screen, not
            // just this row. It also replaces the outer myHelper.
            holder.txtPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myHelper = new MyHelper(MahaPrasadCartActivity.this);
                    myHelper.deleteCard();
                    Constants.selectedTip = null;
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_title)
            TextView txtTitle;
            @BindView(R.id.txt_price)
            TextView txtPrice;

            @BindView(R.id.txt_quantity)
            TextView txt_quantity;

            @BindView(R.id.txt_pricet)
            TextView txt_pricet;

            @BindView(R.id.img_rest)
            ImageView imgRest;


            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


        }
    }

    /**
     * Rows for the address bottom sheet. Tapping one saves it as the session address and recreates
     * the activity, so onCreate reads it again and repeats all start-up requests for that address.
     */
    public class AdepterAddress extends RecyclerView.Adapter<AdepterAddress.BannerHolder> {
        private List<MyAddress> listItems;
        private Context context;

        public AdepterAddress(Context context, List<MyAddress> listItems) {
            this.context = context;
            this.listItems = listItems;
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.addresss_item1, parent, false);
            return new BannerHolder(view);
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, final int position) {
            holder.txtType.setText("" + listItems.get(position).getType());
            holder.txtFulladdress.setText(listItems.get(position).getHno() + "," + listItems.get(position).getLandmark() + "," + listItems.get(position).getAddress());
            Glide.with(context).load("https://master.cartapp.example//" + listItems.get(position).getAddressImage()).into(holder.imgBanner);
            holder.lvlHome.setOnClickListener(view -> {
                MyAddress myAddressData = listItems.get(position);
                Log.i("myaddress", String.valueOf(myAddressData));
                // onCreate reads this session address into myAddress, so it must be saved before
                // recreate runs.
                sessionManager.setAddress(myAddressData);
                Utility.changeAddress = true;
                // Closes the sheet opened by selectLocation, which the outer field holds.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.cancel();
                }
                recreate();
            });

        }

        @Override
        public int getItemCount() {
            return listItems.size();
        }

        public class BannerHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_type)
            TextView txtType;
            @BindView(R.id.txt_fulladdress)
            TextView txtFulladdress;

            @BindView(R.id.img_banner)
            ImageView imgBanner;

            @BindView(R.id.lvl_home)
            LinearLayout lvlHome;


            public BannerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. An entry from a deep link also opens
        // HomeActivity so the user lands on a screen.
        super.onBackPressed();
        Constants.opencart = false;
        if (Constants.deeplink) {
            Constants.deeplink = false;
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            Constants.opencart = false;
            Constants.deeplink = false;
            finish();
        }
    }

    public class AsyncTaskRunner extends AsyncTask<String, String, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Builds the order line items from the local cart database
        @Override
        protected JSONArray doInBackground(String... params) {
            JSONArray rows = new JSONArray();
            // Walks every row of the local cart, off the main thread.
            Cursor cursor = myHelper.getAllData();
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    Double totalAddon = 0.0;
                    // Column 13 holds comma-separated add-on prices and column 6 the base price,
                    // and cost is their sum: "20,15" with "100" gives 135.0. A non-numeric part
                    // throws NumberFormatException.
                    String substrprice = cursor.getString(13);
                    if (substrprice != null && !substrprice.isEmpty()) {
                        String[] getAddOnPrice = substrprice.split(",");
                        for (String s : getAddOnPrice) {
                            totalAddon += Double.parseDouble(s);
                        }
                    }
                    totalAddon += Double.parseDouble(cursor.getString(6));

                    jsonObject.put("disc_perc", cursor.getString(17));
                    jsonObject.put("rid", cursor.getString(1));
                    jsonObject.put("scost", cursor.getString(14));
                    jsonObject.put("pid", cursor.getString(2));
                    jsonObject.put("gst", cursor.getString(15));
                    jsonObject.put("is_variations", cursor.getString(16));
                    jsonObject.put("title", cursor.getString(3));
                    jsonObject.put("cost", totalAddon);
                    jsonObject.put("qty", cursor.getString(7));
                    jsonObject.put("addon", cursor.getString(12));
                    jsonObject.put("type", cursor.getString(10));
                    // With an add-on title in column 12, one add-on object is built from columns
                    // 12, 18, 13 and 11. Without one, addon is overwritten with an empty string
                    // and no addOns array is sent.
                    if (cursor.getString(12) != null) {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("title", cursor.getString(12));
                        jsonObject1.put("mrp", cursor.getString(18));
                        jsonObject1.put("price", cursor.getString(13));
                        jsonObject1.put("id", cursor.getString(11));
                        jsonObject1.put("subaddondata", new JSONArray());
                        jsonArray.put(jsonObject1);
                        jsonObject.put("addOns", jsonArray);
                    } else {
                        jsonObject.put("addon", "");
                    }
                    rows.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return rows;
        }


        @Override
        protected void onPostExecute(JSONArray result) {
            // onPostExecute runs on the main thread, which orderPlace needs because it opens the
            // progress overlay.
            System.out.println("DiscountApi" + discount_api_send_data);
            orderPlace(result);
        }

        @Override
        protected void onProgressUpdate(String... text) {


        }
    }

    /**
     * Stores the Easebuzz transaction id, amount, contact details and order id on the server. Oid
     * is kept in Utility.easeoid so the "101" answer can open the tracker for it.
     */
    private void insertTransactionDetails(String Oid) {
        Utility.easeoid = Oid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("txnid", Utility.tragectionID);
            jsonObject.put("amount", Utility.netamountdebit);
            jsonObject.put("email", user.getEmail());
            jsonObject.put("phone", user.getMobile());
            jsonObject.put("order_id", Oid);
            jsonObject.put("user_id", user.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().easebuzzTransaction(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "101");
    }

    /**
     * Marks the order in ooid with the given status and gateway, sending Utility.ccid and the
     * transaction id from the Easebuzz result. The answer is call "105".
     */
    private void updatestatus(String st, String payvia) {

        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oid", ooid);
            jsonObject.put("cc_orderid", Utility.ccid);
            jsonObject.put("status", st);
            jsonObject.put("pay_via", payvia);
            jsonObject.put("transaction_id", Utility.tragectionID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody req = RequestBody.create(MediaType.parse("application/json"), (jsonObject).toString());
        Call<JsonObject> call = APIClient.getInterface().updatepaymentorder(req);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "105");
    }

}
