/*
 * Shows a paged list of restaurants filtered by the sort key passed in the launching intent,
 * fetched for the signed-in user's saved location. onCreate sets up the list and asks for the
 * first page at offset 0. The scroll listener asks for each later page, and callback appends its
 * rows to the shared RestModel list. The flags start and loading carry state between those paths:
 * start tells callback whether to build the adapter or refresh it, and loading stops a second page
 * request until the current one has been handled.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.RestaurantsAdp;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.RetorentList;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.bhargavms.dotloader.DotLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as both the row-tap listener for the adapter and the listener for the network result, so
 * every reply arrives in callback tagged with call number "1".
 */
public class RestorentFilterListActivity extends AppCompatActivity implements RestaurantsAdp.RecyclerTouchListener, GetResult.MyListener {

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;

    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    RestaurantsAdp adapter;
    CustPrograssbar custPrograssbar;
    LinearLayoutManager layoutManager;
    /**
     * These three hold the layout manager's counts from the latest downward scroll and are read
     * only inside the scroll listener.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    /**
     * Stays true while a new page may be requested; it is cleared when a page request starts and
     * set again only after a non-empty successful page.
     */
    private boolean loading = true;
    /**
     * Holds the row count of the most recent reply, which the scroll listener uses to judge
     * whether another page may exist.
     */
    private int productqty = 0;
    /**
     * True only for the first request; once it goes false, later replies refresh the existing
     * adapter instead of replacing it.
     */
    boolean start = true;
    User user;
    MyAddress myAddress;
    SessionManager sessionManager;
    private static final int LOADING_DURATION = 3500;

    /**
     * Holds every row from every page in order, and the adapter is built over this same list, so a
     * plain notifyDataSetChanged shows newly appended rows.
     */
    List<RestuarantDataItem> RestModel = new ArrayList<>();

