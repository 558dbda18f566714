/*
 * Shows, in the category list layout, the restaurants that a search-suggestion request returns for
 * one keyword. onCreate fills the header and sends a single request with offset "0", so only the
 * first page is ever shown and nothing is paged. callback keeps only the entries that carry a
 * restaurant id. It then sets a new adapter and the not-found view, doing both even when the call
 * failed.
 */
package com.app.hungrez.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.SuggestedAdapter;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.SuggestModel.RestuarantDataItem;
import com.app.hungrez.model.SuggestModel.SuggestResponse;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The restaurants serving a dish picked among the search suggestions (extra "rid": the dish's
 * title): the suggestions for that dish (getSearchSuggestRestorent) that are restaurants, each
 * opening the restaurant like a suggestion does.
 */
public class SearchRestorentActivity extends AppCompatActivity implements GetResult.MyListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_cat)
    ImageView imgCat;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    CustPrograssbar custPrograssbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the category list layout, so the header image is hidden below because there is no
        // category picture.
        setContentView(R.layout.activity_restorent_category);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        // The "rid" extra holds the dish title. It is both the header text and the search keyword.
        String dish = getIntent().getStringExtra("rid");
        txtTitle.setText(dish);
        imgCat.setVisibility(View.GONE);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SessionManager sessionManager = new SessionManager(this);
        User user = sessionManager.getUserDetails("");
        MyAddress myAddress = sessionManager.getAddress();
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing stored user is sent as uid "0".
            jsonObject.put("uid", user == null ? "0" : user.getId());
            jsonObject.put("keyword", dish);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            // Offset "0" requests only the first page. The screen has no scroll paging.
            jsonObject.put("offset", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getSearchSuggestRestorent(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // The progress bar is closed first, so it is dismissed even when the reply is null.
        custPrograssbar.closePrograssBar();
        // A fresh list on each reply, so nothing carries over between callbacks.
        List<RestuarantDataItem> restaurants = new ArrayList<>();
        if (result != null) {
            SuggestResponse response = new Gson().fromJson(result.toString(), SuggestResponse.class);
            if (response.getRestuarantData() != null) {
                for (RestuarantDataItem item : response.getRestuarantData()) {
                    // Entries with an empty restaurant id are skipped, leaving only entries that
                    // can open a restaurant.
                    if (!item.getRestId().isEmpty()) {
                        restaurants.add(item);
                    }
                }
            }
        }
        // A new adapter is set on every reply, including a failed one, where the empty list shows
        // the not-found view.
        myRecyclerView.setAdapter(new SuggestedAdapter(this, restaurants));
        lvlNotfound.setVisibility(restaurants.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }
}
