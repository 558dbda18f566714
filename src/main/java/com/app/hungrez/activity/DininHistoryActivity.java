/*
 * Shows a user's dine-in table bookings and payments in one list, switched between three tabs:
 * upcoming, past and payments. Each tab sends a JSON request through GetResult with its own call
 * number, and callback decodes the reply and installs a fresh adapter for that tab on the shared
 * RecyclerView. The clickType field records the active tab and steers refresh, search and
 * search-clear, while the upcoming and past tabs share orderHistoryItems. From an upcoming row the
 * user can pay, call, get directions, view the menu or cancel through two bottom sheets, and a
 * successful cancel reloads the upcoming list.
 */
package com.app.hungrez.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.hungrez.R;
import com.app.hungrez.model.CancelTableBookingModel;
import com.app.hungrez.model.DineInPaymentModel;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.TableBookingModel;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class DininHistoryActivity extends AppCompatActivity implements GetResult.MyListener {
    @BindView(R.id.img_back_recent_order)
    ImageView mImgBack;
    @BindView(R.id.my_order)
    RecyclerView mRecyclerOrders;
    @BindView(R.id.txt_nodata)
    TextView txt_nodata;
    /**
     * Adapter for the upcoming tab. It is rebuilt on each upcoming reply and on search clear, and
     * the search filter uses it when clickType is "1".
     */
    DiningAdapter orderAdp;
    /**
     * Adapter for the payments tab, rebuilt on each payments reply and on search clear.
     */
    PaymentAdapter paymentorderAdp;
    CustPrograssbar custPrograssbar;
    SwipeRefreshLayout refreshlayout;
    User user;
    @BindView(R.id.txt_upcoming)
    TextView txt_upcoming;
    @BindView(R.id.txt_history)
    TextView txt_history;
    @BindView(R.id.txt_payment)
    TextView txt_payment;
    @BindView(R.id.view_upcoming)
    View view_upcoming;
    @BindView(R.id.view_history)
    View view_history;
    @BindView(R.id.view_payment)
    View view_payment;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.img_clear)
    ImageView img_clear;
    int count = 0;
    int totalItemCount = 0;
    int visibleItemCount;
    int pastVisiblesItems;
    /**
     * Rows from whichever of the upcoming or past replies arrived last. callback replaces it with
     * the decoded list, and search and search-clear read it for both tabs.
     */
    List<TableBookingModel.TableBookingHistory> orderHistoryItems = new ArrayList<>();
    /**
     * Rows of the payments tab, replaced on each payments reply.
     */
    List<DineInPaymentModel.DineInPaymentHistory> paymentorderHistoryItems = new ArrayList<>();
    /**
     * Last decoded booking reply, from either the upcoming or the past request.
     */
    TableBookingModel order;
    private boolean loading = true;
    SessionManager sessionManager;
    private int productqty = 0;
    PastBookingAdapter orderAdpPastBooking;
    /**
     * Cancellation reason chosen in the reason sheet. It is reset when the sheet opens and changed
     * by its radio buttons, and validation and the confirm action read it.
     */
    String getTheReson = "";
    /**
     * Set to "bookatable" when the start intent carries that type; the back arrow then opens
     * HomeActivity instead of going back.
     */
    String launchType = "";
    /**
     * Active tab: "1" upcoming, "2" past, "3" payments. It starts on upcoming unless the intent
     * type is "3".
     */
    String clickType="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinin_history);
        // Fills the @BindView fields. They are null before this line, so all view work below must
        // follow it.
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        // The logged-in user; its id is sent as uid in each list request.
        user = sessionManager.getUserDetails("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerOrders.setLayoutManager(linearLayoutManager);

        // Only the "type" extra is read. "3" opens the payments tab and "bookatable" changes the
        // back arrow; any other value keeps the defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String orderType = bundle.getString("type");
            if (orderType.equalsIgnoreCase("3")) {
                clickType = "3";
                // Highlights the payments tab. The default upcoming highlight set further down
                // overrides it, and the performClick at the end of onCreate restores it.
                txt_upcoming.setTextColor(getResources().getColor(R.color.black));
                view_upcoming.setVisibility(View.GONE);
                txt_history.setTextColor(getResources().getColor(R.color.black));
                view_history.setVisibility(View.GONE);
                txt_payment.setTextColor(getResources().getColor(R.color.primary1));
                view_payment.setVisibility(View.VISIBLE);
            } else if (orderType.equalsIgnoreCase("bookatable")) {
                launchType=orderType;
            }
        }
        // The upcoming list is requested on every start but type "3", which opens the payments tab
        // at the end of onCreate (both requests at once would race for the one list).
        if (clickType.equals("1")) getOrders("1");


        refreshlayout = findViewById(R.id.refreshlayout);
        // Pull-to-refresh reloads only the active tab, chosen by clickType.
        refreshlayout.setOnRefreshListener(() -> {
            if (clickType.equalsIgnoreCase("1")) {
                getOrders("1");
            }else if (clickType.equalsIgnoreCase("2")) {
                getPastBookingOrders("2");
            } else if (clickType.equalsIgnoreCase("3")) {
                getPaymentOrders("3");
            }
            // The swipe indicator is stopped straight away, before the reply arrives, not when
            // callback runs.
            refreshlayout.setRefreshing(false);

        });


        // Default highlight: the upcoming tab is coloured and underlined and the others are plain.
        // It runs on every start, including type "3".
        txt_upcoming.setTextColor(getResources().getColor(R.color.primary1));
        view_upcoming.setVisibility(View.VISIBLE);
        txt_history.setTextColor(getResources().getColor(R.color.black));
        view_history.setVisibility(View.GONE);
        txt_payment.setTextColor(getResources().getColor(R.color.black));
        view_payment.setVisibility(View.GONE);

        // Each tab click sets clickType first, then requests that tab's list and moves the
        // highlight. The list on screen changes only when callback installs the new adapter.
        txt_upcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType="1";
                getOrders("1");
                txt_upcoming.setTextColor(getResources().getColor(R.color.primary1));
                view_upcoming.setVisibility(View.VISIBLE);
                txt_history.setTextColor(getResources().getColor(R.color.black));
                view_history.setVisibility(View.GONE);
                txt_payment.setTextColor(getResources().getColor(R.color.black));
                view_payment.setVisibility(View.GONE);

            }
        });
        // The past tab sends type "2" to the same booking endpoint as the upcoming tab, but under
        // call number "3", so callback shows the reply with PastBookingAdapter.
        txt_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType="2";
                getPastBookingOrders("2");
                txt_upcoming.setTextColor(getResources().getColor(R.color.black));
                view_upcoming.setVisibility(View.GONE);
                txt_history.setTextColor(getResources().getColor(R.color.primary1));
                view_history.setVisibility(View.VISIBLE);
                txt_payment.setTextColor(getResources().getColor(R.color.black));
                view_payment.setVisibility(View.GONE);

            }
        });
        // The payments tab uses its own endpoint, and its reply arrives under call number "4".
        txt_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickType="3";
                getPaymentOrders("3");
                txt_upcoming.setTextColor(getResources().getColor(R.color.black));
                view_upcoming.setVisibility(View.GONE);
                txt_history.setTextColor(getResources().getColor(R.color.black));
                view_history.setVisibility(View.GONE);
                txt_payment.setTextColor(getResources().getColor(R.color.primary1));
                view_payment.setVisibility(View.VISIBLE);

            }
        });
        // When the screen was opened with type "bookatable", the back arrow starts HomeActivity
        // and closes this screen; otherwise it acts like the system back.
        mImgBack.setOnClickListener(view -> {
            if (launchType.equalsIgnoreCase("bookatable")){
                startActivity(new Intent(this,HomeActivity.class));
                finish();
            }else {
                onBackPressed();
            }
        });
        // Clearing the search rebuilds the current tab's adapter from its full list: past rows
        // with PastBookingAdapter, payments with PaymentAdapter, upcoming rows with DiningAdapter.
        img_clear.setOnClickListener(view -> {
            // Emptying the field also runs afterTextChanged with "". That matches no restaurant
            // name unless a name is empty, so the filter leaves the list alone before the adapter
            // is rebuilt below.
            ed_search.setText("");
            if (clickType.equalsIgnoreCase("2")) {
                orderAdpPastBooking = new PastBookingAdapter(this, orderHistoryItems, this);
                mRecyclerOrders.setAdapter(orderAdpPastBooking);
            } else if (clickType.equalsIgnoreCase("3")) {
                paymentorderAdp = new PaymentAdapter(this, paymentorderHistoryItems, this);
                mRecyclerOrders.setAdapter(paymentorderAdp);
            } else {
                orderAdp = new DiningAdapter(this, orderHistoryItems, this);
                mRecyclerOrders.setAdapter(orderAdp);
            }
        });

        // Only afterTextChanged acts; TextWatcher requires the other two callbacks, and they are
        // left empty.
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A row is kept only if its restaurant name equals the whole typed text, ignoring
                // case; there is no partial match. If nothing matches, the list is left unchanged.
                // For example, "cafe" against "Cafe Blue" keeps the full list, while "CAFE BLUE"
                // narrows it. The adapter on screen is filtered: past rows on the past tab,
                // upcoming rows on the upcoming tab; the payments tab is not filtered.
                String text = editable.toString();
                List<TableBookingModel.TableBookingHistory> filterlist = new ArrayList<>();
                // Scans orderHistoryItems, the booking list from the most recent upcoming or past
                // reply, whichever tab is showing.
                for (TableBookingModel.TableBookingHistory item : orderHistoryItems) {
                    if (item.getRest_name().equalsIgnoreCase(text)) {
                        filterlist.add(item);
                    }
                }
                if (!filterlist.isEmpty()) {
                    if (clickType.equalsIgnoreCase("2")) {
                        orderAdpPastBooking.filterList(filterlist);
                    } else if (clickType.equalsIgnoreCase("1")) {
                        orderAdp.filterList(filterlist);
                    }
                }
            }

        });
        // For type "3" this runs the payments click handler, which requests the payments list and
        // restores the payments highlight that the default above replaced.
        if (clickType.equals("3")) txt_payment.performClick();

    }

    /**
     * Sends a cancel request for one booking. The chosen reason goes as cancel_dueto and the typed
     * text as cancel_reason, even when the reason is not "Others". JSONObject.put declares
     * JSONException, hence the try, and the reply returns to callback under call number "2".
     */
    private void cancelDinein(String getTheReson, String otherResoan, String table_id) {
        custPrograssbar.prograssCreate(this);
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("bookingid", table_id);
            parameters.put("cancel_dueto", getTheReson);
            parameters.put("cancel_reason", otherResoan);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // okhttp3's RequestBody.create(MediaType, String) sends the JSON text as the request body
        // with the given content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameters.toString());
        Call<JsonObject> call = APIClient.getInterface().cancelDineIn(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }


    /**
     * Requests the booking list with the given type ("1" from every caller) and the user's id. The
     * reply comes back to callback as call number "1", which shows it with DiningAdapter. The
     * parameter shadows the clickType field, so the field is not changed here.
     */
    private void getOrders(String clickType) {
        custPrograssbar.prograssCreate(this);
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("type", clickType);
            parameters.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameters.toString());
        Call<JsonObject> call = APIClient.getInterface().getTableBooking(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * Same request and endpoint as getOrders. It differs only in the type sent ("2" from its
     * callers) and in call number "3", which sends the reply to PastBookingAdapter.
     */
    private void getPastBookingOrders(String clickType) {
        custPrograssbar.prograssCreate(this);
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("type", clickType);
            parameters.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameters.toString());
        Call<JsonObject> call = APIClient.getInterface().getTableBooking(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "3");
    }

    /**
     * Requests the dine-in payment list. Only uid is sent, so the reply does not depend on a type,
     * and it returns as call number "4".
     */
    private void getPaymentOrders(String clickType) {
        custPrograssbar.prograssCreate(this);
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameters.toString());
        Call<JsonObject> call = APIClient.getInterface().getPaymentTableBooking(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "4");
    }

    /**
     * Handles each reply by call number: "1" is the upcoming list, "3" the past list, "4" payments
     * and "2" the cancel result. For the list calls, a null result, a result other than "true", or
     * an empty history hides the list and shows the no-data text. Any exception, such as a reply
     * Gson cannot map or a missing field, is caught and stops the handling at that point.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            // Closes the indicator started by prograssCreate in the request method, before any
            // parsing that could throw.
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                if (result == null) {
                    txt_nodata.setVisibility(View.VISIBLE);
                    mRecyclerOrders.setVisibility(View.GONE);
                } else {
                    order = gson.fromJson(result.toString(), TableBookingModel.class);
                    productqty = order.getTableBookingHistory().size();
                    loading = true;
                    // clear() empties the list object that the previous adapter may still be
                    // showing; then the field is pointed at the freshly decoded list.
                    orderHistoryItems.clear();
                    orderHistoryItems = order.getTableBookingHistory();
                    // result is compared as the string "true", ignoring case. For example, a reply
                    // with result "false" and a reply with an empty history both end in the
                    // no-data view.
                    if (order.getResult().equalsIgnoreCase("true")) {
                        if (order.getTableBookingHistory().size() != 0) {
                            txt_nodata.setVisibility(View.GONE);
                            mRecyclerOrders.setVisibility(View.VISIBLE);
                            // A new adapter is built for every reply instead of updating the old
                            // one, and the search filter then acts on this instance.
                            orderAdp = new DiningAdapter(this, orderHistoryItems, this);
                            mRecyclerOrders.setAdapter(orderAdp);
                            orderAdp.notifyDataSetChanged();
                        } else {
                            txt_nodata.setVisibility(View.VISIBLE);
                            mRecyclerOrders.setVisibility(View.GONE);
                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                        mRecyclerOrders.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("3")) {
                Gson gson = new Gson();
                if (result == null) {
                    txt_nodata.setVisibility(View.VISIBLE);
                    mRecyclerOrders.setVisibility(View.GONE);
                } else {
                    // Decoded into the same model and fields as the upcoming reply; the two tabs
                    // differ only in the adapter used.
                    order = gson.fromJson(result.toString(), TableBookingModel.class);
                    productqty = order.getTableBookingHistory().size();
                    loading = true;
                    orderHistoryItems.clear();
                    orderHistoryItems = order.getTableBookingHistory();
                    if (order.getResult().equalsIgnoreCase("true")) {
                        if (order.getTableBookingHistory().size() != 0) {
                            txt_nodata.setVisibility(View.GONE);
                            mRecyclerOrders.setVisibility(View.VISIBLE);
                            orderAdpPastBooking = new PastBookingAdapter(this, orderHistoryItems, this);
                            mRecyclerOrders.setAdapter(orderAdpPastBooking);
                            orderAdpPastBooking.notifyDataSetChanged();
                        } else {
                            txt_nodata.setVisibility(View.VISIBLE);
                            mRecyclerOrders.setVisibility(View.GONE);
                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                        mRecyclerOrders.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("4")) {
                Gson gson = new Gson();
                if (result == null) {
                    txt_nodata.setVisibility(View.VISIBLE);
                    mRecyclerOrders.setVisibility(View.GONE);
                } else {
                    // This local shadows the order field, so a payments reply leaves the booking
                    // reply kept there untouched.
                    DineInPaymentModel order = gson.fromJson(result.toString(), DineInPaymentModel.class);
                    productqty = order.getDineInPaymentHistory().size();
                    loading = true;
                    paymentorderHistoryItems.clear();
                    paymentorderHistoryItems = order.getDineInPaymentHistory();
                    if (order.getResult().equalsIgnoreCase("true")) {
                        if (order.getDineInPaymentHistory().size() != 0) {
                            txt_nodata.setVisibility(View.GONE);
                            mRecyclerOrders.setVisibility(View.VISIBLE);
                            paymentorderAdp = new PaymentAdapter(this, paymentorderHistoryItems, this);
                            mRecyclerOrders.setAdapter(paymentorderAdp);
                            paymentorderAdp.notifyDataSetChanged();
                        } else {
                            txt_nodata.setVisibility(View.VISIBLE);
                            mRecyclerOrders.setVisibility(View.GONE);
                        }
                    } else {
                        txt_nodata.setVisibility(View.VISIBLE);
                        mRecyclerOrders.setVisibility(View.GONE);
                    }
                }
            }else if (callNo.equalsIgnoreCase("2")) {
                Gson gson = new Gson();
                CancelTableBookingModel cancelTableBookingModel = gson.fromJson(result.toString(), CancelTableBookingModel.class);
                // Only a result of "true" reloads. It always reloads the upcoming tab through
                // getOrders("1"), whatever tab is selected, and clickType is not changed.
                if (cancelTableBookingModel.getResult().equalsIgnoreCase("true")){
                    getOrders("1");
                }
            }
        } catch (Exception e) {
            // The exception text is stored in a local only, and nothing is shown to the user.
            String exception = e.toString();
        }
    }

    /**
     * Binds upcoming bookings to rows of dineinhistorylayout. Each row's status code picks the
     * status label, its colour and which action areas show, and every click handler captures that
     * row's item.
     */
    public class DiningAdapter extends RecyclerView.Adapter<DiningAdapter.MyViewHolder> {

        private final Context mContext;
        /**
         * Not final, because filterList swaps it for the search result.
         */
        private List<TableBookingModel.TableBookingHistory> itemList;
        SessionManager sessionManager;

        /**
         * Keeps the given list by reference, without copying it, so a later clear() on that same
         * list changes what this adapter holds.
         */
        public DiningAdapter(DininHistoryActivity context, List<TableBookingModel.TableBookingHistory> orderHistoryItems, DininHistoryActivity orderHistoryActivity) {
            mContext = context;
            itemList = orderHistoryItems;
            this.sessionManager = new SessionManager(context);
        }

        /**
         * Replaces the displayed list with the given one and redraws every row. The full list
         * stays in the activity for search clear.
         */
        public void filterList(List<TableBookingModel.TableBookingHistory> filterlist) {
            itemList = filterlist;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dineinhistorylayout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Rows are recycled, so each status branch sets the visibility of the views it
            // handles. Views a branch does not touch keep whatever the last row bound into this
            // holder left.
            final TableBookingModel.TableBookingHistory item = itemList.get(position);
            // The item's image path is appended to a fixed base address, and Glide loads it into
            // the row image asynchronously.
            Glide.with(mContext).load("https://cdn.example//" + item.getRest_img())
                    .into(holder.img_rest_upcoming);

            // Appending "" turns a null or non-String value into text; for example, a null name
            // shows as "null".
            holder.txt_resttitle_upcoming.setText(item.getRest_name() + "");
            holder.txt_rest_address_upcoming.setText(item.getRest_full_address() + "");
            holder.txt_delivery_time_upcoming.setText("Booking ID : #" + item.getTable_id());
            holder.txt_name_upcoming.setText(item.getName() + "");
            holder.txt_mobile_upcoming.setText(item.getPhone() + "");

            holder.txt_dateandstatus_upcoming.setText(item.getDate() + "");
            holder.txt_pmode_upcoming.setText(item.getTime_slot() + "");
            holder.txt_order_dates_upcoming.setText(item.getCreated_at());
            holder.txt_totoal_guest_upcoming.setText(item.getNumber_of_guests() + "");

            // Status codes: "0" Pending, "1" Booked, "2" Cancelled, "3" Visited, "4" Not Visited.
            // A pending row shows the options menu and the large call and direction block, and
            // hides the small one. Any other code matches no branch.
            if (item.getStatus().equalsIgnoreCase("0")) {
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                holder.img_options_upcoming.setVisibility(View.VISIBLE);
                holder.ll_paynow_upcoming.setVisibility(View.GONE);
                holder.ll_only_pending.setVisibility(View.VISIBLE);
                holder.dotted_6_upcoming.setVisibility(View.VISIBLE);
                holder.small_call_direction.setVisibility(View.GONE);
                holder.txt_paid_upcoming.setVisibility(View.GONE);
                holder.txt_order_status_upcoming.setText("Pending");
                holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_yellow));
            } else if (item.getStatus().equalsIgnoreCase("1")) {
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                holder.txt_order_status_upcoming.setText("Booked");
                holder.dotted_6_upcoming.setVisibility(View.GONE);
                // A booked row with payment status "Success" shows only the paid label. Any other
                // payment status shows the options menu and the pay button.
                if (item.getPayment_status().equalsIgnoreCase("Success")) {
                    holder.ll_paynow_upcoming.setVisibility(View.GONE);
                    holder.img_options_upcoming.setVisibility(View.GONE);
                    holder.txt_paid_upcoming.setVisibility(View.VISIBLE);
                } else {
                    holder.img_options_upcoming.setVisibility(View.VISIBLE);
                    holder.ll_paynow_upcoming.setVisibility(View.VISIBLE);
                    holder.txt_paid_upcoming.setVisibility(View.GONE);
                }
                holder.ll_only_pending.setVisibility(View.GONE);
                holder.small_call_direction.setVisibility(View.VISIBLE);
                holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_rounded_rectangle));

            } else if (item.getStatus().equalsIgnoreCase("2")) {
                holder.txt_paid_upcoming.setVisibility(View.GONE);
                holder.txt_canecelled_reason_past_booking.setVisibility(View.VISIBLE);
                holder.dotted_6_upcoming.setVisibility(View.GONE);
                holder.ll_only_pending.setVisibility(View.GONE);
                holder.small_call_direction.setVisibility(View.VISIBLE);
                // Reason text: for "Others", the typed reason if there is one, else the word
                // "Others"; for any other reason, its preset text. For example, dueto "Others"
                // with reason "Running late" shows "Running late".
                if (item.getCancel_dueto().equalsIgnoreCase("Others")) {
                    if (item.getCancel_reason().equalsIgnoreCase("")) {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                    } else {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_reason() + "");
                    }
                } else {
                    holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                }
                holder.img_options_upcoming.setVisibility(View.GONE);
                holder.ll_paynow_upcoming.setVisibility(View.GONE);
                holder.txt_order_status_upcoming.setText("Cancelled");
                holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
            } else if (item.getStatus().equalsIgnoreCase("3")) {
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                holder.img_options_upcoming.setVisibility(View.GONE);
                holder.dotted_6_upcoming.setVisibility(View.GONE);
                holder.ll_only_pending.setVisibility(View.GONE);
                holder.small_call_direction.setVisibility(View.VISIBLE);
                // Visited rows: an empty payment status offers pay, "Success" shows the paid
                // label, and "Payment Aborted" shows that text as the status in red. Other payment
                // values leave the status label and the pay and paid visibilities as they were.
                if (item.getPayment_status().equalsIgnoreCase("")) {
                    holder.txt_paid_upcoming.setVisibility(View.GONE);
                    holder.ll_paynow_upcoming.setVisibility(View.VISIBLE);
                    holder.txt_order_status_upcoming.setText("Visited");
                    holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.orange_rounded));
                } else if (item.getPayment_status().equalsIgnoreCase("Success")) {
                    holder.txt_paid_upcoming.setVisibility(View.VISIBLE);
                    holder.ll_paynow_upcoming.setVisibility(View.GONE);
                    holder.txt_order_status_upcoming.setText("Visited");
                    holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.orange_rounded));
                } else if (item.getPayment_status().equalsIgnoreCase("Payment Aborted")) {
                    holder.txt_paid_upcoming.setVisibility(View.GONE);
                    holder.ll_paynow_upcoming.setVisibility(View.GONE);
                    holder.txt_order_status_upcoming.setText(item.getPayment_status());
                    holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
                }
            } else if (item.getStatus().equalsIgnoreCase("4")) {
                holder.txt_order_status_upcoming.setText("Not Visited");
                holder.txt_order_status_upcoming.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
                holder.txt_paid_upcoming.setVisibility(View.GONE);
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                holder.img_options_upcoming.setVisibility(View.GONE);
                holder.dotted_6_upcoming.setVisibility(View.GONE);
                holder.ll_paynow_upcoming.setVisibility(View.GONE);
                holder.ll_only_pending.setVisibility(View.GONE);
                holder.small_call_direction.setVisibility(View.VISIBLE);
            }


            // Stores the restaurant and booking ids in static Utility fields, then starts
            // MakePaymentTableBookingActivity with no extras.
            holder.ll_paynow_upcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.paytm_rid = item.getRest_id();
                    Utility.make_pay_oid = item.getTable_id();
                    startActivity(new Intent(mContext, MakePaymentTableBookingActivity.class));
                }
            });
            holder.img_direct_upcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Coordinates arrive as strings, and Double.parseDouble needs plain decimal
                    // text such as "12.97".
                    double mlatitude = Double.parseDouble(item.getRest_lats());
                    double mlongtitude = Double.parseDouble(item.getRest_longs());
                    // Locale.ENGLISH keeps a dot as the decimal separator on any device. For
                    // example, 12.97 and 77.59 format as loc:12.970000,77.590000.
                    String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", mlatitude, mlongtitude);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            });
            holder.img_call_upcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls directly with CALL_PHONE granted, else opens the dialler; the same below.
                    Intent intent = new Intent(Utility.callAction(mContext));
                    intent.setData(Uri.parse("tel:" + item.getRest_mobile()));
                    startActivity(intent);
                }
            });
            // Same map query as the direction icon, for the large block shown on pending rows.
            holder.ll_direction_pending_dining.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    double mlatitude = Double.parseDouble(item.getRest_lats());
                    double mlongtitude = Double.parseDouble(item.getRest_longs());
                    String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", mlatitude, mlongtitude);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            });
            // Call action for the large block on pending rows; it dials the same number as the
            // call icon.
            holder.ll_call_pending_dining.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Utility.callAction(DininHistoryActivity.this));
                    intent.setData(Uri.parse("tel:" + item.getRest_mobile()));
                    startActivity(intent);
                }
            });

            holder.txt_view_menu_upcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens RestaurantsActivity with the restaurant id under the "rid" extra.
                    mContext.startActivity(new Intent(mContext, RestaurantsActivity.class).putExtra("rid", item.getRest_id()));
                }
            });

            // Opens the options sheet for this row. The icon is shown only for pending rows and
            // for booked rows that are not yet paid.
            holder.img_options_upcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBottomMenu(item);
                }
            });
        }

        /**
         * Both overrides defer to RecyclerView's defaults: no stable ids, and a single view type.
         */
        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Counts the current list, which after a search is the filtered one.
            return itemList.size();
        }

        /**
         * Field names and types must match the ids in dineinhistorylayout. ButterKnife.bind in the
         * constructor fills them and throws if any id is missing.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_rest_upcoming)
            ImageView img_rest_upcoming;
            @BindView(R.id.img_call_upcoming)
            ImageView img_call_upcoming;
            @BindView(R.id.txt_resttitle_upcoming)
            TextView txt_resttitle_upcoming;
            @BindView(R.id.txt_rest_address_upcoming)
            TextView txt_rest_address_upcoming;
            @BindView(R.id.txt_order_status_upcoming)
            TextView txt_order_status_upcoming;
            @BindView(R.id.txt_paid_upcoming)
            TextView txt_paid_upcoming;
            @BindView(R.id.txt_view_menu_upcoming)
            TextView txt_view_menu_upcoming;
            @BindView(R.id.txt_canecelled_reason_past_booking)
            TextView txt_canecelled_reason_past_booking;
            @BindView(R.id.txt_delivery_time_upcoming)
            TextView txt_delivery_time_upcoming;
            @BindView(R.id.img_options_upcoming)
            ImageView img_options_upcoming;
            @BindView(R.id.img_direct_upcoming)
            ImageView img_direct_upcoming;
            @BindView(R.id.txt_name_upcoming)
            TextView txt_name_upcoming;
            @BindView(R.id.txt_dateandstatus_upcoming)
            TextView txt_dateandstatus_upcoming;
            @BindView(R.id.txt_pmode_upcoming)
            TextView txt_pmode_upcoming;
            @BindView(R.id.ll_paynow_upcoming)
            LinearLayout ll_paynow_upcoming;
            @BindView(R.id.ll_only_pending)
            LinearLayout ll_only_pending;
            @BindView(R.id.small_call_direction)
            LinearLayout small_call_direction;
            @BindView(R.id.ll_call_pending_dining)
            LinearLayout ll_call_pending_dining;
            @BindView(R.id.ll_direction_pending_dining)
            LinearLayout ll_direction_pending_dining;
            @BindView(R.id.txt_mobile_upcoming)
            TextView txt_mobile_upcoming;
            @BindView(R.id.txt_order_dates_upcoming)
            TextView txt_order_dates_upcoming;
            @BindView(R.id.txt_totoal_guest_upcoming)
            TextView txt_totoal_guest_upcoming;
            /**
             * A plain View, unlike the other fields, so any view class at this id fits.
             */
            @BindView(R.id.dotted_6_upcoming)
            View dotted_6_upcoming;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds dine-in payment records to rows of paymentdineinlayout: restaurant, transaction id,
     * payer, date, amount and a paid or failed label, with call and menu actions. It has no
     * filterList, so search does not narrow this tab.
     */
    public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {

        private final Context mContext;
        private List<DineInPaymentModel.DineInPaymentHistory> itemList;
        RestuarantDataItem restuarantDataItem1;
        SessionManager sessionManager;

        public PaymentAdapter(DininHistoryActivity context, List<DineInPaymentModel.DineInPaymentHistory> orderHistoryItems, DininHistoryActivity orderHistoryActivity) {
            mContext = context;
            itemList = orderHistoryItems;
            this.sessionManager = new SessionManager(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.paymentdineinlayout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final DineInPaymentModel.DineInPaymentHistory item = itemList.get(position);
            Glide.with(mContext).load("https://cdn.example//" + item.getRest_img())
                    .into(holder.img_rest_payment_dine);

            holder.txt_resttitle_payment_dine.setText(item.getRest_name() + "");
            holder.txt_rest_address_payment_dine.setText(item.getRest_address() + "");
            holder.txt_delivery_time_payment_dine.setText("Transaction ID : #" + item.getTransaction_id());
            holder.txt_name_payment_dine.setText(item.getName() + "");
            holder.txt_order_dates_payment_dine.setText(item.getDate_time());
            // Prefixes the amount with the currency text stored in the session; for example, "$"
            // and an amount of 250 show "$250".
            holder.txt_totoal_amount1_payment_dine.setText( sessionManager.getStringData(SessionManager.currency) + item.getAmount());
            holder.txt_payment_type_payment_dine.setText(item.getPayment_type() + "");

            holder.call_rest_ll_payment_dine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Utility.callAction(DininHistoryActivity.this));
                    intent.setData(Uri.parse("tel:" + item.getRest_mobile()));
                    startActivity(intent);
                }
            });


            holder.txt_view_menu_payment_dine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, RestaurantsActivity.class).putExtra("rid", item.getRest_id()));
                }
            });


            // "Success" shows Paid in green, and "Aborted" and "Failure" show Failed in red. Any
            // other status leaves the label and background from the holder's last use.
            if (item.getPayment_status().equalsIgnoreCase("Success")) {
                holder.txt_order_status_payment_dine.setText("Paid");
                holder.txt_order_status_payment_dine.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_rounded_rectangle));
            } else if (item.getPayment_status().equalsIgnoreCase("Aborted")) {
                holder.txt_order_status_payment_dine.setText("Failed");
                holder.txt_order_status_payment_dine.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
            } else if (item.getPayment_status().equalsIgnoreCase("Failure")) {
                holder.txt_order_status_payment_dine.setText("Failed");
                holder.txt_order_status_payment_dine.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
            }

        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /**
         * Fields must match the ids in paymentdineinlayout; ButterKnife.bind fills them in the
         * constructor.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_rest_payment_dine)
            ImageView img_rest_payment_dine;
            @BindView(R.id.dotted_33_payment_dine)
            ImageView dotted_33_payment_dine;
            @BindView(R.id.txt_resttitle_payment_dine)
            TextView txt_resttitle_payment_dine;
            @BindView(R.id.txt_rest_address_payment_dine)
            TextView txt_rest_address_payment_dine;
            @BindView(R.id.txt_order_status_payment_dine)
            TextView txt_order_status_payment_dine;
            @BindView(R.id.txt_delivery_time_payment_dine)
            TextView txt_delivery_time_payment_dine;
            @BindView(R.id.txt_view_menu_payment_dine)
            TextView txt_view_menu_payment_dine;
            @BindView(R.id.txt_name_payment_dine)
            TextView txt_name_payment_dine;
            @BindView(R.id.txt_payment_type_payment_dine)
            TextView txt_payment_type_payment_dine;
            @BindView(R.id.txt_order_dates_payment_dine)
            TextView txt_order_dates_payment_dine;
            @BindView(R.id.txt_totoal_amount1_payment_dine)
            TextView txt_totoal_amount1_payment_dine;
            @BindView(R.id.call_rest_ll_payment_dine)
            LinearLayout call_rest_ll_payment_dine;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Opens the options sheet for an upcoming booking, with a call to the restaurant and a cancel
     * option. Each action dismisses this sheet first, and cancel then opens the reason sheet for
     * the same item.
     */
    public void showBottomMenu(TableBookingModel.TableBookingHistory item) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent, because the dialog supplies its own container through
        // setContentView.
        View sheetView = this.getLayoutInflater().inflate(R.layout.dinein_tbl_booking, null);
        LinearLayout call_dinein_history = sheetView.findViewById(R.id.ll_call_dinein);
        TextView cancel_booking = sheetView.findViewById(R.id.btn_cancel_booking);
        CircleImageView close = sheetView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        call_dinein_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent intent = new Intent(Utility.callAction(DininHistoryActivity.this));
                intent.setData(Uri.parse("tel:" + item.getRest_mobile()));
                startActivity(intent);

            }
        });
        cancel_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                showCancellationBottomMenu(item);
            }
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Collects a cancellation reason, validates it and, after a Yes in a confirmation dialog,
     * sends the cancel request. The reason is kept in the getTheReson field, so the confirm
     * handler reads whichever radio was tapped last.
     */
    private void showCancellationBottomMenu(TableBookingModel.TableBookingHistory item) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = this.getLayoutInflater().inflate(R.layout.dine_in_cancellation_reason, null);
        RadioButton rd1 = sheetView.findViewById(R.id.rd1);
        RadioButton rd2 = sheetView.findViewById(R.id.rd2);
        RadioButton rd3 = sheetView.findViewById(R.id.rd3);
        RadioButton rd4 = sheetView.findViewById(R.id.rd4);
        TextInputEditText etText = sheetView.findViewById(R.id.etText);
        TextView addInstruction = sheetView.findViewById(R.id.btn_add_instriction);
        View dummy_view = sheetView.findViewById(R.id.dummy_view);
        CircleImageView close = sheetView.findViewById(R.id.close);
        // Reset each time the sheet opens so a reason from an earlier sheet is not carried over;
        // the value equals the first radio's text.
        getTheReson = "I changed my mind";
        etText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the visible frame is more than 15% shorter than the root view, the keyboard
                // is taken as open and dummy_view is shown to make room. For example, with a 2000
                // px root and r.bottom at 1200, 800 > 300, so the view is shown. The layout
                // listener stays for the sheet's life, so it is added on the first touch only.
                v.setOnTouchListener(null);
                sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        sheetView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = sheetView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) {
                            // keyboard is opened
                            dummy_view.setVisibility(View.VISIBLE);
                        } else {
                            // keyboard is closed
                            dummy_view.setVisibility(View.GONE);
                        }
                    }
                });

                return false;
            }
        });
        // Each radio sets the reason to its fixed text. Only "Others" makes the free text
        // required.
        rd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTheReson = "I changed my mind";
            }
        });
        rd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTheReson = "Placed the booking by Mistake";
            }
        });
        rd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTheReson = "I am not able to visit.";
            }
        });
        rd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTheReson = "Others";
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        addInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the confirmation dialog, so an "Others" choice with no
                // text never reaches it.
                if (validation(getTheReson, etText.getText().toString(), etText)) {
                    new SweetAlertDialog(DininHistoryActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText("Do you want to cancel the booking ?")
                            .setCancelText("No")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // The typed text is read just after the sheet closes; the
                                    // field object still holds it.
                                    mBottomSheetDialog.cancel();
                                    cancelDinein(getTheReson, etText.getText().toString(), item.getTable_id());
                                }
                            })
                            .show();
                }
            }
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Returns false only when the reason is "Others" (in any case) and the typed text is empty,
     * and then puts an error on the field. For example, "Others" with "" fails, "Others" with
     * "late" passes, and any other reason passes even with no text. Whitespace counts as text, so
     * " " passes.
     */
    private boolean validation(String mReason, String otherReason, TextInputEditText etText) {
        boolean flag = true;
        if (mReason.equalsIgnoreCase("Others") && otherReason.equalsIgnoreCase("")) {
            etText.setError("Please enter reason");
            flag = false;
        }
        return flag;
    }

    /**
     * Binds past bookings to rows of pastbookinglayout. Unlike DiningAdapter it has no pay, call
     * or options actions, only view menu, and its status mapping differs: "0" is shown as Not
     * Visited with a reason line.
     */
    public class PastBookingAdapter extends RecyclerView.Adapter<PastBookingAdapter.MyViewHolder> {

        private final Context mContext;
        private List<TableBookingModel.TableBookingHistory> itemList;
        RestuarantDataItem restuarantDataItem1;
        SessionManager sessionManager;

        public PastBookingAdapter(DininHistoryActivity context, List<TableBookingModel.TableBookingHistory> orderHistoryItems, DininHistoryActivity orderHistoryActivity) {
            mContext = context;
            itemList = orderHistoryItems;
            this.sessionManager = new SessionManager(context);

        }

        /**
         * Same as DiningAdapter.filterList: it swaps in the search result and redraws.
         */
        public void filterList(List<TableBookingModel.TableBookingHistory> filterlist) {
            itemList = filterlist;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pastbookinglayout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final TableBookingModel.TableBookingHistory item = itemList.get(position);
            Glide.with(mContext).load("https://cdn.example//" + item.getRest_img())
                    .into(holder.img_rest_past_booking);

            holder.txt_resttitle_past_booking.setText(item.getRest_name() + "");
            holder.txt_rest_address_past_booking.setText(item.getRest_full_address() + "");
            holder.txt_delivery_time_past_booking.setText("Booking ID : #" + item.getTable_id());
            holder.txt_name_past_booking.setText(item.getName() + "");
            holder.txt_mobile_past_booking.setText(item.getPhone() + "");

            holder.txt_dateandstatus_past_booking.setText(item.getDate() + "");
            holder.txt_pmode_past_booking.setText(item.getTime_slot() + "");
            holder.txt_order_dates_past_booking.setText(item.getCreated_at());
            holder.txt_totoal_amount1_past_booking.setText(item.getNumber_of_guests());

            holder.txt_view_menu_past_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, RestaurantsActivity.class).putExtra("rid", item.getRest_id()));
                }
            });


            // Status codes: "0" and "4" show Not Visited, "1" Booked, "2" Cancelled, "3" Visited.
            // Only "0" shows a reason line with Not Visited.
            if (item.getStatus().equalsIgnoreCase("0")) {
                holder.txt_order_status_past_booking.setText("Not Visited");
                holder.txt_canecelled_reason_past_booking.setVisibility(View.VISIBLE);
                holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
                // Reason for "0": with "Others", the typed reason or the word "Others". Otherwise
                // a toast of the cancel reason appears and cancel_by decides: "Restaurant" gives
                // "Cancelled by Restaurant", any other non-empty value is shown as it is, and an
                // empty value falls back to cancel_dueto.
                if (item.getCancel_dueto().equalsIgnoreCase("Others")) {
                    if (item.getCancel_reason().equalsIgnoreCase("")) {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                    } else {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_reason() + "");
                    }
                } else {
                    Toast.makeText(mContext, "Hi" + item.getCancel_reason(), Toast.LENGTH_SHORT).show();
                    if (item.getCancel_by().equalsIgnoreCase("Restaurant")) {
                        holder.txt_canecelled_reason_past_booking.setText("Cancelled by " + item.getCancel_by());
                    } else if (!item.getCancel_by().equalsIgnoreCase("")) {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_by());
                    } else {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                    }
                }
            } else if (item.getStatus().equalsIgnoreCase("1")) {
                // Booked rows show the paid label only when the payment status is "Success".
                holder.txt_order_status_past_booking.setText("Booked");
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_rounded_rectangle));
                if (item.getPayment_status().equalsIgnoreCase("Success")) {
                    holder.txt_paid_past_booking.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_paid_past_booking.setVisibility(View.GONE);
                }
            } else if (item.getStatus().equalsIgnoreCase("2")) {
                holder.txt_order_status_past_booking.setText("Cancelled");
                holder.txt_canecelled_reason_past_booking.setVisibility(View.VISIBLE);
                holder.txt_paid_past_booking.setVisibility(View.GONE);
                if (item.getCancel_dueto().equalsIgnoreCase("Others")) {
                    if (item.getCancel_reason().equalsIgnoreCase("")) {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                    } else {
                        holder.txt_canecelled_reason_past_booking.setText(item.getCancel_reason() + "");
                    }
                } else {
                    holder.txt_canecelled_reason_past_booking.setText(item.getCancel_dueto() + "");
                }
                holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
            } else if (item.getStatus().equalsIgnoreCase("3")) {
                holder.txt_canecelled_reason_past_booking.setVisibility(View.GONE);
                // This adapter tests for "Aborted", while DiningAdapter tests for "Payment
                // Aborted"; other values leave the paid label and the status as they were.
                if (item.getPayment_status().equalsIgnoreCase("")) {
                    holder.txt_paid_past_booking.setVisibility(View.GONE);
                    holder.txt_order_status_past_booking.setText("Visited");
                    holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.orange_rounded));
                } else if (item.getPayment_status().equalsIgnoreCase("Success")) {
                    holder.txt_paid_past_booking.setVisibility(View.VISIBLE);
                    holder.txt_order_status_past_booking.setText("Visited");
                    holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.orange_rounded));
                } else if (item.getPayment_status().equalsIgnoreCase("Aborted")) {
                    holder.txt_paid_past_booking.setVisibility(View.GONE);
                    holder.txt_order_status_past_booking.setText(item.getPayment_status());
                    holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
                }
            } else if (item.getStatus().equalsIgnoreCase("4")) {
                // Not Visited for "4" does not change the reason line's visibility, so the line
                // keeps its state from the holder's last row.
                holder.txt_paid_past_booking.setVisibility(View.GONE);
                holder.txt_order_status_past_booking.setText("Not Visited");
                holder.txt_order_status_past_booking.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rounded));
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /**
         * Fields must match the ids in pastbookinglayout; ButterKnife.bind in the constructor
         * fills them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_rest_past_booking)
            ImageView img_rest_past_booking;
            @BindView(R.id.txt_resttitle_past_booking)
            TextView txt_resttitle_past_booking;
            @BindView(R.id.txt_rest_address_past_booking)
            TextView txt_rest_address_past_booking;
            @BindView(R.id.txt_order_status_past_booking)
            TextView txt_order_status_past_booking;
            @BindView(R.id.txt_canecelled_reason_past_booking)
            TextView txt_canecelled_reason_past_booking;
            @BindView(R.id.txt_paid_past_booking)
            TextView txt_paid_past_booking;
            @BindView(R.id.txt_view_menu_past_booking)
            TextView txt_view_menu_past_booking;
            @BindView(R.id.txt_delivery_time_past_booking)
            TextView txt_delivery_time_past_booking;
            @BindView(R.id.txt_totoal_amount1_past_booking)
            TextView txt_totoal_amount1_past_booking;
            @BindView(R.id.txt_name_past_booking)
            TextView txt_name_past_booking;
            @BindView(R.id.txt_dateandstatus_past_booking)
            TextView txt_dateandstatus_past_booking;
            @BindView(R.id.txt_pmode_past_booking)
            TextView txt_pmode_past_booking;
            @BindView(R.id.txt_mobile_past_booking)
            TextView txt_mobile_past_booking;
            @BindView(R.id.txt_order_dates_past_booking)
            TextView txt_order_dates_past_booking;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


        }
    }
}
