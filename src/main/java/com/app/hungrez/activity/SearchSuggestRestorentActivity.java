/*
 * Lets the user search restaurants and dishes by keyword near the address saved in the session. On
 * creation it requests popular items for that address (tagged "2"), and while the user types, any
 * text of three or more characters sends a suggestion request (tagged "1"). Both replies arrive in
 * callback, which uses the tag to tell them apart. Suggestions fill the flat results list. The
 * popular reply builds an expandable list of recent searches read from shared preferences plus the
 * dishes found in the reply. Tapping a result opens the restaurant screen for its id.
 */
package com.app.hungrez.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.RecentSearchAdapter;
import com.app.hungrez.adepter.RestaurantsAdp;
import com.app.hungrez.adepter.SuggestedAdapter;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.SuggestModel.RestuarantDataItem;
import com.app.hungrez.model.SuggestModel.SuggestResponse;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class SearchSuggestRestorentActivity extends AppCompatActivity implements GetResult.MyListener, RestaurantsAdp.RecyclerTouchListener {
    @BindView(R.id.img_clear)
    ImageView img_clear;
    SessionManager sessionManager;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.my_recycler_view_recent_search)
    ExpandableListView my_recycler_view_recent_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;
    @BindView(R.id.ed_search)
    EditText edSearch;
    User user;

    MyAddress myAddress;
    CustPrograssbar custPrograssbar;
    List<String> expandableListTitle;
    /**
     * Maps each group title to its items for the expandable list; only keys actually put here
     * become groups.
     */
    HashMap<String, List<RestuarantDataItem>> expandableListDetail = new HashMap<>();
    private SharedPreferences sharedPreferences;
    /**
     * Recent searches decoded from shared preferences; it stays null when nothing is saved there.
     */
    private ArrayList<RestuarantDataItem> myList;
    /**
     * The latest suggestion request, kept so that the next text change can cancel it before it
     * replies.
     */
    private Call<JsonObject> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_restorent);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();
        // The address and user are read once here, and every request below takes uid, lats and
        // longs from these two objects.
        myAddress = sessionManager.getAddress();
        user = sessionManager.getUserDetails("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(linearLayoutManager);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Focus comes before the keyboard request so that the keyboard opens for this field;
        // SHOW_IMPLICIT is a request the system may decline.
        edSearch.requestFocus();
        showSoftKeyboard(edSearch);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only three or more characters send a request, one per text change, so typing
                // "pizza" sends "piz", "pizz" and "pizza". Shorter text just hides the results.
                // A request still on its way for earlier text is cancelled, so only the current
                // text's reply reaches the list.
                if (searchCall != null) {
                    searchCall.cancel();
                }
                if (s.length() > 2) {
                    myRecyclerView.setVisibility(View.VISIBLE);
                    System.out.println("keywords:- " + s);
                    getSearchRestorent("" + s);
                } else if (s.length() < 3) {
                    myRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length zero, which cancels any
                // pending search and hides the results list.
                edSearch.setText("");
            }
        });
        // The popular load runs once per creation and fills the recent-search and popular-dish
        // groups shown before any typing.
        getPopularRestaurants();
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void getPopularRestaurants() {
        // The progress dialog opened here is closed only in callback's branch for tag "2".
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            // Offset is sent as the number 1 here, while the search request sends the string "0".
            jsonObject.put("offset", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());
        RequestBody requestBodyS = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRecentPopularRestorent(requestBodyS);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The tag "2" routes this reply to the popular branch of callback.
        getResult.callForLogin(call, "2");
    }

    private void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void getSearchRestorent(String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("keyword", s);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("offset", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBodyS = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Stored in the field so that the text watcher can cancel it when the text changes again.
        searchCall = APIClient.getInterface().getSearchSuggestRestorent(requestBodyS);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The tag "1" routes this reply to the suggestion branch of callback.
        getResult.callForLogin(searchCall, "1");


    }


    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            // The tag given when each request was sent picks the branch. Any exception while
            // parsing or binding, such as a reply with no restaurant data list, is only logged,
            // and the screen keeps its current state.
            if (callNo.equalsIgnoreCase("1")) {
                SuggestResponse suggestResponse = new Gson().fromJson(result.toString(), SuggestResponse.class);
                if (suggestResponse.getRestuarantData().size() != 0) {
                    lvlNotfound.setVisibility(View.GONE);
                    my_recycler_view_recent_search.setVisibility(View.GONE);
                    myRecyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built for each reply and replaces the previous results
                    // entirely.
                    SuggestedAdapter suggestedAdapter = new SuggestedAdapter(this, suggestResponse.getRestuarantData());
                    myRecyclerView.setAdapter(suggestedAdapter);
                } else {
                    // With no matches the not-found view shows, and the recent-search list stays
                    // hidden if an earlier reply hid it.
                    lvlNotfound.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                custPrograssbar.closePrograssBar();
                SuggestResponse suggestResponse = new Gson().fromJson(result.toString(), SuggestResponse.class);
                if (suggestResponse.getRestuarantData().size() != 0) {
                    lvlNotfound.setVisibility(View.GONE);
                    my_recycler_view_recent_search.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                    // These titles are replaced further down by the map's own keys, so they only
                    // matter if an exception stops the method before that point.
                    expandableListTitle = new ArrayList<>();
                    expandableListTitle.add("Recent Search");
                    expandableListTitle.add("Popular Dish");
                    ArrayList<RestuarantDataItem> PopularDish = new ArrayList<>();
                    sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    // Recent searches are stored as a JSON array under "myList", and an empty
                    // default means nothing has been saved yet.
                    String jsonPreferences = sharedPreferences.getString("myList", "");
                    if (jsonPreferences != null && !jsonPreferences.equals("")) {
                        Gson gson = new Gson();
                        myList = new ArrayList<>();
                        myList = gson.fromJson(jsonPreferences, new TypeToken<ArrayList<RestuarantDataItem>>() {
                        }.getType());
                    }
                    if (myList != null && myList.size() > 0) {
                        // The LinkedHashSet drops repeated items, as judged by
                        // RestuarantDataItem's equals and hashCode, and keeps first-seen order.
                        // For example, a saved list [A, B, A] becomes [A, B].
                        LinkedHashSet<RestuarantDataItem> uniqueRecent = new LinkedHashSet<RestuarantDataItem>(myList);
                        ArrayList<RestuarantDataItem> recentSearches = new ArrayList<RestuarantDataItem>(uniqueRecent);
                        expandableListDetail.put("Recent Search", recentSearches);
                    }

                    for (int i = 0; i < suggestResponse.getRestuarantData().size(); i++) {
                        // Only items whose type is exactly "dish" become popular dishes, and items
                        // of any other type in the same reply are left out.
                        if (suggestResponse.getRestuarantData().get(i).getType().equals("dish")) {
                            PopularDish.add(suggestResponse.getRestuarantData().get(i));
                        }
                    }
                    expandableListDetail.put("Popular Dish", PopularDish);
                    // Titles are taken from the map's keys so that each title has a list. Their
                    // order follows HashMap iteration, not the order in which the groups were put.
                    expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
                    RecentSearchAdapter expandableListAdapter = new RecentSearchAdapter(this, expandableListTitle, expandableListDetail);
                    my_recycler_view_recent_search.setAdapter(expandableListAdapter);
                    // Both groups open at once, so their items show without a tap.
                    my_recycler_view_recent_search.expandGroup(0);
                    my_recycler_view_recent_search.expandGroup(1);


                } else {
                    // With no popular data the not-found view shows, and the expandable list is
                    // left as it was.
                    lvlNotfound.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Log.e("error", "" + ex.toString());
        }
    }

    @Override
    public void onRestaurantsFavItem(String id) {
    }

    @Override
    public void onRestaurantsItem(String id, int pos) {
        // Only the restaurant id is passed, as the extra "rid", and the position is not used.
        startActivity(new Intent(this, RestaurantsActivity.class).putExtra("rid", id));
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_search:
                // The search icon only hides the keyboard when there is text; requests are sent by
                // the text watcher, not here.
                if (!edSearch.getText().toString().isEmpty()) {
                    Utility.hideKeyboard(this);

                }
                break;
            default:
                break;
        }
    }
}
