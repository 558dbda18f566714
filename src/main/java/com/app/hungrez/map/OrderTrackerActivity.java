/*
 * Each time the activity resumes, it shows a progress dialog and sends the order id as a JSON body
 * to getOrderDetalis. GetResult then calls back into callback with the reply, under call number
 * "1". callback fills the header fields and sets a new TrackingAdapter over the order's history.
 * When the reply is not a success or cannot be parsed, callback writes a message into the status
 * line instead. onCreate has to bind the views and read oid before onResume runs, and the activity
 * lifecycle guarantees that order.
 */
package com.app.hungrez.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.activity.OrderActivity;
import com.app.hungrez.activity.TrackingAdapter;
import com.app.hungrez.model.OrderDetail;
import com.app.hungrez.model.OrderInfo;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Tracks the order in the "oid" extra: its restaurant, status and total, and the steps it has
 * passed (TrackingAdapter). Fetched again each time the screen comes back.
 */
public class OrderTrackerActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.txt_orderid)
    TextView txtOrderid;
    @BindView(R.id.txt_rest_name)
    TextView txtRestName;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.recycler_tracking)
    RecyclerView recyclerTracking;

    /**
     * Opened in onResume and closed only in callback, so each request keeps the dialog up until
     * its reply arrives.
     */
    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    /**
     * Read from the "oid" extra and null if the starter sent none. In that case the body carries
     * no orderid, because JSONObject.put with a null value removes the key.
     */
    String oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracker);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        oid = getIntent().getStringExtra("oid");
        // The adapter is set later, in callback, once the details have arrived.
        recyclerTracking.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        // put declares the checked JSONException, so it has to be caught, but a String key and
        // value do not raise it here.
        try {
            jsonObject.put("orderid", oid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON goes out as text with the application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getOrderDetalis(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The "1" comes back as callNo; callback ignores it because this screen makes only one
        // kind of request.
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // The dialog is dismissed before parsing, so it also goes away when the reply fails to
        // parse.
        custPrograssbar.closePrograssBar();
        try {
            OrderDetail orderDetail = new Gson().fromJson(result.toString(), OrderDetail.class);
            // A null Result or OrderInfo throws here and lands in the catch, which shows the fixed
            // fallback text.
            if (orderDetail.getResult().equalsIgnoreCase("true")) {
                OrderInfo info = orderDetail.getOrderInfo();
                txtOrderid.setText("ORDER ID #" + info.getOrderId());
                txtRestName.setText(info.getRestName());
                txtStatus.setText(info.getOStatus());
                // The session's currency sign is prefixed with no separator, so a sign S and a
                // total "250" display as "S250".
                txtTotal.setText(sessionManager.getStringData(SessionManager.currency) + info.getOrderTotal());
                // A fresh adapter on each resume replaces the previous one rather than updating
                // it.
                recyclerTracking.setAdapter(new TrackingAdapter(this, info.getOrder_history()));
            } else {
                // If ResponseMsg is absent, get returns null and getAsString throws, and the catch
                // turns that into the fallback text.
                txtStatus.setText(result.get("ResponseMsg").getAsString());
            }
        } catch (Exception e) {
            txtStatus.setText("Tracking is not available");
        }
    }

    /**
     * Both ids share this handler. Anything other than txt_details, which means img_back, closes
     * the screen.
     */
    @OnClick({R.id.img_back, R.id.txt_details})
    public void onClick(View view) {
        if (view.getId() == R.id.txt_details) {
            // Hands the same oid to OrderActivity under the same "oid" extra key.
            startActivity(new Intent(this, OrderActivity.class).putExtra("oid", oid));
        } else {
            finish();
        }
    }
}
