/*
 * Builds the restaurant home screen. It starts from the saved address and the cached home
 * settings, then sends server requests through GetResult, each tagged with a call-number string.
 * The single callback method routes every reply by that number, and some replies start further
 * requests: a popular reply ("2") asks for the first restaurant page ("4"), and a favourite toggle
 * ("9" or "10") asks for a refresh ("11" or "12"). The restaurant rows live in the static list
 * Constants.RestModel, which the adapter wraps directly, and the popular reply is kept in
 * Constants.homeconstant. The start flag decides whether a page reply replaces that list or is
 * appended to it, and loading lets only one scroll-triggered page request be in flight at a time.
 */
package com.app.hungrez.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.activity.AyodhyaProductActivity;
import com.app.hungrez.activity.DeliveryLocationActivity;
import com.app.hungrez.activity.DininHistoryActivity;
import com.app.hungrez.activity.HomeActivity;
import com.app.hungrez.activity.NotificationActivity;
import com.app.hungrez.activity.OfferNewActivity;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.activity.RestorentFilterListActivity;
import com.app.hungrez.activity.RestorentListActivity;
import com.app.hungrez.activity.SearchSuggestRestorentActivity;
import com.app.hungrez.adepter.BannerAdp;
import com.app.hungrez.adepter.CategoryAdp;
import com.app.hungrez.adepter.FilterAdapter;
import com.app.hungrez.adepter.PopularRestaurantsAdp;
import com.app.hungrez.adepter.RecentOrderAdp;
import com.app.hungrez.adepter.RestaurantsAdp;
import com.app.hungrez.model.BannerItem;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.OrderDatum;
import com.app.hungrez.model.PopupImageModel;
import com.app.hungrez.model.RecentOrder;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.RetorentList;
import com.app.hungrez.model.TodayBookings;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as listener for the category, banner, restaurant and popular adapters and for GetResult, so
 * taps on rows and network replies for this screen come back into methods of this class.
 */
