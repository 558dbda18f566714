/*
 * Lists the coupons a restaurant offers and lets the user apply one. onCreate reads the bill
 * amount, restaurant id and dine-in flag from the Intent and posts rid and dinein to
 * getCouponList. callback fills the list or shows the not-found panel. Tapping a coupon reaches
 * onCouponItem through CouponAdp. onCouponItem rejects a coupon when the bill is below its
 * minimum, and otherwise writes the coupon's fields to SessionManager and finishes.
 */
package com.app.hungrez.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.CouponAdp;
import com.app.hungrez.model.Coupon;
import com.app.hungrez.model.CouponItem;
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
 * The coupons of restaurant "rid" (getCouponList). Applying one that the bill ("amount") reaches
 * puts it in the session (coupon = its value, couponcode, couponmin, couponmax, coupontype,
 * couponfulldis, couponid) and returns to the cart or bill, which work out the discount.
 * "dinein" (1 delivery, 2 dine-in bill) goes to the server with the rid.
 */
public class CoupunActivity extends AppCompatActivity implements GetResult.MyListener, CouponAdp.RecyclerTouchListener {

    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    /**
     * Bill total from the "amount" extra. It is 0 when the extra is absent, and then every coupon
     * with a positive minimum is refused.
     */
    double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupun);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        amount = getIntent().getDoubleExtra("amount", 0);
        recyclerCoupon.setLayoutManager(new LinearLayoutManager(this));
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", getIntent().getStringExtra("rid"));
            // Defaults to 1 when the caller sends no "dinein" extra.
            jsonObject.put("dinein", getIntent().getIntExtra("dinein", 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getCouponList(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        try {
            Coupon coupon = new Gson().fromJson(result.toString(), Coupon.class);
            // The list is shown only for Result "true" with at least one coupon. Every other path,
            // a parse error included, falls through to the not-found panel.
            if (coupon.getResult().equalsIgnoreCase("true") && coupon.getCouponlist() != null && !coupon.getCouponlist().isEmpty()) {
                // The adapter gets the amount truncated to int, e.g. 249.90 becomes 249, while
                // onCouponItem compares the full double.
                recyclerCoupon.setAdapter(new CouponAdp(this, coupon.getCouponlist(), this, (int) amount));
                lvlNotfound.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lvlNotfound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponItem(String action, CouponItem item) {
        // Example: with amount 180 and a coupon minimum of 200, the toast shows the minimum and
        // nothing is stored. At exactly 200 the coupon applies.
        if (amount < item.getCouMin()) {
            Toast.makeText(this, "Minimum order amount " + sessionManager.getStringData(SessionManager.currency) + item.getCouMin() + " for this coupon", Toast.LENGTH_SHORT).show();
            return;
        }
        sessionManager.setIntData(SessionManager.coupon, item.getCouValue());
        sessionManager.setStringData(SessionManager.couponcode, item.getCouCode());
        sessionManager.setIntData(SessionManager.couponmin, item.getCouMin());
        sessionManager.setIntData(SessionManager.couponmax, item.getCouMax());
        sessionManager.setIntData(SessionManager.coupontype, item.getCouType());
        sessionManager.setIntData(SessionManager.couponfulldis, item.getCouFulldis());
        // Both couponid and applied_couponId receive the same id, parsed from its string form.
        sessionManager.setIntData(SessionManager.couponid, Integer.parseInt(item.getId()));
        sessionManager.setIntData(SessionManager.applied_couponId, Integer.parseInt(item.getId()));
        Toast.makeText(this, "Coupon " + item.getCouCode() + " applied", Toast.LENGTH_SHORT).show();
        // Closes only after every field is stored, so the session holds the whole coupon by then.
        finish();
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }
}
