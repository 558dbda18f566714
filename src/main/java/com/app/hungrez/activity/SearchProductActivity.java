/*
 * Loads one restaurant's whole menu once in onCreate and flattens its categories into menu.
 * search() then refills shown, the list the adapter draws, with the items whose title contains the
 * typed text. The filter runs again on every keystroke and once after the menu arrives, so text
 * typed during loading is applied. The static activity field, together with adepterUpdate and
 * onProductItem, keeps this screen and RestaurantsActivity redrawing each other after cart
 * changes.
 */
package com.app.hungrez.activity;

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
import com.app.hungrez.adepter.ProductAdp;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.ProductDataItem;
import com.app.hungrez.model.Restorent;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * One restaurant's menu searched (extras rid, open: serviceable 1/0, store: open 1/0): its items
 * (getRestorentProduct) whose title holds the typed text, all of them while nothing is typed,
 * each with its cart buttons. A cart change here is shown on the restaurant's menu too.
 */
public class SearchProductActivity extends AppCompatActivity implements GetResult.MyListener, ProductAdp.RecyclerTouchListener {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    /**
     * Points at the live screen from onCreate until its own onDestroy, so another screen can ask
     * it to redraw. It is null when no search screen exists.
     */
    public static SearchProductActivity activity;
    CustPrograssbar custPrograssbar;
    /**
     * Every item of the restaurant, from all categories. It is filled once from the response and
     * never filtered itself.
     */
    List<MenuitemDataItem> menu = new ArrayList<>();
    /**
     * The adapter draws this list. search() clears and refills it in place, so the adapter keeps
     * the same instance.
     */
    List<MenuitemDataItem> shown = new ArrayList<>();
    ProductAdp productAdp;

    public static SearchProductActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        activity = this;
        custPrograssbar = new CustPrograssbar();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The store and open extras default to 0 when they are missing, and are handed to the
        // adapter for its cart buttons.
        productAdp = new ProductAdp(this, shown, this, getIntent().getIntExtra("store", 0), getIntent().getIntExtra("open", 0));
        myRecyclerView.setAdapter(productAdp);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering happens on every text change, with no delay, against the menu already
                // loaded.
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", getIntent().getStringExtra("rid"));
            jsonObject.put("fid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentProduct(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    private void search() {
        // Both sides are trimmed and lower-cased with Locale.ROOT, so matching ignores case
        // whatever the device locale. For example, "pa" matches "Paneer Tikka". Empty text is
        // contained in every title, so all items are shown.
        String text = edSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (MenuitemDataItem item : menu) {
            if (item.getTitle().toLowerCase(Locale.ROOT).contains(text)) {
                shown.add(item);
            }
        }
        productAdp.notifyDataSetChanged();
        lvlNotfound.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        // On a failed or false reply, menu stays empty and the search below shows the not-found
        // view.
        if (result != null) {
            Restorent restorent = new Gson().fromJson(result.toString(), Restorent.class);
            if (restorent.getResult().equalsIgnoreCase("true")) {
                for (ProductDataItem category : restorent.getResultData().getProductData()) {
                    // Categories are flattened in response order, and an item listed under two
                    // categories appears twice.
                    menu.addAll(category.getMenuitemData());
                }
            }
        }
        // Runs the filter whether or not loading succeeded, so both the list and the not-found
        // view reflect the current text.
        search();
    }

    /**
     * Called from other screens after a cart change. The null check covers a call that arrives
     * before the adapter exists.
     */
    public void adepterUpdate() {
        if (productAdp != null) {
            productAdp.notifyDataSetChanged();
        }
    }

    @Override
    public void onProductItem(String action, int pos) {
        // Pushes this screen's cart change to the restaurant's menu, if that screen is alive.
        if (RestaurantsActivity.getInstance() != null) {
            RestaurantsActivity.getInstance().adepterUpdate();
        }
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the static field still points at this instance, so a newer search
        // screen's reference is not wiped.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
