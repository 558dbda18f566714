/*
 * Fetches the user's order history on creation, and again on resume when the shared rating flag is
 * set, and shows it through OrderAdp with a live search filter. The full reply is kept in
 * orderList. Every display goes through filter, which hands OrderAdp a new subset and toggles the
 * empty panel, so the search text survives a reload. Row taps come back through onOrderItem.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.OrderAdp;
import com.app.hungrez.model.Order;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The user's orders, newest first (getOrderHistory), searchable by restaurant name. A row opens
 * its details; tracking, rating and the menu are in the row itself (OrderAdp).
 */
public class RecentOrderActivity extends AppCompatActivity implements GetResult.MyListener, OrderAdp.RecyclerTouchListener {

    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;
    @BindView(R.id.ed_search)
    EditText edSearch;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    /**
     * The unfiltered history. callback swaps in a new list for each reply, and the adapter only
     * sees it through filter.
     */
    List<Order.OrderHistory> orderList = new ArrayList<>();
    OrderAdp orderAdp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_order);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdp = new OrderAdp(this, orderList, this);
        recyclerOrder.setAdapter(orderAdp);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The adapter is attached with the empty list first, so the screen has an adapter before
        // the reply arrives.
        getOrders();
    }

    private void getOrders() {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", sessionManager.getUserDetails("").getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getOrderHistory(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * Case-insensitive substring match on the restaurant name, with the query trimmed. An empty
     * query matches every order that has a name, and orders with a null name never appear.
     * Example: query " bow " becomes "bow", which keeps "Green Bowl" but not "Spice Hut".
     */
    private void filter(String text) {
        List<Order.OrderHistory> list = new ArrayList<>();
        for (Order.OrderHistory item : orderList) {
            if (item.getRest_name() != null && item.getRest_name().toLowerCase().contains(text.trim().toLowerCase())) {
                list.add(item);
            }
        }
        orderAdp.filterList(list);
        // The empty panel shows both when there are no orders at all and when the search matches
        // none.
        lvlNotfound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        // Cleared first so that a failed or unreadable reply shows nothing rather than the
        // previous orders.
        orderList = new ArrayList<>();
        try {
            Order order = new Gson().fromJson(result.toString(), Order.class);
            if (order.getResult().equalsIgnoreCase("true") && order.getOrderHistory() != null) {
                orderList = order.getOrderHistory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reapplies the current search text so a reload keeps the user's filter.
        filter(edSearch.getText().toString());
    }

    @Override
    public void onOrderItem(String orderid, String image_restaurant) {
        // RecentOrderDetails gets the order id as "oid" and the restaurant image as "image_pic".
        startActivity(new Intent(this, RecentOrderDetails.class).putExtra("oid", orderid).putExtra("image_pic", image_restaurant));
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.ratesupdat) {
            // The shared flag is cleared before reloading, so one setting of it triggers exactly
            // one reload.
            Utility.ratesupdat = false;
            getOrders();
        }
    }
}