    DotLoader lyt_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restorent_list);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();
        // The user id and the address coordinates read here are sent with every page request, so
        // both must be in the session before this screen opens.
        user = sessionManager.getUserDetails("");
        myAddress = sessionManager.getAddress();
        lyt_progress = findViewById(R.id.lyt_progress);
        // Concatenating with an empty string turns a missing title extra into the text "null"
        // rather than failing.
        txtTitle.setText("" + getIntent().getExtras().get("title"));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward scrolls and the
                // zero-delta call made on layout are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // The end counts as reached when the first visible position plus the visible
                    // child count covers all items; for example, first visible 6 with 4 children
                    // on screen gives 10, which is at least the 10 items held.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // only load the next page when the last one came back full
                        if (productqty > 9) {

                            // Clearing loading first blocks repeat requests from further scroll
                            // events until callback resets it.
                            loading = false;
                            start = false;
                            loadingAndDisplayContent();
                            // The offset is the number of rows already held, so with 10 rows shown
                            // the next request asks from offset "10".
                            getRetorantList("" + totalItemCount);
                        }
                    }
                }
            }
        });
        // The first request runs with start still true, so it shows the progress dialog and clears
        // the list.
        getRetorantList("" + "0");
    }

    private void getRetorantList(String offset) {
        // Only the first page shows the blocking progress dialog; later pages rely on the dot
        // loader shown by the scroll listener.
        if (start) {
            custPrograssbar.prograssCreate(RestorentFilterListActivity.this);
            RestModel.clear();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("uid", user.getId());
            // The filter key sent as "sortby" comes from the intent's "cid" extra.
            object.put("sortby", getIntent().getExtras().get("cid"));
            object.put("lats", myAddress.getLatMap());
            object.put("longs", myAddress.getLongMap());
            object.put("offset", offset);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON object is posted as the raw request body, and the reply comes back through
        // callback with call number "1".
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<JsonObject> call = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(RestorentFilterListActivity.this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void onRestaurantsItem(String rid, int position) {
        startActivity(new Intent(RestorentFilterListActivity.this, RestaurantsActivity.class).putExtra("rid", rid));
    }

    @Override
    public void onRestaurantsFavItem(String rid) {

    }

    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            // The dialog is closed on every reply, including replies to later pages that never
            // opened it.
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                RetorentList response = gson.fromJson(result.toString(), RetorentList.class);
                // This is set before the result flag is checked, so the next scroll decision
                // depends on this reply's row count even if the reply failed.
                productqty = response.getRestuarantData().size();
                for (int i = 0; i < response.getRestuarantData().size(); i++) {
                    // Each row is copied field by field into a new item before it is appended, so
                    // only the fields listed here reach the adapter.
                    RestuarantDataItem Restro = new RestuarantDataItem();
                    Restro.setRestCharge(response.getRestuarantData().get(i).getRestCharge());
                    Restro.setRestDcharge(response.getRestuarantData().get(i).getRestDcharge());
                    Restro.setRestCostfortwo(response.getRestuarantData().get(i).getRestCostfortwo());
                    Restro.setRestDistance(response.getRestuarantData().get(i).getRestDistance());
                    Restro.setRestId(response.getRestuarantData().get(i).getRestId());
                    Restro.setRestImg(response.getRestuarantData().get(i).getRestImg());
                    Restro.setRestTitle(response.getRestuarantData().get(i).getRestTitle());
                    Restro.setRestRating(response.getRestuarantData().get(i).getRestRating());
                    Restro.setRestMorder(response.getRestuarantData().get(i).getRestMorder());
                    Restro.setRestSdesc(response.getRestuarantData().get(i).getRestSdesc());
                    Restro.setRestDeliverytime(response.getRestuarantData().get(i).getRestDeliverytime());
                    Restro.setRestIsVeg(response.getRestuarantData().get(i).getRestIsVeg());
                    Restro.setRestFullAddress(response.getRestuarantData().get(i).getRestFullAddress());
                    Restro.setRestLandmark(response.getRestuarantData().get(i).getRestLandmark());
                    Restro.setRestLicence(response.getRestuarantData().get(i).getRestLicence());
                    Restro.setCouSubtitle(response.getRestuarantData().get(i).getCouSubtitle());
                    Restro.setCouTitle(response.getRestuarantData().get(i).getCouTitle());
                    Restro.setISFAVOURITE(response.getRestuarantData().get(i).getISFAVOURITE());
                    Restro.setMobile(response.getRestuarantData().get(i).getMobile());
                    Restro.setRestIsopen(response.getRestuarantData().get(i).getRestIsopen());
                    Restro.setRestLats(response.getRestuarantData().get(i).getRestLats());
                    Restro.setRestLongs(response.getRestuarantData().get(i).getRestLongs());
                    RestModel.add(Restro);
                }
                if (response.getResult().equalsIgnoreCase("true")) {
                    if (RestModel.size() != 0) {
                        // The first page creates the adapter over RestModel; a first page with
                        // rows therefore never calls notify.
                        if (start) {
                            lvlNotfound.setVisibility(View.GONE);
                            adapter = new RestaurantsAdp(RestorentFilterListActivity.this, RestModel, this);
                            myRecyclerView.setAdapter(adapter);
                        } else {
                            // A later page waits 3900 ms (3500 plus 400) before hiding the dot
                            // loader and refreshing the list.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lyt_progress.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                }
                            }, LOADING_DURATION + 400);
                            // Paging is re-enabled at once, even though the refreshed rows appear
                            // only after the delay.
                            loading = true;
                        }
                    } else {
                        // This branch is reached only when every page so far has returned zero
                        // rows, because RestModel grows across pages.
                        lvlNotfound.setVisibility(View.VISIBLE);
                        myRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A result other than "true" leaves loading false, so no further page is
                    // requested on this screen.
                    noMoreRows();
                }
            }
        } catch (Exception e) {
            Log.e("error", "" + e.toString());
            // A reply that cannot be parsed, or one with no row list, lands here and is handled as
            // a failed page.
            noMoreRows();
        }
    }

    // A failed reply (no rows, or no list at all) ends the dot loader of a further page, and with
    // no rows held shows the not-found view.
    private void noMoreRows() {
        lyt_progress.setVisibility(View.GONE);
        if (RestModel.size() == 0) {
            lvlNotfound.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_brestorent})
    public void onClick(View view) {
        // Both the back image and the text link close the screen and return to the previous
        // activity.
        switch (view.getId()) {
            case R.id.txt_brestorent:
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void loadingAndDisplayContent() {
        // Shows the dot loader while a further page loads; the delayed refresh in callback hides
        // it.
        lyt_progress.setVisibility(View.VISIBLE);
    }

}