public class FestivalHomeFragment extends Fragment implements CategoryAdp.RecyclerTouchListener, BannerAdp.RecyclerTouchListener, RestaurantsAdp.RecyclerTouchListener, GetResult.MyListener, PopularRestaurantsAdp.RecyclerTouchListener {
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.recycler_restorent)
    RecyclerView recyclerRestorent;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    NestedScrollView nestedScrollView;
    /**
     * Adapter over the shared Constants.RestModel list. It is created anew when a list starts over
     * and only notified when a later page is appended, because it holds the same list reference
     * that the callback adds to.
     */
    RestaurantsAdp restaurantListAdp;
    RestaurantsAdp restaurantsAdp;
    PopularRestaurantsAdp popularRestaurantsAdp;
    @BindView(R.id.recycler_popular)
    RecyclerView recyclerPopular;
    @BindView(R.id.lyt_pop)
    LinearLayout lyt_pop;
    @BindView(R.id.lyt_rest)
    LinearLayout lyt_rest;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.txt_hotel)
    TextView txt_hotel;
    @BindView(R.id.txt_hotel_date)
    TextView txt_hotel_date;
    @BindView(R.id.txt_hotel_time)
    TextView txt_hotel_time;
    @BindView(R.id.img_location_pin)
    ImageView img_location_pin;
    @BindView(R.id.ll_ayodhya_mobileno)
    LinearLayout ll_ayodhya_mobileno;
    @BindView(R.id.ayodhya_banner_cardview)
    CardView ayodhya_banner_cardview;
    @BindView(R.id.festival_layout)
    AppBarLayout festival_layout;
    SessionManager sessionManager;
    MyAddress myAddress;
    User user;
    CustPrograssbar custPrograssbar;
    @BindView(R.id.txt_snote)
    TextView txtSnote;
    @BindView(R.id.lvl_note)
    LinearLayout lvlNote;
    @BindView(R.id.table_booking_ll)
    LinearLayout table_booking_ll;

    @BindView(R.id.rel_topbar)
    LinearLayout rel_topbar;
    @BindView(R.id.img_footer)
    ImageView imgFooter;
    @BindView(R.id.lyt_location)
    LinearLayout lyt_location;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipe_to_refresh;
    /**
     * ARGB colour taken from the top-left pixel of the banner image. It is written on background
     * threads and then posted to the collapsing toolbar as its scrim colour.
     */
    private int colorToGive;
    Animation animSlideUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    @BindView(R.id.rel_recent_order)
    RelativeLayout relRecentOrder;
    RecentOrderAdp recentOrderAdp;
    @BindView(R.id.recycler_recent_order)
    RecyclerView recyclerRecentOrder;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.shimmer_view_container_rest)
    ShimmerFrameLayout shimmer_view_container_rest;

    @BindView(R.id.horizontal_layout_)
    HorizontalScrollView horizontal_layout_;

    RecyclerView recyclerViewfeed;
    private String token;
    private ViewPager page;

    private boolean firstVisit;
    /**
     * True when the next restaurant reply must replace the list, false when it is a later page to
     * append. Pull-to-refresh and every sort choice set it to true; only the scroll-to-bottom
     * paging sets it to false.
     */
    boolean start = true;
    List<OrderDatum> orderDatumList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean isAppRestarted = false;
    private CollapsingToolbarLayout collapsingToolbarLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Fragment", "ONCREATE");
    }

    /**
     * Gate for scroll paging. It is cleared when a page request goes out and set again once a
     * reply has been merged, so repeated bottom-of-scroll events in between send no duplicate
     * requests.
     */
    private boolean loading = true;

    /**
     * Sort code sent as "sortby" with each restaurant page. The sort sheet maps sortnear to 6 (the
     * starting value), sort_raring to 1, sort_delivery to 2, sorthigh to 4 and sortlow to 3.
     */
    int sorttype = 6;

    /**
     * Set to true before the cached-data branch of onCreateView reads it, and cleared there once
     * popular data has to be requested because none is cached.
     */
    boolean sstart = false;
    private String ayodhyaMobileNo;
    Runnable runnable;
    private Home homesBanner;
    private Bitmap bitmap;
    @BindView(R.id.my_pager)
    ImageView my_pager;
    boolean addresschg = false;
    Handler handler_wait = new Handler();
    int delay = 5000; //milliseconds
    private BottomSheetDialog mBottomSheetDialog;
    private View bottom_sheet;
    private BottomSheetBehavior mBehavior;
    private PopupImageModel popupImage;
   @BindView(R.id.searchmenutxt)
   TextView searchmenutxt;
   private int currentIndex = 0;
   private ArrayList<String> menuItems;


    /**
     * Binds the views, reads session state and wires every listener. It then uses cached data and
     * the static Utility and Constants flags to choose between three paths: redraw from cache,
     * request fresh data, or restart the host activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("FEstivalFragment", "ONCREATEVIEW");
        View view = inflater.inflate(R.layout.fragment_festival_home, container, false);
        // Must come before any @BindView field is touched; until this call every bound view below
        // is still null.
        ButterKnife.bind(this, view);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(getActivity());
        // The user's id is sent as "uid" in almost every request this class makes.
        user = sessionManager.getUserDetails("");
        nestedScrollView = view.findViewById(R.id.nested);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarLayout);
        // BottomSheetBehavior.from only succeeds when bottom_sheet sits in a CoordinatorLayout and
        // carries a bottom-sheet behaviour; otherwise it throws.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);

        animSlideUp = AnimationUtils.loadAnimation(getActivity() ,R.anim.slide_up);

        menuItems = new ArrayList<>();
        menuItems.add("Vadapav");
        menuItems.add("Ice cream");
        menuItems.add("Biryani");
        menuItems.add("Pizza");

        // The flag is static and is set before the request is sent. Later view creations in the
        // same process therefore skip the popup, even if this request fails.
        if (!Constants.isShowPopup) {
            Constants.isShowPopup = true ;
            getPopupImage();
        }

        firstVisit = true;


        // Code for refresh layout
        swipe_to_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // All four requests are asynchronous. The spinner is stopped straight away rather
                // than when the data arrives. A refresh starts the list over: its pages replace it.
                start = true;
                getslider();
                getHome();
                getpopular();
                getRetorantList("0");
                swipe_to_refresh.setRefreshing(false);
            }
        });

        festival_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative while collapsing, so for a scroll range of 300 the bar
                // counts as fully collapsed at an offset of -300. The white scrim set here can
                // later be replaced by the banner colour posted from a background thread.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed: Set the background color to indicate collapsed state
                    collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
                }
            }

        });

        // A non-empty Constants.isAyodhya value shows the banner card and is kept as the number
        // that the call button dials.
        if (Constants.isAyodhya != null && !Constants.isAyodhya.equals("")) {
            ayodhya_banner_cardview.setVisibility(View.VISIBLE);
            ayodhyaMobileNo = Constants.isAyodhya;
        } else ayodhya_banner_cardview.setVisibility(View.GONE);
        ll_ayodhya_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission
                // granted at run time: without it the permission is asked for (request code 2),
                // and a tap once it is granted makes the call.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2);
                    return;
                }
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ayodhyaMobileNo));
                startActivity(callIntent);
            }
        });

        // Notification permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, notifications need the runtime POST_NOTIFICATIONS grant, asked
            // for with request code 101. Below that, the storage check runs instead, and it goes
            // on to the notification-policy request.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        } else {
            isStoragePermissionGranted();
        }

        sstart = true;


        // NestedScrollView is looked up with findViewById rather than bound, which is why it is
        // null-checked before the listener is attached.
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Each downward scroll step posts its own 500 ms hide, and reaching the top
                    // posts a 500 ms show. A fast fling can therefore queue many of these
                    // runnables, and the last one to run decides whether the bar is visible.
                    if (scrollY > oldScrollY) {
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rel_topbar.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                    if (scrollY == 0) {
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rel_topbar.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }

                    // The bottom is reached when the child's bottom is no lower than the viewport
                    // height plus scrollY. For example, content ending at 2400 with a viewport of
                    // 800 counts as at the bottom once scrollY reaches 1600.
                    if (v.getChildAt(0).getBottom() <= (nestedScrollView.getHeight() + scrollY)) {
                        //scroll view is at bottom
                        System.out.println("End of NestedScrollView:-" + Constants.productqty);
                        if (loading) {
                            // productqty holds the size of the last page received. A page of 10 or
                            // more is taken to mean more may follow, while a page of 7 stops
                            // paging until the list starts over.
                            if (Constants.productqty > 9) {
                                // loading is cleared before the request is sent, and start is set
                                // to false so the reply is appended. The offset is the current
                                // list size, for example 20 after two pages of 10.
                                loading = false;
                                start = false;
                                getRetorantList(Constants.RestModel.size() + "");
                            }
                        }
                    }
                }
            });
        }

        table_booking_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DininHistoryActivity.class));
            }
        });

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NotificationActivity.class));

            }
        });

        view.findViewById(R.id.searchtxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchSuggestRestorentActivity.class));
            }
        });
        // Show the sort options sheet
        view.findViewById(R.id.tab_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog(0);
            }
        });

        // Get All the FastDelivery restaurantContent
        view.findViewById(R.id.fast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each filter card opens the same filtered list screen with its own cid and title,
                // and an empty image extra.
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "2").putExtra("title", "Fast Delivery").putExtra("image", ""));
            }
        });

        // Get All the LowCost Restaurant Content
        view.findViewById(R.id.low).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "3").putExtra("title", "Low Cost").putExtra("image", ""));
            }
        });

        // Get All the Pure Veg Restaurant's

        view.findViewById(R.id.veg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "5").putExtra("title", "Pure Veg").putExtra("image", ""));
            }
        });

        // Get All Newly Launched RestaurantList
        view.findViewById(R.id.newarrive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "New Arrivals").putExtra("image", ""));
            }
        });


        view.findViewById(R.id.highcost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "4").putExtra("title", "High Cost").putExtra("image", ""));

            }
        });



        /* This Card View is used For Showing Highly Rated Restaurantlist where greater than 4.0      */
        view.findViewById(R.id.rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "1").putExtra("title", "Rating 4.0+").putExtra("image", ""));
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A horizontal LinearLayoutManager gives the banners a single side-scrolling row.
        recyclerBanner.setLayoutManager(linearLayoutManager);
        recyclerBanner.setItemAnimator(new DefaultItemAnimator());

        recyclerViewfeed = view.findViewById(R.id.recycler_sort);

        FilterAdapter filterAdapter = new FilterAdapter();
        recyclerViewfeed.setAdapter(filterAdapter);

        // A GridLayoutManager with 2 spans and horizontal orientation lays the categories out in
        // two rows that scroll sideways. It can be held as a LinearLayoutManager because
        // GridLayoutManager extends that class.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerCategory.setLayoutManager(gridLayoutManager);
        recyclerCategory.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager restaurantLayoutManager = new LinearLayoutManager(getActivity());
        restaurantLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerRestorent.setLayoutManager(restaurantLayoutManager);
        recyclerRestorent.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(RecyclerView.HORIZONTAL);
        recyclerPopular.setLayoutManager(ll);

        LinearLayoutManager linearLayoutManagerRecent = new LinearLayoutManager(getActivity());
        linearLayoutManagerRecent.setOrientation(RecyclerView.HORIZONTAL);
        recyclerRecentOrder.setLayoutManager(linearLayoutManagerRecent);

        // Tells RecyclerView that changes to the adapter's contents never change the list view's
        // own size, so it can skip a relayout on each change.
        recyclerRestorent.setHasFixedSize(true);
        recyclerRestorent.setItemAnimator(new DefaultItemAnimator());


        myAddress = sessionManager.getAddress();
        // The label shows the address type, or the landmark when there is no type. Concatenation
        // with "" turns a null landmark into the text "null" rather than throwing.
        if (myAddress.getType() != null) {
            txtType.setText(myAddress.getType() + "");
        } else txtType.setText(myAddress.getLandmark() + "");

        // With a house number the line reads "hno ,landmark,address", cut to one line with an
        // ellipsis at the end; without one only the address is shown.
        if (myAddress.getHno() != null) {
            txtAddress.setText(myAddress.getHno() + " ," + myAddress.getLandmark() + "," + myAddress.getAddress());
            txtAddress.setMaxLines(1);
            txtAddress.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            txtAddress.setText(myAddress.getAddress() + "");
            txtAddress.setMaxLines(1);
            txtAddress.setEllipsize(TextUtils.TruncateAt.END);
        }


        // With cached home details, tip, tax, wallet name and currency are copied into their own
        // session keys and the categories are drawn at once, without waiting for a request. Any
        // exception in this block is rethrown unchecked, out of onCreateView.
        if (sessionManager.getHomeDetails("") != null) {
            try {
                sessionManager.setIntData(SessionManager.istip, sessionManager.getHomeDetails("").getResultData().getMainData().getIsTip());
                sessionManager.setStringData(SessionManager.tips, sessionManager.getHomeDetails("").getResultData().getMainData().getTip());
                sessionManager.setIntData(SessionManager.istax, sessionManager.getHomeDetails("").getResultData().getMainData().getIsTax());
                sessionManager.setStringData(SessionManager.taxs, sessionManager.getHomeDetails("").getResultData().getMainData().getTax());
                sessionManager.setStringData(SessionManager.walletname, sessionManager.getHomeDetails("").getResultData().getMainData().getWname());
                sessionManager.setStringData(SessionManager.currency, sessionManager.getHomeDetails("").getResultData().getMainData().getCurrency());

                CategoryAdp categoryAdp = new CategoryAdp(getActivity(), sessionManager.getHomeDetails("").getResultData().getCatlist(), this);
                recyclerCategory.setAdapter(categoryAdp);

                if (sessionManager.getHomeDetails("").getResultData().getMainData().getSnote().equalsIgnoreCase("1")) {
                    lvlNote.setVisibility(View.GONE);
                    txtSnote.setText(sessionManager.getHomeDetails("").getResultData().getMainData().getNote() + "");
                } else lvlNote.setVisibility(View.GONE);
                imgFooter.setVisibility(View.GONE);
                // When the cached settings carry IsDmode "1", the host activity's isDevlopermode
                // is called through its static instance.
                if (sessionManager.getHomeDetails("").getResultData().getMainData().getIsDmode().equalsIgnoreCase("1")) {
                    HomeActivity.getInstance().isDevlopermode();
                }

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else getHome();

        // An address change re-reads the saved address, clears both address flags so this runs
        // only once per change, and requests popular data. The popular reply in turn loads the
        // first restaurant page.
        if (Utility.changeAddress) {
            if (custPrograssbar != null && sessionManager != null) {
                Log.i("OnResumeHomeFrag1", "---->");

                Utility.changeAddress = false;
                Utility.checkOutAddress = false;
                myAddress = sessionManager.getAddress();
                Log.i("OnResumeHomeFrag1", "---->" + myAddress.getType() + "--" + myAddress.getAddress());

                if (myAddress.getType() != null) {
                    txtType.setText(myAddress.getType() + "");
                } else txtType.setText(myAddress.getLandmark() + "");

                if (myAddress.getHno() != null) {
                    txtAddress.setText(myAddress.getHno() + " ," + myAddress.getLandmark() + "," + myAddress.getAddress());
                    txtAddress.setMaxLines(1);
                    txtAddress.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    txtAddress.setText(myAddress.getAddress() + "");
                    txtAddress.setMaxLines(1);
                    txtAddress.setEllipsize(TextUtils.TruncateAt.END);
                }
                getpopular();
            }
        } else {

            // With getCurrentLoc set, the host activity finishes and a fresh HomeActivity is
            // started in its place, so nothing below runs for this view.
            if (Utility.getCurrentLoc) {
                Log.i("getloc", String.valueOf(Utility.getCurrentLoc));

                getActivity().finish();
                Intent in = new Intent(getContext(), HomeActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
            } else {
                Log.i("OnResumeHomeFrag2", "---->" + sstart);


                // When popular data is already cached, the screen is redrawn from Constants
                // without any new request. Only an empty restaurant list falls back to the no-data
                // states below.
                if (sstart) {
                    if (Constants.homeconstant != null) {
                        if (Constants.homeconstant.getResult().equalsIgnoreCase("true")) {

                            // Runs one second later on the main thread, after the view has been
                            // returned and attached. That delay is why it builds the adapters
                            // through FestivalHomeFragment.this.
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), Constants.homeconstant.getResultData().getPopularRestuarant(), FestivalHomeFragment.this);
                                    recyclerPopular.setAdapter(popularRestaurantsAdp);
                                    shimmer_view_container.setVisibility(View.GONE);
                                    lyt_pop.setVisibility(View.VISIBLE);
                                    shimmer_view_container_rest.setVisibility(View.GONE);
                                    lyt_rest.setVisibility(View.VISIBLE);
                                    // With no cached restaurants, the content stays visible with
                                    // white header icons if popular restaurants exist. Otherwise
                                    // the no-data view replaces the scroll content and the header
                                    // switches to the orange pin, the bell, and gray and black
                                    // text.
                                    if (Constants.RestModel.size() == 0) {
                                        shimmer_view_container_rest.setVisibility(View.GONE);

                                        if (Constants.homeconstant.getResultData().getPopularRestuarant().size() != 0) {
                                            shimmer_view_container.setVisibility(View.GONE);
                                            shimmer_view_container_rest.setVisibility(View.GONE);
                                            no_data.setVisibility(View.GONE);
                                            table_booking_ll.setVisibility(View.GONE);
                                            swipe_to_refresh.setVisibility(View.VISIBLE);
                                            relRecentOrder.setVisibility(View.GONE);
                                            nestedScrollView.setVisibility(View.VISIBLE);
                                            img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                                            img_notification.setImageResource(R.drawable.white_notification);
                                            txtAddress.setTextColor(getResources().getColor(R.color.white));
                                            txtType.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            shimmer_view_container.setVisibility(View.GONE);
                                            shimmer_view_container_rest.setVisibility(View.GONE);
                                            no_data.setVisibility(View.VISIBLE);
                                            table_booking_ll.setVisibility(View.GONE);
                                            swipe_to_refresh.setVisibility(View.GONE);
                                            relRecentOrder.setVisibility(View.GONE);
                                            nestedScrollView.setVisibility(View.GONE);
                                            img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.orange_location));
                                            img_notification.setImageResource(R.drawable.bell);
                                            txtAddress.setTextColor(getResources().getColor(R.color.gray));
                                            txtType.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    } else {
                                        // With cached restaurants, a new adapter wraps the shared
                                        // list and the recent-order row is requested.
                                        restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, FestivalHomeFragment.this);
                                        recyclerRestorent.setAdapter(restaurantListAdp);
                                        getRecentOrder();
                                    }

                                }
                            }, 1000);

                        } else {
                            // The cached popular reply was not a success, so the popular row is
                            // hidden; the restaurant section is then drawn from the shared list as
                            // above.
                            shimmer_view_container.setVisibility(View.GONE);
                            lyt_pop.setVisibility(View.GONE);
                            shimmer_view_container_rest.setVisibility(View.GONE);
                            lyt_rest.setVisibility(View.VISIBLE);
                            if (Constants.RestModel.size() == 0) {
                                shimmer_view_container_rest.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                table_booking_ll.setVisibility(View.GONE);
                                swipe_to_refresh.setVisibility(View.GONE);
                                relRecentOrder.setVisibility(View.GONE);
                                nestedScrollView.setVisibility(View.GONE);
                                img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.orange_location));
                                img_notification.setImageDrawable(getResources().getDrawable(R.drawable.bell));
                                txtAddress.setTextColor(getResources().getColor(R.color.gray));
                                txtType.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, FestivalHomeFragment.this);
                                recyclerRestorent.setAdapter(restaurantListAdp);
                                getRecentOrder();
                            }

                        }
                    } else {
                        // Nothing is cached yet, so popular data is requested; its reply ("2")
                        // also sends the first restaurant page request.
                        getpopular();
                        sstart = false;
                    }

                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerRestorent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    // For a downward list scroll (dy > 0), the sort strip moves up by dy until it
                    // is fully hidden. For example, with a height of 120 and a translation of 0, a
                    // dy of 50 gives -50, and a later dy of -20 brings it back to -30.
                    if (dy > 0) {
                        // Up-Scrolling, toolbar can hide
                        if (horizontal_layout_.getTranslationY() > -horizontal_layout_.getHeight()) {
                            horizontal_layout_.setTranslationY(horizontal_layout_.getTranslationY() - dy);
                        }
                    } else {
                        // Down Scrolling, toolbar can show
                        if (horizontal_layout_.getTranslationY() < 0) {
                            horizontal_layout_.setTranslationY(Math.max(horizontal_layout_.getTranslationY() - dy, -horizontal_layout_.getHeight()));
                        }
                    }

                    // The cast holds because recyclerRestorent is given a LinearLayoutManager in
                    // onCreateView.
                    int firstVisible = ((LinearLayoutManager) recyclerRestorent.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastVisible = ((LinearLayoutManager) recyclerRestorent.getLayoutManager()).findLastVisibleItemPosition();

                    // rotate header images
                    super.onScrolled(recyclerView, dx, dy);

                    // Every visible row's image turns by dy degrees on top of its current
                    // rotation, so 15 px of downward scroll adds 15 degrees.
                    for (int i = firstVisible; i <= lastVisible; i++) {
                        RestaurantsAdp.MyViewHolder holder = (RestaurantsAdp.MyViewHolder) recyclerRestorent.findViewHolderForLayoutPosition(i);
                        if (holder != null) {
                            holder.imageView.setRotation(holder.imageView.getRotation() + dy);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When scrolling stops, all rows are rebound, which redraws every row from its
                    // data.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        restaurantListAdp.notifyDataSetChanged();
                    }
                }
            });
        }

        // track_open is a static flag that the "7" reply resets to 0, so the visit is reported on
        // each view creation until one reply has come back.
        if (Constants.track_open == 1) {
            gettrack();
        }


        my_pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AyodhyaProductActivity.class));
            }
        });

        return view;
    }
    private void repeatForLoop() {
        for (int i = 0; i < menuItems.size(); i++) {
            final int index = i; // Final index to be accessed inside the runnable

            // Create a Runnable to update the search hint text
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Update the search hint text with the current list item
                    searchmenutxt.setText(menuItems.get(index));
                }
            };

            // The delay grows with the index, so with four hint items the text changes at 0, 1, 2
            // and 3 seconds after this call.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, i * 1000); // Delayed by i seconds

            // Check if it's the last item in the list to repeat the loop
            if (i == menuItems.size() - 1) {
                repeatForLoop(); // Repeat the loop for the next iteration
            }
        }
    }

    /**
     * Requests one page of restaurants starting at offset, with the current sort and address; the
     * reply comes back as "4". With start set, the shared list is cleared and the shimmer shown at
     * once. With start unset and offset "0", it is cleared too, and the shimmer shows only when
     * there are no popular restaurants, which needs Constants.homeconstant to be set. Paging calls
     * leave the list and views as they are.
     */
    private void getRetorantList(String offset) {
        if (start) {
            Constants.RestModel.clear();
            shimmer_view_container_rest.setVisibility(View.VISIBLE);
            lyt_rest.setVisibility(View.GONE);
        } else {
            if (offset.equalsIgnoreCase("0")) {
                Constants.RestModel.clear();
                if (Constants.homeconstant.getResultData().getPopularRestuarant().size() != 0) {
                    shimmer_view_container_rest.setVisibility(View.GONE);
                } else {
                    shimmer_view_container_rest.setVisibility(View.VISIBLE);
                }
                lyt_rest.setVisibility(View.GONE);
            }
        }
        // A failed put is only printed; the request is still sent with whatever keys were added
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("sortby", sorttype);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("offset", offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text becomes an application/json request body for the Retrofit call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The second argument is the call number that callback switches on, so each request method
        // must use its own value.
        getResult.callForLogin(call, "4");

    }


    /**
     * Fetches the app settings and categories; the reply is handled under "1".
     */
    private void getHome() {
        Call<JsonObject> call = APIClient.getInterface().getHome();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * Fetches the one-time popup image; the reply is handled under "8".
     */
    private void getPopupImage() {
        Call<JsonObject> call = APIClient.getInterface().e_get_popup_image();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "8");
    }

    /**
     * Fetches the banner poster and its restaurant id; the reply is handled under "3".
     */
    private void getslider() {
        Call<JsonObject> call = APIClient.getInterface().getSlider();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "3");
    }

    /**
     * Reports a visit with the device's ANDROID_ID, the user id, the saved coordinates and a
     * pincode fixed at "0"; the reply is handled under "7".
     */
    private void gettrack() {


        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_id", android_id);
            jsonObject.put("user_id", user.getId());
            jsonObject.put("latitude", myAddress.getLatMap());
            jsonObject.put("longitude", myAddress.getLongMap());
            jsonObject.put("pincode", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().eAppVisitUser(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "7");
    }


    /**
     * Requests the popular restaurants and today's booking for the saved location; the reply is
     * "2", which also starts the first restaurant page. The messaging token arrives asynchronously
     * into the token field and is not part of this request.
     */
    private void getpopular() {


        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("MainActivity TAG", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        token = Objects.requireNonNull(task.getResult());
                    }
                });
        // Only uid, lats and longs are sent; sort and offset play no part in the popular request.
        JSONObject jsonObject = new JSONObject();
        try {
            Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getpopularData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }

    /**
     * Sends the same request as getpopular, but under "11". Its reply refreshes the popular row
     * without reloading the restaurant list, which keeps the list as the user sees it after a
     * favourite tap.
     */
    private void afterFavgetpopular() {


        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("MainActivity TAG", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        token = Objects.requireNonNull(task.getResult());
                    }
                });
        JSONObject jsonObject = new JSONObject();
        try {
            Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getpopularData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "11");
    }

    /**
     * Asks for the user's recent orders; the "5" reply shows or hides the recent-order row.
     */
    private void getRecentOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeRecentJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().homeRecentOrder(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "5");
    }

    /**
     * Opens a blocking HTTP connection and decodes the stream into a Bitmap, returning null on an
     * IOException. Android forbids network access on the main thread, so every caller here runs it
     * inside a new Thread.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Routes each reply by its call number. Any exception thrown while handling a reply is caught,
     * logged and followed by closing the progress bar, so a malformed reply leaves the views as
     * they were.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            if (callNo.equalsIgnoreCase("1")) {
                Home home = new Gson().fromJson(result.toString(), Home.class);
                // Setting splash_open to 0 here stops later restaurant replies from requesting the
                // home data again; they do so only while it is 1.
                Constants.splash_open = 0;
                if (home.getResult().equalsIgnoreCase("true")) {
                    custPrograssbar.closePrograssBar();
                    // Saving the whole Home object lets the next onCreateView draw categories and
                    // settings from the session straight away.
                    sessionManager.setHomeDetails("", home);
                    sessionManager.setIntData(SessionManager.istip, home.getResultData().getMainData().getIsTip());
                    sessionManager.setStringData(SessionManager.tips, home.getResultData().getMainData().getTip());
                    sessionManager.setIntData(SessionManager.istax, home.getResultData().getMainData().getIsTax());
                    sessionManager.setStringData(SessionManager.taxs, home.getResultData().getMainData().getTax());
                    sessionManager.setStringData(SessionManager.walletname, home.getResultData().getMainData().getWname());
                    sessionManager.setStringData(SessionManager.currency, home.getResultData().getMainData().getCurrency());

                    if (home.getResultData().getBadge().equals("0")) {
                        img_notification.setImageDrawable(getResources().getDrawable(R.drawable.bell));

                    } else {
                        img_notification.setImageDrawable(getResources().getDrawable(R.drawable.bell));
                    }


                    CategoryAdp savedCategoryAdp =
                            new CategoryAdp(getActivity(), sessionManager.getHomeDetails("").getResultData().getCatlist(), this);
                    recyclerCategory.setAdapter(savedCategoryAdp);

                    CategoryAdp categoryAdp =
                            new CategoryAdp(getActivity(), home.getResultData().getCatlist(), this);
                    recyclerCategory.setAdapter(categoryAdp);


                    if (home.getResultData().getMainData().getSnote().equalsIgnoreCase("1")) {
                        lvlNote.setVisibility(View.GONE);
                        txtSnote.setText(home.getResultData().getMainData().getNote() + "");
                    } else lvlNote.setVisibility(View.GONE);

                    imgFooter.setVisibility(View.GONE);


                    // A value of "1" makes the host activity's isDevlopermode run, reached through
                    // its static instance.
                    if (home.getResultData().getMainData().getIsDmode().equalsIgnoreCase("1")) {
                        HomeActivity.getInstance().isDevlopermode();
                    }
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                // The shared list is cleared before parsing, and the reply is stored in
                // Constants.homeconstant for reuse by onCreateView, onResume and the page
                // handlers. Both branches below then request the first restaurant page.
                Constants.RestModel.clear();
                Home home = new Gson().fromJson(result.toString(), Home.class);
                Constants.homeconstant = home;
                if (home.getResult().equalsIgnoreCase("true")) {
                    // call Restaurant Api
                    getRetorantList("0");
                    /*Popular Restaurant List------------*/
                    popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), home.getResultData().getPopularRestuarant(), this);
                    recyclerPopular.setAdapter(popularRestaurantsAdp);
                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.VISIBLE);

                    // Only the first of today's bookings is shown. Its restaurant and table ids go
                    // into the static Utility fields for other screens to read.
                    if (home.getResultData().getToday_booking() != null && home.getResultData().getToday_booking().size() > 0) {
                        table_booking_ll.setVisibility(View.VISIBLE);
                        Utility.paytm_rid = home.getResultData().getToday_booking().get(0).getRest_id();
                        Utility.make_pay_oid = home.getResultData().getToday_booking().get(0).getTable_id();

                        txt_hotel.setText(home.getResultData().getToday_booking().get(0).getRest_name());
                        txt_hotel_date.setText(home.getResultData().getToday_booking().get(0).getBooking_date());
                        txt_hotel_time.setText(home.getResultData().getToday_booking().get(0).getBooking_time());

                    } else {
                        table_booking_ll.setVisibility(View.GONE);
                    }
                } else {
                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.GONE);
                    // call Restaurant Api
                    getRetorantList("0");
                }
            }
            // This is a fresh if rather than else-if, but no call number can match both chains, so
            // each reply is still handled once.
            if (callNo.equalsIgnoreCase("3")) {
                homesBanner = new Gson().fromJson(result.toString(), Home.class);

                if (homesBanner.getResult().equalsIgnoreCase("true")) {
                    swipe_to_refresh.setVisibility(View.VISIBLE);
                    // Glide is given Constants.bannerImg as it stood before the next line replaces
                    // it; the new poster path is loaded by the later Glide calls in the "4"
                    // handler and onResume.
                    Glide.with(getActivity())
                            .load(Constants.bannerImg)
                            .into(my_pager);
                    // The path is built from a fixed media base plus the server's poster name, and
                    // is stored both locally and in the static Constants.bannerImg.
                    String imagePath = Constants.bannerImg="https://media.app.example//"+homesBanner.getResultData().getPoster();
                    Constants.bannerRestId = homesBanner.getResultData().getRid();
                    // Downloads the banner off the main thread and keeps the colour of its
                    // top-left pixel. In this branch the colour is only stored, not applied to the
                    // toolbar.
                    new Thread() {
                        @Override
                        public void run() {
                            // Download the image from the URL
                            bitmap = getBitmapFromUrl(imagePath);
                            if (bitmap != null) {
                                int color = bitmap.getPixel(0, 0);
                                // Extract alpha, red, green, and blue components
                                int alpha = Color.alpha(color);
                                int red = Color.red(color);
                                int green = Color.green(color);
                                int blue = Color.blue(color);

                                Log.d("Color Info", "Alpha: " + alpha);
                                Log.d("Color Info", "Red: " + red);
                                Log.d("Color Info", "Green: " + green);
                                Log.d("Color Info", "Blue: " + blue);

                                // Recombining the four channels rebuilds the same ARGB int: alpha
                                // 255, red 16, green 32 and blue 48 give 0xFF102030.
                                colorToGive = (alpha << 24) | (red << 16) | (green << 8) | blue;
                            }
                        }
                    }.start();

                }
            } else if (callNo.equalsIgnoreCase("4")) {
                // Handles one page of restaurants, whether it is a fresh list or a later page.
                RetorentList restorentList = new Gson().fromJson(result.toString(), RetorentList.class);
            /*Restaurant  List------------*/
                if (start) {
                    Constants.RestModel.clear();
                    // For Refresh Data
                }

                // On success the header switches to the white pin, white bell and white text, and
                // the list replaces the shimmer.
                if (restorentList.getResult().equalsIgnoreCase("true")) {
                    img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                    img_notification.setImageDrawable(getResources().getDrawable(R.drawable.white_notification));
                    txtAddress.setTextColor(getResources().getColor(R.color.white));
                    txtType.setTextColor(getResources().getColor(R.color.white));
                    shimmer_view_container_rest.setVisibility(View.GONE);
                    lyt_rest.setVisibility(View.VISIBLE);
                    swipe_to_refresh.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    // Set The Banner_img

                    Glide.with(getActivity())
                            .load(Constants.bannerImg)
                            .into(my_pager);

                    // Set the colour of banner_img's background based on what colours are there in image
                    new Thread() {
                        @Override
                        public void run() {
                            // Download the image from the URL
                            bitmap = getBitmapFromUrl(Constants.bannerImg);
                            if (bitmap != null) {
                                int color = bitmap.getPixel(0, 0);
                                // Extract alpha, red, green, and blue components
                                int alpha = Color.alpha(color);
                                int red = Color.red(color);
                                int green = Color.green(color);
                                int blue = Color.blue(color);

                                Log.d("Color Info", "Alpha: " + alpha);
                                Log.d("Color Info", "Red: " + red);
                                Log.d("Color Info", "Green: " + green);
                                Log.d("Color Info", "Blue: " + blue);

                                // Posting to the view runs the scrim change on the main thread,
                                // since views may only be changed there.
                                colorToGive = (alpha << 24) | (red << 16) | (green << 8) | blue;
                                // Set on the main thread once the colour is known.
                                collapsingToolbarLayout.post(() -> collapsingToolbarLayout.setContentScrimColor(colorToGive));
                            }
                        }
                    }.start();


                } else {
                    // A failed reply on a fresh list keeps the content visible if popular
                    // restaurants exist, and otherwise shows the no-data state. Both outcomes read
                    // Constants.homeconstant, so it must already be set.
                    if (start) {
                        if (Constants.homeconstant.getResultData().getPopularRestuarant().size() != 0) {
                            shimmer_view_container_rest.setVisibility(View.GONE);
                            no_data.setVisibility(View.GONE);
                            table_booking_ll.setVisibility(View.GONE);
                            swipe_to_refresh.setVisibility(View.VISIBLE);
                            relRecentOrder.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.VISIBLE);
                            img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                            img_notification.setImageResource(R.drawable.white_notification);
                            txtAddress.setTextColor(getResources().getColor(R.color.white));
                            txtType.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            shimmer_view_container_rest.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            table_booking_ll.setVisibility(View.GONE);
                            swipe_to_refresh.setVisibility(View.GONE);
                            relRecentOrder.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.GONE);
                            img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.orange_location));
                            img_notification.setImageDrawable(getResources().getDrawable(R.drawable.bell));
                            txtAddress.setTextColor(getResources().getColor(R.color.gray));
                            txtType.setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                }

                // Recording the page size here lets the scroll listener decide whether to ask for
                // another page.
                Constants.productqty = restorentList.getRestuarantData().size();

                // Each server item is copied field by field into a new item and appended to the
                // shared list. start only decides whether the list was cleared first, not whether
                // these are added.
                for (int i = 0; i < restorentList.getRestuarantData().size(); i++) {
                    RestuarantDataItem data = new RestuarantDataItem();
                    data.setRestCharge(restorentList.getRestuarantData().get(i).getRestCharge());
                    data.setRestDcharge(restorentList.getRestuarantData().get(i).getRestDcharge());
                    data.setRestCostfortwo(restorentList.getRestuarantData().get(i).getRestCostfortwo());
                    data.setRestDistance(restorentList.getRestuarantData().get(i).getRestDistance());
                    data.setRestId(restorentList.getRestuarantData().get(i).getRestId());
                    data.setRestImg(restorentList.getRestuarantData().get(i).getRestImg());
                    data.setRestTitle(restorentList.getRestuarantData().get(i).getRestTitle());
                    data.setRestRating(restorentList.getRestuarantData().get(i).getRestRating());
                    data.setRestMorder(restorentList.getRestuarantData().get(i).getRestMorder());
                    data.setRestSdesc(restorentList.getRestuarantData().get(i).getRestSdesc());
                    data.setRestDeliverytime(restorentList.getRestuarantData().get(i).getRestDeliverytime());
                    data.setRestIsVeg(restorentList.getRestuarantData().get(i).getRestIsVeg());
                    data.setRestFullAddress(restorentList.getRestuarantData().get(i).getRestFullAddress());
                    data.setRestLandmark(restorentList.getRestuarantData().get(i).getRestLandmark());
                    data.setRestLicence(restorentList.getRestuarantData().get(i).getRestLicence());
                    data.setCouSubtitle(restorentList.getRestuarantData().get(i).getCouSubtitle());
                    data.setCouTitle(restorentList.getRestuarantData().get(i).getCouTitle());
                    data.setISFAVOURITE(restorentList.getRestuarantData().get(i).getISFAVOURITE());
                    data.setMobile(restorentList.getRestuarantData().get(i).getMobile());
                    data.setRestIsopen(restorentList.getRestuarantData().get(i).getRestIsopen());
                    data.setRestLats(restorentList.getRestuarantData().get(i).getRestLats());
                    data.setRestLongs(restorentList.getRestuarantData().get(i).getRestLongs());
                    Constants.RestModel.add(data);

                }


                // These lines run on every "4" reply after either branch above, showing the list
                // area and the white header.
                shimmer_view_container_rest.setVisibility(View.GONE);
                lyt_rest.setVisibility(View.VISIBLE);
                img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                img_notification.setImageDrawable(getResources().getDrawable(R.drawable.white_notification));
                txtAddress.setTextColor(getResources().getColor(R.color.white));
                txtType.setTextColor(getResources().getColor(R.color.white));

                swipe_to_refresh.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);

                // The adapter is touched only when the reply succeeded and the shared list holds
                // at least one row.
                if (restorentList.getResult().equalsIgnoreCase("true") && Constants.RestModel.size() != 0) {
                    // While splash_open is still 1, the home settings are fetched again; the "1"
                    // reply sets it back to 0.
                    if (Constants.splash_open == 1) {
                        getHome();
                    }
                    if (start) {

                        // A list that starts over gets a fresh adapter and a fresh recent-order
                        // request.
                        restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, this);
                        recyclerRestorent.setAdapter(restaurantListAdp);
                        getRecentOrder();
                        // A list that starts over pages again, even after a failed page.
                        loading = true;

                    } else {
                        // For a later page the existing adapter already wraps the grown list, so a
                        // notify is enough. A new adapter is built only if none exists yet.
                        if (restaurantListAdp != null) {
                            restaurantListAdp.notifyDataSetChanged();
                        } else {
                            restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, this);
                            recyclerRestorent.setAdapter(restaurantListAdp);
                            getRecentOrder();
                        }
                        // Paging is re-enabled once a later page has been merged.
                        loading = true;
                    }
                }
            } else if (callNo.equalsIgnoreCase("5")) {

                Log.i("Recent1", "--->");
                // Closing the progress bar here ends any spinner shown while the home data was
                // loading.
                custPrograssbar.closePrograssBar();
                Log.i("Recent2", "--->");
                RecentOrder order = new Gson().fromJson(result.toString(), RecentOrder.class);
                if (order.getResult().equalsIgnoreCase("true")) {
                    Log.i("Recent3", "--->");
                    // The recent-order row is shown only when there is at least one order. A
                    // failed reply leaves the row as it was.
                    if (order.getOrderData().size() > 0) {
                        Log.i("Recent4", "--->");
                        relRecentOrder.setVisibility(View.VISIBLE);
                        recentOrderAdp = new RecentOrderAdp(getActivity(), order.getOrderData());
                        recyclerRecentOrder.setAdapter(recentOrderAdp);
                    } else {
                        Log.i("Recent5", "--->");
                        relRecentOrder.setVisibility(View.GONE);
                    }
                }
            } else if (callNo.equalsIgnoreCase("7")) {
                new Gson();
                // Clearing the static flag stops onCreateView from reporting the visit again.
                Constants.track_open = 0;
            } else if (callNo.equalsIgnoreCase("8")) {
                popupImage = new Gson().fromJson(result.toString(), PopupImageModel.class);
                if (popupImage.getResult().equalsIgnoreCase("true")) {
                    // The popup opens only for a successful reply with a non-empty image name.
                    if (!popupImage.getPopupData().getPopup_image().equals("") && popupImage.getPopupData().getPopup_image() != null){
                        showPopup(popupImage.getPopupData().getPopup_image());

                    }
                }
            } else if (callNo.equalsIgnoreCase("9")) {
                RestResponse restResponse = new Gson().fromJson(result.toString(), RestResponse.class);
                // A successful favourite toggle on a popular restaurant refreshes only the popular
                // row, through the "11" request.
                if (restResponse.getResult().equalsIgnoreCase("true")) {
                    afterFavgetpopular();
                }
            } else if (callNo.equalsIgnoreCase("10")) {
                RestResponse restResponse = new Gson().fromJson(result.toString(), RestResponse.class);
                // A successful favourite toggle on a listed restaurant reloads the first page
                // through the "12" path, without a shimmer.
                if (restResponse.getResult().equalsIgnoreCase("true")) {
                    afterFavWithoutShimmergetRetorantList("0");
                }
            } else if (callNo.equalsIgnoreCase("11")) {
                // Popular refresh after a favourite toggle. Unlike "2", a successful response does
                // not reload the restaurant list, which stays as shown; only a failed one falls
                // back to getRetorantList("0").
                Home home = new Gson().fromJson(result.toString(), Home.class);
                Constants.homeconstant = home;
                if (home.getResult().equalsIgnoreCase("true")) {
                    /*Popular Restaurant List------------*/
                    popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), home.getResultData().getPopularRestuarant(), this);
                    recyclerPopular.setAdapter(popularRestaurantsAdp);

                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.VISIBLE);

                    if (home.getResultData().getToday_booking() != null && home.getResultData().getToday_booking().size() > 0) {
                        table_booking_ll.setVisibility(View.VISIBLE);
                        Utility.paytm_rid = home.getResultData().getToday_booking().get(0).getRest_id();
                        Utility.make_pay_oid = home.getResultData().getToday_booking().get(0).getTable_id();

                        txt_hotel.setText(home.getResultData().getToday_booking().get(0).getRest_name());
                        txt_hotel_date.setText(home.getResultData().getToday_booking().get(0).getBooking_date());
                        txt_hotel_time.setText(home.getResultData().getToday_booking().get(0).getBooking_time());

                    } else {
                        table_booking_ll.setVisibility(View.GONE);
                    }
                } else {
                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.GONE);
                    // call Restaurant Api
                    getRetorantList("0");
                }
            } else if (callNo.equalsIgnoreCase("12")) {
                // Handles the list reload after a favourite toggle. It works like "4" but leaves
                // the header colours and the shimmer alone.
                RetorentList restorentList = new Gson().fromJson(result.toString(), RetorentList.class);
            /*Restaurant  List------------*/
                if (start) {
                    Constants.RestModel.clear();
                    // For Refresh Data
                }

                // A failed reply on a fresh list hides the scroll content and shows no-data,
                // although the lines after the loop make the content visible again.
                if(start) {
                    if (!restorentList.getResult().equalsIgnoreCase("true")) {
                        no_data.setVisibility(View.VISIBLE);
                        relRecentOrder.setVisibility(View.GONE);
                        table_booking_ll.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                }

                // The page size is recorded the same way as in "4", so scroll paging behaves the
                // same after a reload.
                Constants.productqty = restorentList.getRestuarantData().size();

                for (int i = 0; i < restorentList.getRestuarantData().size(); i++) {
                    RestuarantDataItem data = new RestuarantDataItem();
                    data.setRestCharge(restorentList.getRestuarantData().get(i).getRestCharge());
                    data.setRestDcharge(restorentList.getRestuarantData().get(i).getRestDcharge());
                    data.setRestCostfortwo(restorentList.getRestuarantData().get(i).getRestCostfortwo());
                    data.setRestDistance(restorentList.getRestuarantData().get(i).getRestDistance());
                    data.setRestId(restorentList.getRestuarantData().get(i).getRestId());
                    data.setRestImg(restorentList.getRestuarantData().get(i).getRestImg());
                    data.setRestTitle(restorentList.getRestuarantData().get(i).getRestTitle());
                    data.setRestRating(restorentList.getRestuarantData().get(i).getRestRating());
                    data.setRestMorder(restorentList.getRestuarantData().get(i).getRestMorder());
                    data.setRestSdesc(restorentList.getRestuarantData().get(i).getRestSdesc());
                    data.setRestDeliverytime(restorentList.getRestuarantData().get(i).getRestDeliverytime());
                    data.setRestIsVeg(restorentList.getRestuarantData().get(i).getRestIsVeg());
                    data.setRestFullAddress(restorentList.getRestuarantData().get(i).getRestFullAddress());
                    data.setRestLandmark(restorentList.getRestuarantData().get(i).getRestLandmark());
                    data.setRestLicence(restorentList.getRestuarantData().get(i).getRestLicence());
                    data.setCouSubtitle(restorentList.getRestuarantData().get(i).getCouSubtitle());
                    data.setCouTitle(restorentList.getRestuarantData().get(i).getCouTitle());
                    data.setISFAVOURITE(restorentList.getRestuarantData().get(i).getISFAVOURITE());
                    data.setMobile(restorentList.getRestuarantData().get(i).getMobile());
                    data.setRestIsopen(restorentList.getRestuarantData().get(i).getRestIsopen());
                    data.setRestLats(restorentList.getRestuarantData().get(i).getRestLats());
                    data.setRestLongs(restorentList.getRestuarantData().get(i).getRestLongs());
                    Constants.RestModel.add(data);
                }

                no_data.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                if (restorentList.getResult().equalsIgnoreCase("true") && Constants.RestModel.size() != 0) {
                    if (Constants.splash_open == 1) {
                        getHome();
                    }
                    if (start) {

                        restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, this);
                        recyclerRestorent.setAdapter(restaurantListAdp);
                        getRecentOrder();
                    } else {
                        if (restaurantListAdp != null) {
                            restaurantListAdp.notifyDataSetChanged();
                        } else {
                            restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, this);
                            recyclerRestorent.setAdapter(restaurantListAdp);
                            getRecentOrder();
                        }
                        // Here paging is switched back on only in the append branch.
                        loading = true;
                    }
                }
            }


        } catch (Exception e) {
            Log.i("Recent6", "--->" + e.toString());
            e.toString();
            custPrograssbar.closePrograssBar();

        }
    }

    /**
     * Sends the same page request as getRetorantList but without touching the shimmer or layouts,
     * and under "12". With offset "0", the list is cleared whichever way start is set.
     */
    private void afterFavWithoutShimmergetRetorantList(String offset) {
        if (start) {
            Constants.RestModel.clear();
            // For Refresh Data
        } else {
            if (offset.equalsIgnoreCase("0")) {
                Constants.RestModel.clear();
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("sortby", sorttype);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("offset", offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "12");
    }

    /**
     * Toggles the favourite for a restaurant in the popular row; the reply is handled under "9".
     */
    private void getRestorentFevrit(String rid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "9");
    }


    /**
     * Shows the promotional popup in a dialog that back and outside taps cannot close. Only the
     * close icon dismisses it, and tapping the image dismisses it and opens
     * AyodhyaProductActivity.
     */
    private void showPopup(String imageUrl) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.custompopupbanner, null);

        ImageView imgClose = customView.findViewById(R.id.imgClose);
        ImageView imgPopup = customView.findViewById(R.id.popupImg);

        // The image loads asynchronously from the same media base used for the banner, so the
        // dialog can show before the picture arrives.
        new DownloadImageFromInternet(customView.findViewById(R.id.popupImg))
                .execute("https://media.app.example//"+imageUrl);
        Log.d("ContentValues", "showPopup image: https://media.app.example//" + imageUrl);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(customView);
        builder.setCancelable(false);

        AlertDialog customDialog = builder.create();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                startActivity(new Intent(getActivity(), AyodhyaProductActivity.class));
            }
        });

        // A transparent window background leaves only the layout's own shapes visible around the
        // image.
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        customDialog.show();

    }

    /**
     * Downloads one image on a background thread and sets it on the given view on the main thread.
     * A failed download returns null, which clears the image.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageFromInternet(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String imageURL = urls[0];
            Bitmap bimage = null;

            try {
                InputStream in = new java.net.URL(imageURL).openStream();
                bimage = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                Log.e("Error Message", e.getMessage());
                e.printStackTrace();
            }

            return bimage;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }

    }

    @Override
    public void onCategoryItem(String cid, String title, String image) {
        // Opens the category's restaurant list, passing the id, title and image straight through.
        startActivity(new Intent(getActivity(), RestorentListActivity.class).putExtra("cid", cid).putExtra("title", title).putExtra("image", image));

    }

    @Override
    public void onBannerItem(BannerItem data, int pos) {
        // A rid of "0" means the banner names no single restaurant, so the filtered list with cid
        // "6" opens instead.
        if (!data.getRid().equalsIgnoreCase("0")) {
            startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", data.getRid()));
        } else {
            startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "RESTAURANTS AROUND YOU").putExtra("image", ""));
        }
    }

    @Override
    public void onRestaurantsItem(String rid, int pos) {
        startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", rid));
    }


    @Override
    public void onRestaurantsFavItem(String rid) {
        // A favourite tap in the main list uses the "10" path, which reloads that list once the
        // server confirms.
        getRestorentNearyouFevrit(rid);
    }

    /**
     * Toggles the favourite for a restaurant in the main list; the reply is handled under "10".
     */
    private void getRestorentNearyouFevrit(String rid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "10");
    }

    @Override
    public void onPopularRestaurantsItem(String rid, int pos) {
        startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", rid));
    }

    @Override
    public void onPopularFavRestaurantsItem(String rid) {
        // A favourite tap in the popular row uses the "9" path, which refreshes only that row.
        getRestorentFevrit(rid);
    }

    /**
     * ButterKnife routes only these three ids here. Opening the location picker also finishes the
     * host activity, so the home screen is rebuilt after an address change.
     */
    @OnClick({R.id.offer_img, R.id.txt_offers, R.id.lyt_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.offer_img:
            case R.id.txt_offers:
                startActivity(new Intent(getActivity(), OfferNewActivity.class));
                break;
            case R.id.lyt_location:
                startActivity(new Intent(getActivity(), DeliveryLocationActivity.class));
                getActivity().finish();
                break;
            default:
                // Ids other than the three bound above never reach this switch through
                // ButterKnife; any other caller gets an IllegalStateException.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }





    /**
     * On each return to the screen, recent orders are requested, the banner is reloaded, the
     * shimmers restart and the home tab is marked as checked. The screen is then redrawn from
     * static data where it exists, and only missing data is requested.
     */
    @Override
    public void onResume() {
        super.onResume();

        getRecentOrder();
        Glide.with(getActivity())
                .load(Constants.bannerImg)
                .into(my_pager);


        Log.i("Fragment", "ONRESUME");
        Log.i("OnResumeHomeFrag", "---->" + myAddress.getLatMap() + "--" + myAddress.getLongMap());
        shimmer_view_container.startShimmer();
        shimmer_view_container_rest.startShimmer();
        // bottomNavigation is a static field of HomeActivity, read here without a null check.
        HomeActivity.bottomNavigation.getMenu().findItem(R.id.menu_home).setChecked(true);


        // Without OpenHome, missing popular data is requested first; its reply also loads the
        // list. With popular data present, only an empty list is fetched, and otherwise the cached
        // rows are shown with the banner colour.
        if (!Utility.OpenHome) {
            if (Constants.homeconstant == null) {
                getpopular();
            } else {
                if (Constants.RestModel.size() == 0) {
                    getRetorantList("0");
                } else {
                    img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                    img_notification.setImageDrawable(getResources().getDrawable(R.drawable.white_notification));
                    txtAddress.setTextColor(getResources().getColor(R.color.white));
                    txtType.setTextColor(getResources().getColor(R.color.white));
                    shimmer_view_container_rest.setVisibility(View.GONE);
                    lyt_rest.setVisibility(View.VISIBLE);
                    swipe_to_refresh.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    // Set The Banner_img
                    Glide.with(getActivity())
                            .load(Constants.bannerImg)
                            .into(my_pager);

                    // Set the colour of banner_img's background based on what colours are there in image
                    new Thread() {
                        @Override
                        public void run() {
                            // Download the image from the URL
                            bitmap = getBitmapFromUrl(Constants.bannerImg);
                            if (bitmap != null) {
                                int color = bitmap.getPixel(0, 0);
                                // Extract alpha, red, green, and blue components
                                int alpha = Color.alpha(color);
                                int red = Color.red(color);
                                int green = Color.green(color);
                                int blue = Color.blue(color);

                                Log.d("Color Info", "Alpha: " + alpha);
                                Log.d("Color Info", "Red: " + red);
                                Log.d("Color Info", "Green: " + green);
                                Log.d("Color Info", "Blue: " + blue);

                                colorToGive = (alpha << 24) | (red << 16) | (green << 8) | blue;
                                // Set on the main thread once the colour is known.
                                collapsingToolbarLayout.post(() -> collapsingToolbarLayout.setContentScrimColor(colorToGive));
                            }
                        }
                    }.start();


                }


            }
        } else {
            // OpenHome is cleared so this path runs once per request. It skips the popular check
            // and redraws the cached list with a white scrim.
            Utility.OpenHome = false;
            if (Constants.RestModel.size() == 0) {
                getRetorantList("0");
            } else {
                img_location_pin.setImageDrawable(getResources().getDrawable(R.drawable.white_location_pin));
                img_notification.setImageDrawable(getResources().getDrawable(R.drawable.white_notification));
                txtAddress.setTextColor(getResources().getColor(R.color.white));
                txtType.setTextColor(getResources().getColor(R.color.white));
                shimmer_view_container_rest.setVisibility(View.GONE);
                lyt_rest.setVisibility(View.VISIBLE);
                swipe_to_refresh.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                // Set The Banner_img
                Glide.with(getActivity())
                        .load(Constants.bannerImg)
                        .into(my_pager);

                // Keep the current alpha and turn the colour white
                new Thread() {
                    @Override
                    public void run() {
                        // Download the image from the URL
                        bitmap = getBitmapFromUrl(Constants.bannerImg);
                        if (bitmap != null) {
                            bitmap.getPixel(0, 0);
                            // Shifting right by 24 and masking with 0xff keeps only the alpha
                            // byte; the mask is needed because >> carries the sign bit into the
                            // result. A colour of 0x80102030 gives 0x80, so the scrim becomes
                            // 0x80FFFFFF. A colorToGive still at 0 gives a fully transparent
                            // white.
                            int alpha = (colorToGive >> 24) & 0xff;
                            colorToGive = (alpha << 24) | (255 << 16) | (255 << 8) | 255;
                            // Set on the main thread once the colour is known.
                            collapsingToolbarLayout.post(() -> collapsingToolbarLayout.setContentScrimColor(colorToGive));
                        }
                    }
                }.start();

            }
        }

    }


    /**
     * Shows the sort options as a new bottom-sheet dialog each time, with the radio button for the
     * current sort checked. Choosing a different sort sets start, clears the shared list and
     * requests page 0; choosing the current one only closes the sheet.
     */
    private void showBottomSheetDialog(int from) {
        // An expanded inline sheet is collapsed first so that it does not sit over the dialog.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);
        RadioButton near, sort_raring, sort_delivery, highcost, lowcost;

        near = view.findViewById(R.id.sortnear);
        sort_raring = view.findViewById(R.id.sort_raring);
        sort_delivery = view.findViewById(R.id.sort_delivery);
        highcost = view.findViewById(R.id.sorthigh);
        lowcost = view.findViewById(R.id.sortlow);
        // Only one radio button is checked, the one matching sorttype; in this class sorttype only
        // ever takes these five values.
        if (sorttype == 6) {
            near.setChecked(true);
            sort_delivery.setChecked(false);
            highcost.setChecked(false);
            lowcost.setChecked(false);
            sort_raring.setChecked(false);

        } else if (sorttype == 1) {
            near.setChecked(false);
            sort_delivery.setChecked(false);
            highcost.setChecked(false);
            lowcost.setChecked(false);
            sort_raring.setChecked(true);


        } else if (sorttype == 2) {
            sort_delivery.setChecked(true);
            near.setChecked(false);
            highcost.setChecked(false);
            lowcost.setChecked(false);
            sort_raring.setChecked(false);

        } else if (sorttype == 4) {
            highcost.setChecked(true);
            near.setChecked(false);
            sort_delivery.setChecked(false);
            lowcost.setChecked(false);
            sort_raring.setChecked(false);

        } else if (sorttype == 3) {
            lowcost.setChecked(true);
            near.setChecked(false);
            sort_delivery.setChecked(false);
            highcost.setChecked(false);
            sort_raring.setChecked(false);

        }


        near.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sorttype == 6) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 6;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                    mBottomSheetDialog.dismiss();
                }


            }
        });

        sort_raring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sorttype == 1) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 1;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                    mBottomSheetDialog.dismiss();
                }


            }
        });

        sort_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sorttype == 2) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 2;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                    mBottomSheetDialog.dismiss();
                }


            }
        });

        highcost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sorttype == 4) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 4;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                    mBottomSheetDialog.dismiss();
                }


            }
        });

        lowcost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sorttype == 3) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 3;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                    mBottomSheetDialog.dismiss();
                }


            }
        });

        // Clear resets the sort to 6 and reloads, but unlike the radio buttons it leaves the sheet
        // open; with the sort already at 6 it just closes the sheet.
        view.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sorttype == 6) {
                    mBottomSheetDialog.dismiss();

                } else {
                    sorttype = 6;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("0");
                }

            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();

            }
        });

        // The dialog is created after the listeners that dismiss it are wired; those listeners
        // read mBottomSheetDialog only when tapped, by which point it has been assigned.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        // Nulling the field on dismiss drops the closed dialog, and the next showBottomSheetDialog
        // call creates a new one.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }


    /**
     * Timer task that advances the `page` pager by one slide and wraps to the first. With 3
     * images, position 2 goes back to 0.
     */
    public class The_slide_timer extends TimerTask {

        List<BannerItem> imageList;

        public The_slide_timer(List<BannerItem> imageList) {
            this.imageList = imageList;
        }

        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the pager is changed through
            // runOnUiThread. When the fragment is no longer attached, getActivity returns null and
            // the tick is skipped.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (page.getCurrentItem() < imageList.size() - 1) {
                            page.setCurrentItem(page.getCurrentItem() + 1);
                        } else {
                            page.setCurrentItem(0);
                        }


                    }
                });
            }

        }

    }

    @Override
    public void onPause() {
        // The shimmers are stopped here and started again in onResume, so they animate only while
        // the screen is visible.
        handler_wait.removeCallbacks(runnable); //stop handler when fragment not visible
        shimmer_view_container.stopShimmer();
        shimmer_view_container_rest.stopShimmer();
        super.onPause();
    }


    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted, or always below API 23, and in those
     * cases goes on to the notification-policy request. Otherwise it asks for storage with request
     * code 1 and returns false, without making the notification request on that path.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // here request notification permission
                requestNotificationPermission();
                return true;
            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            // here request notification permission
            requestNotificationPermission();
            return true;
        }
    }

    /**
     * Returns at once when ACCESS_NOTIFICATION_POLICY is already granted; otherwise it asks for it
     * with request code 101, the same code used for POST_NOTIFICATIONS.
     */
    private void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_NOTIFICATION_POLICY)
                == PackageManager.PERMISSION_GRANTED) {

            return;

        }

        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_NOTIFICATION_POLICY);

        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, and only when one exists; no further action depends
        // on it.
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }


}
