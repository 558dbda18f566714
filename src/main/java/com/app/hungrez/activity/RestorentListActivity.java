/*
 * Requests pages of restaurants with getRestorents and reads every reply in callback, using the
 * call number to tell them apart: "1" is a page and "2" is a favourite toggle. The fields list,
 * offset and loading carry paging state between calls. A request clears loading, and a full page
 * sets it again, so the scroll listener only asks for the next page when one may exist and none is
 * in flight. keep() lets a subclass drop restaurants from a page, and the page logic then tops the
 * list up. favRid links a heart tap to its later reply.
 */
package com.app.hungrez.activity;

import android.content.Intent;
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
import com.app.hungrez.adepter.RestaurantsAdp;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.RetorentList;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The restaurants of one home category (extras cid, title, image), nearest first, a page at a time
 * (getfilterData, sortby the category's cid): the next page loads when the list is scrolled to its end
 * after a full page (10). A row opens the restaurant; its heart flips the favourite
 * (getRestorentFavrit).
 */
public class RestorentListActivity extends AppCompatActivity implements GetResult.MyListener, RestaurantsAdp.RecyclerTouchListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_cat)
    ImageView imgCat;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    User user;
    /**
     * The adapter is built on this same list instance. It must only be changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    List<RestuarantDataItem> list = new ArrayList<>();
    RestaurantsAdp adapter;
    /**
     * True only while no page request is pending and the last page was full. Both the scroll
     * listener and callback read it before loading more.
     */
    boolean loading;
    /**
     * Counts every restaurant received so far, including those keep() rejected, and is sent as the
     * next request's offset.
     */
    int offset;
    /**
     * The restaurant whose heart was tapped last. callback "2" reads it, so a second tap before
     * the first reply overwrites it.
     */
    String favRid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restorent_category);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");
        // With no stored user, a placeholder user with id "0" is saved and used, so every request
        // still carries a uid.
        if (user == null) {
            user = new User();
            user.setId("0");
            sessionManager.setUserDetails("", user);
        }
        txtTitle.setText(getIntent().getStringExtra("title"));
        String image = getIntent().getStringExtra("image");
        // A missing or empty image extra hides the header image instead of loading a bad URL.
        if (image == null || image.isEmpty()) {
            imgCat.setVisibility(View.GONE);
        } else {
            Glide.with(this).load("https://backend.example//" + image).into(imgCat);
        }
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RestaurantsAdp(this, list, this);
        myRecyclerView.setAdapter(adapter);
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0) once the list can no longer scroll
                // down, and only while loading allows another page.
                if (loading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    getRestorents();
                }
            }
        });
        getRestorents();
    }

    // Whether a restaurant of the page is listed; here each one is.
    protected boolean keep(RestuarantDataItem item) {
        return true;
    }

    private void getRestorents() {
        // Cleared before the request goes out, so further scroll events cannot send a duplicate
        // request for the same offset.
        loading = false;
        custPrograssbar.prograssCreate(this);
        MyAddress myAddress = sessionManager.getAddress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            // a category's id is its own sort code; without one (offers) the nearest come first
            String cid = getIntent().getStringExtra("cid");
            jsonObject.put("sortby", cid == null ? "6" : cid);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            // The offset is sent as a string. The first request sends "0".
            jsonObject.put("offset", "" + offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // The progress bar is closed before the null check, so it is also dismissed when the call
        // failed and result is null.
        custPrograssbar.closePrograssBar();
        if (result == null) {
            return;
        }
        if (callNo.equalsIgnoreCase("1")) {
            RetorentList page = new Gson().fromJson(result.toString(), RetorentList.class);
            if (page.getResult().equalsIgnoreCase("true")) {
                // A page whose result is not "true" adds nothing and leaves offset and loading
                // unchanged, so loading stays false and scrolling stops fetching.
                for (RestuarantDataItem item : page.getRestuarantData()) {
                    if (keep(item)) {
                        list.add(item);
                    }
                }
                // Offset advances by the raw page size, not by the number kept. For example, 10
                // received and 3 kept gives offset 10 and a list of 3.
                offset += page.getRestuarantData().size();
                // A page of 10 or more counts as full and allows another request. A page of 9 or
                // fewer means the end has been reached.
                loading = page.getRestuarantData().size() > 9;
                adapter.notifyDataSetChanged();
            }
            // The not-found view follows the whole list, not just this page, and is updated even
            // when the result was not "true".
            lvlNotfound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // a short list after a full page (the rest was left out) asks for the next page at once
            if (loading && list.size() < 10) {
                // For example, a first page of 10 with 4 kept sets loading true with a list of 4.
                // The page at offset 10 is then fetched at once, and this repeats until the list
                // holds 10 or a short page arrives.
                getRestorents();
            }
        } else if (callNo.equalsIgnoreCase("2")) {
            RestResponse response = new Gson().fromJson(result.toString(), RestResponse.class);
            if (response.getResult().equalsIgnoreCase("true")) {
                // Every list entry with the tapped id is flipped, so a restaurant listed twice
                // stays consistent.
                for (RestuarantDataItem item : list) {
                    if (item.getRestId().equals(favRid)) {
                        // The flag is toggled locally between 1 and 0 instead of reloading the
                        // page, so the list and its scroll position stay as they are.
                        item.setISFAVOURITE(item.getISFAVOURITE() == 1 ? 0 : 1);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRestaurantsItem(String id, int pos) {
        // Only the restaurant id is passed on. The position is not used.
        startActivity(new Intent(this, RestaurantsActivity.class).putExtra("rid", id));
    }

    @Override
    public void onRestaurantsFavItem(String id) {
        // Stored before the request so that callback "2" knows which restaurant to flip.
        favRid = id;
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // Call number "2" routes the reply to the favourite branch of callback.
        getResult.callForLogin(call, "2");
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
