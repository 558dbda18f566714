/*
 * Builds the home screen of a food ordering app: an address header, a banner slider, categories,
 * popular restaurants, a sortable and paged list of nearby restaurants, recent orders and today's
 * table booking. Each server request goes through GetResult with a string tag, and the single
 * callback method dispatches on that tag to parse the JSON and fill the matching views. The
 * restaurant rows live in the static Constants.RestModel list, so the fields start and loading
 * decide whether a response replaces or extends it and whether another page may be requested. Data
 * cached in SessionManager and in Constants.homeconstant lets onCreateView and onResume show
 * content before fresh requests, or instead of them.
 */
package com.app.hungrez.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.app.hungrez.adepter.The_Slide_items_Pager_Adapter;
import com.app.hungrez.model.BannerItem;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.OrderDatum;
import com.app.hungrez.model.RecentOrder;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.RetorentList;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements the click listeners of its adapters plus GetResult.MyListener, so taps on rows come
 * back into this fragment and every network response arrives in callback.
 */
public class HomeFragment extends Fragment implements CategoryAdp.RecyclerTouchListener, BannerAdp.RecyclerTouchListener,
        RestaurantsAdp.RecyclerTouchListener, GetResult.MyListener, PopularRestaurantsAdp.RecyclerTouchListener {


    @BindView(R.id.location_header)
    LinearLayout location_header;
    @BindView(R.id.img_footer)
    ImageView imgFooter;
    @BindView(R.id.lvl_note)
    LinearLayout lvlNote;
    @BindView(R.id.txt_snote)
    TextView txtSnote;
    @BindView(R.id.recycler_recent_order)
    RecyclerView recyclerRecentOrder;
    /**
     * The sort dialog on screen, or null once it has been dismissed; showBottomSheetDialog assigns
     * a new one each time it opens.
     */
    private BottomSheetDialog mBottomSheetDialog;
    Handler handler_wait = new Handler();
    int delay = 5000;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.lyt_location)
    LinearLayout lyt_location;
    Animation animSlideUp;
    @BindView(R.id.indicator)
    ScrollingPagerIndicator indicator;
    /**
     * User from the session; its id is the uid sent in every request body built here.
     */
    User user;
    /**
     * Pager for the banner slides; its adapter is set only by a successful slider response (tag
     * 3), so any code that pages it has to allow for no adapter yet.
     */
    private ViewPager page;
    private ArrayList<String> menuItems;
    @BindView(R.id.searchmenutxt)
    TextView searchmenutxt;
    private View bottom_sheet;
    /**
     * Behavior of the sheet embedded in the layout; showBottomSheetDialog collapses it if it is
     * expanded before opening the sort dialog.
     */
    private BottomSheetBehavior mBehavior;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_goodmorining)
    ImageView iv_goodmorining;

    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.recycler_restorent)
    RecyclerView recyclerRestorent;
    @BindView(R.id.rel_recent_order)
    RelativeLayout relRecentOrder;
    @BindView(R.id.recycler_popular)
    RecyclerView recyclerPopular;

    /**
     * Source of the user, the delivery address and the cached home response, created once per view
     * in onCreateView.
     */
    SessionManager sessionManager;
    /**
     * Delivery address whose latMap and longMap values are sent as the coordinates of the list,
     * popular and tracking requests.
     */
    MyAddress myAddress;
    /**
     * Placeholder shown over the popular row until a popular response arrives; the second one
     * covers the restaurant list and is shown again whenever the list starts over.
     */
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.shimmer_view_container_rest)
    ShimmerFrameLayout shimmer_view_container_rest;
    @BindView(R.id.lyt_pop)
    LinearLayout lyt_pop;

    @BindView(R.id.lyt_rest)
    LinearLayout lyt_rest;

    int passOffset = 0;
    /**
     * True when the next restaurant list response must replace Constants.RestModel rather than
     * append to it. Refresh, a new sort and popular responses set it, and only the scroll listener
     * clears it when it asks for a further page.
     */
    boolean start = true;
    private String token;

    /**
     * No-data view shown in place of the main scroll content when a fresh list comes back empty or
     * failed.
     */
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Progress bar helper; callback closes it after home and recent-order responses and on any
     * exception.
     */
    CustPrograssbar custPrograssbar;
    NestedScrollView nestedScrollView;
    @BindView(R.id.rel_topbar)
    LinearLayout rel_topbar;
    PopularRestaurantsAdp popularRestaurantsAdp;
    List<OrderDatum> orderDatumList = new ArrayList<>();

    /**
     * Adapter of the paged restaurant list; it is built when a first page arrives and only
     * notified for later pages.
     */
    RestaurantsAdp restaurantListAdp;
    RestaurantsAdp restaurantsAdp;
    /**
     * Gate for infinite scrolling: it is set false when a further page is requested, so repeated
     * bottom-of-scroll events send a single request, and set true again when a page arrives.
     */
    private boolean loading = true;
    /**
     * Sort code sent as sortby; the sort dialog maps sortnear to 6 (the default), sort_raring to
     * 1, sort_delivery to 2, sortlow to 3 and sorthigh to 4.
     */
    int sorttype = 6;
    RecentOrderAdp recentOrderAdp;
    RecyclerView recyclerViewfeed;
    /**
     * Fields of the today's-booking card, filled from the first booking in a popular response.
     */
    @BindView(R.id.txt_hotel)
    TextView txt_hotel;
    @BindView(R.id.txt_hotel_time)
    TextView txt_hotel_time;
    @BindView(R.id.txt_hotel_date)
    TextView txt_hotel_date;
    @BindView(R.id.table_booking_ll)
    LinearLayout table_booking_ll;


    Runnable runnable;
    /**
     * Set true in onCreateView just before the cached-data branch, and set false there once a
     * popular fetch is started instead.
     */
    boolean sstart = false;
    boolean addresschg = false;

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Fragment", "ONCREATE");
    }

    /**
     * Binds the views, wires listeners and layout managers, then fills the screen from cached data
     * where it can and starts requests for whatever is missing. The order matters: user and
     * myAddress are read from the session before any request body is built from them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("Fragment", "ONCREATEVIEW");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills every @BindView field from the inflated layout; all later view access in this
        // method depends on it.
        ButterKnife.bind(this, view);

        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(getActivity());

        // Read once per view; later requests reuse this object rather than reading the session
        // again.
        user = sessionManager.getUserDetails("");

        nestedScrollView = view.findViewById(R.id.nested);

        page = view.findViewById(R.id.my_pager);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        mBehavior = BottomSheetBehavior.from(bottom_sheet);
        animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);

        menuItems = new ArrayList<>();
        menuItems.add("Vadapav");
        menuItems.add("Ice cream");
        menuItems.add("Biryani");
        menuItems.add("Pizza");

        // Keeps currentPage in step with both swipes and programmatic moves, so the auto-slider
        // always advances from the slide that is actually showing.
        page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // From API 33 on, posting notifications needs a runtime grant, so it is requested directly
        // with code 101. Older versions go through the storage check, which asks for the
        // notification-policy permission once storage is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        } else {
            isStoragePermissionGranted();
        }

        // Hour in 24-hour form, local time; showTheGoodMorningImage uses it to decide whether the
        // greeting is shown.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);

        // The greeting runs at most once per calendar day: the first view created that day may
        // show it and records the time, while later views show the slider and its indicator at
        // once.
        if (!isViewAlreadyShownToday()) {
            showTheGoodMorningImage(hour);
            updateLastShownDate();
        }else {
            page.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        }


        // Set here so that the sstart check in the final branch further down always passes during
        // view creation.
        sstart = true;
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down hides the top bar after 500 ms, and reaching the very top
                    // shows it again, also after 500 ms; scrolling up anywhere else leaves it as
                    // it is.
                    if (scrollY > oldScrollY) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rel_topbar.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                    if (scrollY == 0) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rel_topbar.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }
                    // The bottom is reached when the content child's bottom edge lies inside the
                    // viewport: for example, a content bottom of 3000, a viewport height of 1800
                    // and a scrollY of 1200 give 3000 <= 3000.
                    if (v.getChildAt(0).getBottom() <= (nestedScrollView.getHeight() + scrollY)) {
                        //scroll view is at bottom
                        System.out.println("End of NestedScrollView:-" + Constants.productqty);
                        // A further page is requested only when none is pending and the last page
                        // held more than 8 rows; a page of 8 or fewer is taken as the end of the
                        // list. The offset is the current list size, so 10 loaded rows send offset
                        // "10".
                        if (loading) {
                            if (Constants.productqty > 8) {
                                loading = false;
                                start = false;
                                getRetorantList("" + Constants.RestModel.size());
                            }

                        }
                    }
                }
            });
        }

        // Opens the notification list; the icon itself is switched between the plain bell and the
        // badge icon by the home response.
        img_notification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });


        // Reloads the slider, the home settings, the popular data and the first list page, and
        // stops the spinner at once instead of waiting for the responses.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = true; // the list starts over: its first page replaces it

                getslider();
                getHome();
                getpopular();
                getRetorantList("" + 0);
                refreshLayout.setRefreshing(false);
            }
        });


        view.findViewById(R.id.searchtxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchSuggestRestorentActivity.class));
            }
        });


        view.findViewById(R.id.tab_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog(0);
            }
        });

        // Each quick filter opens the filter list with a fixed category id and title and an empty
        // image extra: 2 fast delivery, 3 low cost, 5 pure veg, 6 new arrivals, 4 high cost and 1
        // rating 4.0+.
        view.findViewById(R.id.fast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "2").putExtra("title", "Fast Delivery").putExtra("image", ""));
            }
        });
        view.findViewById(R.id.low).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "3").putExtra("title", "Low Cost").putExtra("image", ""));
            }
        });
        view.findViewById(R.id.veg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "5").putExtra("title", "Pure Veg").putExtra("image", ""));
            }
        });
        view.findViewById(R.id.newarrive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "New Arrivals").putExtra("image", ""));
            }
        });
        view.findViewById(R.id.highcost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "4").putExtra("title", "High Cost").putExtra("image", ""));
            }
        });
        view.findViewById(R.id.rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "1").putExtra("title", "Rating 4.0+").putExtra("image", ""));
            }
        });

        // The booking card is made visible by a popular response that holds a booking for today;
        // tapping it opens the dining history.
        table_booking_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), DininHistoryActivity.class));
            }
        });

        LinearLayoutManager mLayoutHorizontal = new LinearLayoutManager(getActivity());
        mLayoutHorizontal.setOrientation(RecyclerView.HORIZONTAL);
        // Banners scroll sideways in a single row.
        recyclerBanner.setLayoutManager(mLayoutHorizontal);
        recyclerBanner.setItemAnimator(new DefaultItemAnimator());


        recyclerViewfeed = view.findViewById(R.id.recycler_sort);
        FilterAdapter adaptersortList = new FilterAdapter();
        recyclerViewfeed.setAdapter(adaptersortList);

        // A two-row grid that scrolls sideways, so the categories fill the grid column by column.
        GridLayoutManager mLayoutcat = new GridLayoutManager(getActivity(), 2); // Rows
        mLayoutcat.setOrientation(RecyclerView.HORIZONTAL);
        recyclerCategory.setLayoutManager(mLayoutcat);
        recyclerCategory.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager mLayoutrest = new LinearLayoutManager(getActivity());
        mLayoutrest.setOrientation(RecyclerView.VERTICAL);
        // The restaurant list scrolls vertically and is paged by the enclosing NestedScrollView's
        // listener, not by this RecyclerView.
        recyclerRestorent.setLayoutManager(mLayoutrest);
        recyclerRestorent.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager mLayoutHorizontalPopular = new LinearLayoutManager(getActivity());
        mLayoutHorizontalPopular.setOrientation(RecyclerView.HORIZONTAL);
        recyclerPopular.setLayoutManager(mLayoutHorizontalPopular);

        LinearLayoutManager mLayoutHorizontalRecent = new LinearLayoutManager(getActivity());
        mLayoutHorizontalRecent.setOrientation(RecyclerView.HORIZONTAL);
        recyclerRecentOrder.setLayoutManager(mLayoutHorizontalRecent);

        recyclerRestorent.setHasFixedSize(true);
        recyclerRestorent.setItemAnimator(new DefaultItemAnimator());

        // The header shows the address type, falling back to the landmark, and joins the house
        // number as "hno ,landmark,address" when one is stored; for example, hno "12", landmark
        // "Park", address "Main St" shows "12 ,Park,Main St".
        myAddress = sessionManager.getAddress();
        if (myAddress.getType() != null) {
            txtType.setText("" + myAddress.getType());
        } else {
            txtType.setText("" + myAddress.getLandmark());
        }
        if (myAddress.getHno() != null) {
            txtAddress.setText(myAddress.getHno() + " ," + myAddress.getLandmark() + "," + myAddress.getAddress());
        } else {
            txtAddress.setText("" + myAddress.getAddress());
        }
        // When a home response is cached in the session, its tip, tax, wallet name and currency
        // settings are copied into their own session keys and the categories are shown without a
        // request; a missing response or result data sends getHome instead.
        if (sessionManager.getHomeDetails("") != null) {
            if (sessionManager.getHomeDetails("").getResultData() != null) {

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
                    txtSnote.setText("" + sessionManager.getHomeDetails("").getResultData().getMainData().getNote());

                } else {
                    lvlNote.setVisibility(View.GONE);
                }

                imgFooter.setVisibility(View.GONE);
                // Developer mode flag "1" in the home settings switches the host activity into
                // developer mode through its static instance.
                if (sessionManager.getHomeDetails("").getResultData().getMainData().getIsDmode().equalsIgnoreCase("1")) {
                    HomeActivity.getInstance().isDevlopermode();
                }
            } else {
                getHome();
            }

        } else {
            getHome();
        }


        // The address was changed on another screen: both flags are consumed, the header is
        // redrawn from the newly stored address and popular data is fetched again, whose response
        // also reloads the restaurant list for the new coordinates.
        if (Utility.changeAddress && custPrograssbar != null && sessionManager != null) {
            Log.i("OnResumeHomeFrag1", "---->");
            Utility.changeAddress = false;
            Utility.checkOutAddress = false;
            myAddress = sessionManager.getAddress();
            Log.i("OnResumeHomeFrag1", "---->" + myAddress.getType() + "--" + myAddress.getAddress());
            if (myAddress.getType() != null) {
                txtType.setText("" + myAddress.getType());
            } else {
                txtType.setText("" + myAddress.getLandmark());
            }
            if (myAddress.getHno() != null) {
                txtAddress.setText(myAddress.getHno() + " ," + myAddress.getLandmark() + "," + myAddress.getAddress());
            } else {
                txtAddress.setText("" + myAddress.getAddress());
            }
            getpopular();
        } else if (Utility.getCurrentLoc) {
            Log.i("getloc", String.valueOf(Utility.getCurrentLoc));
            getActivity().finish();
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {

            Log.i("OnResumeHomeFrag2", "---->" + sstart);
            if (sstart) {
                // With a popular response cached from earlier, the popular row and the stored
                // restaurant list are shown again after a one-second delay instead of being
                // fetched; an empty stored list shows the no-data view and hides the main scroll
                // content.
                if (Constants.homeconstant != null) {
                    if (Constants.homeconstant.getResult().equalsIgnoreCase("true")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), Constants.homeconstant.getResultData().getPopularRestuarant(), HomeFragment.this);
                                recyclerPopular.setAdapter(popularRestaurantsAdp);
                                shimmer_view_container.setVisibility(View.GONE);
                                lyt_pop.setVisibility(View.VISIBLE);
                                shimmer_view_container_rest.setVisibility(View.GONE);
                                lyt_rest.setVisibility(View.VISIBLE);

                                if (Constants.RestModel.size() != 0) {
                                    restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                                    recyclerRestorent.setAdapter(restaurantListAdp);
                                    getRecentOrder();
                                } else {
                                    shimmer_view_container_rest.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                    table_booking_ll.setVisibility(View.GONE);
                                    relRecentOrder.setVisibility(View.GONE);
                                    nestedScrollView.setVisibility(View.GONE);
                                }


                            }
                        }, 1000);
                    } else {
                        shimmer_view_container.setVisibility(View.GONE);
                        lyt_pop.setVisibility(View.GONE);
                        shimmer_view_container_rest.setVisibility(View.GONE);
                        lyt_rest.setVisibility(View.VISIBLE);
                        if (Constants.RestModel.size() != 0) {
                            restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                            recyclerRestorent.setAdapter(restaurantListAdp);
                            getRecentOrder();
                        } else {
                            shimmer_view_container_rest.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            table_booking_ll.setVisibility(View.GONE);
                            relRecentOrder.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.GONE);
                        }

                    }

                } else {


                    // Nothing is cached yet, so popular data is fetched; its response also starts
                    // the first page of the restaurant list.
                    getpopular();

                    sstart = false;
                }


            }
        }


        // The image rotation on scroll is attached only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerRestorent.addOnScrollListener(new RecyclerView.OnScrollListener() {


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only rows currently laid out on screen are visited; a holder that has been
                    // recycled or is off screen comes back as null and is skipped.
                    int firstVisibleItem = ((LinearLayoutManager) recyclerRestorent.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastVisibleItem = ((LinearLayoutManager) recyclerRestorent.getLayoutManager()).findLastVisibleItemPosition();
                    super.onScrolled(recyclerView, dx, dy);

                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        RestaurantsAdp.MyViewHolder viewHolder = ((RestaurantsAdp.MyViewHolder) recyclerRestorent.findViewHolderForLayoutPosition(i));
                        // rotate each visible item's image by the scrolled distance
                        if (viewHolder != null)
                            viewHolder.imageView.setRotation(viewHolder.imageView.getRotation() + dy);

                    }
                }


                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // When scrolling stops, every row is rebound through notifyDataSetChanged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        restaurantListAdp.notifyDataSetChanged();
                    }


                }
            });
        }
        // A visit is reported while Constants.track_open is 1; the tag 7 response sets it to 0, so
        // later view creations skip the report.
        if (Constants.track_open == 1) {
            gettrack();
        }
        return view;
    }

    private void repeatForLoop(ArrayList<String> menuItems) {

        for (int i = 0; i < menuItems.size(); i++) {

            final int index = i;

            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        String msg = menuItems.get(index);
                        searchmenutxt.setText(msg);

                    }, i * 1000);

            if (i == menuItems.size() - 1) {

                repeatForLoop(menuItems);
            }
        }
    }
    /**
     * The same day means the same year and the same day of the year in the device's default time
     * zone; 23:59 on 31 December and 00:01 on 1 January are different days, and the same day of
     * the year in two different years is different too.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stores the current time under showImg; only its day part matters when it is read back.
     */
    private void updateLastShownDate() {
        SharedPreferences preferences = getActivity().getSharedPreferences("show_once_in_a_day", Context.MODE_PRIVATE);
        long currentDate = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("showImg", currentDate);
        editor.apply();
    }
    /**
     * A missing entry reads as 0, the 1970 epoch, which is never today, so a first launch counts
     * as not shown.
     */
    private boolean isViewAlreadyShownToday() {
        SharedPreferences preferences = getActivity().getSharedPreferences("show_once_in_a_day", Context.MODE_PRIVATE);
        long lastShownDate = preferences.getLong("showImg", 0);
        long currentDate = System.currentTimeMillis();
        return isSameDay(lastShownDate, currentDate);
    }

   /**
    * From 08:00 to 10:59 the greeting image replaces the slider for 3 s, then slides up 50 px over
    * 800 ms and is swapped back for the slider once the animation ends. Outside those hours the
    * slider is shown at once; hour 10 shows the greeting and hour 11 does not.
    */
   private void showTheGoodMorningImage(int hour){
       if (hour >= 8 && hour < 11){
           iv_goodmorining.setVisibility(View.VISIBLE);
           page.setVisibility(View.GONE);
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, -50);
                   slideUp.setDuration(800);

                   slideUp.setAnimationListener(new Animation.AnimationListener() {
                       @Override
                       public void onAnimationStart(Animation animation) {
                       }

                       @Override
                       public void onAnimationEnd(Animation animation) {
                           iv_goodmorining.setVisibility(View.GONE);
                           page.setVisibility(View.VISIBLE);
                       }

                       @Override
                       public void onAnimationRepeat(Animation animation) {
                       }
                   });

                   iv_goodmorining.startAnimation(slideUp);
               }
           }, 3000);
       }else {
           iv_goodmorining.setVisibility(View.GONE);
           page.setVisibility(View.VISIBLE);
       }
   }


    /**
     * Requests one page of nearby restaurants under tag 4. A fresh list (start true, or offset
     * "0") is cleared and covered by the shimmer placeholder before the request, so old rows never
     * mix with the new first page.
     */
    private void getRetorantList(String ofset) {

        if (start) {
            Constants.RestModel.clear();
            shimmer_view_container_rest.setVisibility(View.VISIBLE);
            lyt_rest.setVisibility(View.GONE);
        } else {
            if (ofset.equalsIgnoreCase("0")) {
                Constants.RestModel.clear();
                shimmer_view_container_rest.setVisibility(View.VISIBLE);
                lyt_rest.setVisibility(View.GONE);
            }

        }

        // The body carries the user id, the sort code, the delivery coordinates and the offset as
        // a string; a failing put is only logged, and the body goes out with the fields set so
        // far.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("uid", user.getId());
            jsonObject.put("sortby", sorttype);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("offset", ofset);


        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The tag "4" selects the list-parsing branch of callback, which appends the page or
        // replaces the list depending on start.
        getResult.callForLogin(apiCall, "4");

    }
    /**
     * Sends the same request as getRetorantList under tag 11 but leaves the shimmer and list views
     * alone, so a favourite toggle refreshes the rows without flashing the placeholder.
     */
    private void afterFavWithoutShimmergetRetorantList(String ofset) {

        if (start) {
            Constants.RestModel.clear();

        } else {
            if (ofset.equalsIgnoreCase("0")) {
                Constants.RestModel.clear();


            }

        }

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("uid", user.getId());
            jsonObject.put("sortby", sorttype);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("offset", ofset);


        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getfilterData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "11");

    }



    /**
     * Fetches the home settings and categories with no body under tag 1; the response is cached in
     * the session for later views.
     */
    private void getHome() {

        Call<JsonObject> apiCall = APIClient.getInterface().getHome();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "1");

    }

    /**
     * Fetches the banners under tag 3; only its successful response gives the pager an adapter.
     */
    private void getslider() {

        Call<JsonObject> apiCall = APIClient.getInterface().getSlider();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "3");

    }

    /**
     * Reports a visit with the device's ANDROID_ID, the user id and the delivery coordinates under
     * tag 7; pincode is always sent as "0".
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
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().eAppVisitUser(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "7");

    }

    /**
     * Fetches popular restaurants and today's bookings for the user and delivery coordinates under
     * tag 2, whose handler also restarts the restaurant list. The messaging token fetch runs
     * alongside and only stores its result in token when it completes; a failure is logged and
     * leaves token as it was.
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
                        token = task.getResult();
                    }
                });

        JSONObject jsonObject = new JSONObject();
        try {
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getpopularData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "2");

    }
    /**
     * Sends the same request under tag 10, used after a popular favourite toggle, so its handler
     * redraws the popular row and keeps the restaurant list.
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
                        token = task.getResult();
                    }
                });

        JSONObject jsonObject = new JSONObject();
        try {
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

            jsonObject.put("uid", user.getId());
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getpopularData(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "10");

    }



    /**
     * Fetches the user's recent orders under tag 5; it runs on every resume and whenever a first
     * list page gets a new adapter.
     */
    private void getRecentOrder() {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("HomeRecentJson", jsonObject.toString());
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().homeRecentOrder(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "5");

    }


    /**
     * Index of the slide on screen, written by the page-change listener and read by the
     * auto-slider.
     */
    private int currentPage = 0;
    /**
     * The first auto-slide fires 5 s after the timer starts and then every 5 s.
     */
    private final long DELAY_MS = 5000;
    private final long PERIOD_MS = 5000;
    private int currentIndex = 0;


    /**
     * Recreated on every onResume and cancelled in onPause, so only one slider timer runs while
     * the fragment is resumed.
     */
    private Timer timer;

    /**
     * TimerTask runs on the timer's own background thread, so the pager is moved on the UI thread.
     * From the last slide it wraps to the first: with 3 slides and currentPage 2 it moves to 0,
     * and otherwise to currentPage + 1.
     */
    private void startAutoSlider() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> {
                    // the slider adapter is set only once the banner call has succeeded
                    if (page.getAdapter() == null) {
                        return;
                    }
                    int count = page.getAdapter().getCount();
                    if (currentPage == count - 1) {
                        page.setCurrentItem(0, true);
                    } else {
                        page.setCurrentItem(currentPage + 1, true);
                    }
                });
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * cancel stops further runs and purge drops the cancelled task from the timer's queue; before
     * the first start, timer is null and nothing happens.
     */
    private void stopAutoSlider() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }




    public class The_slide_timer extends TimerTask {
        List<BannerItem> banner;

        public The_slide_timer(List<BannerItem> banner) {
            this.banner = banner;
        }

        @Override
        public void run() {
            final Activity ac = getActivity();

            if (ac != null) {
                ac.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (page.getCurrentItem() < (banner.size() - 1)) {
                            page.setCurrentItem(page.getCurrentItem() + 1);
                        } else {
                            page.setCurrentItem(0);
                        }

                    }
                });
            }
        }


    }


    /**
     * The single entry point for every response; callNo is the tag passed to callForLogin and
     * selects the parser: 1 home settings, 2 and 10 popular data, 3 banners, 4 and 11 restaurant
     * pages, 5 recent orders, 7 visit tracking, 8 and 9 favourite toggles. All branches run inside
     * one try, so a malformed response or a missing field ends in the catch at the bottom.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        Gson gson;

        try {

            // Tag 1: resetting splash_open stops the list handlers from calling getHome again for
            // each page that follows.
            if (callNo.equalsIgnoreCase("1")) {
                Home home = new Gson().fromJson(result.toString(), Home.class);
                Constants.splash_open = 0;
                if (home.getResult().equalsIgnoreCase("true")) {

                    custPrograssbar.closePrograssBar();
                    // The whole response is cached so that the next onCreateView can show
                    // categories and settings without a request; the settings are also copied into
                    // their own session keys.
                    sessionManager.setHomeDetails("", home);
                    sessionManager.setIntData(SessionManager.istip, home.getResultData().getMainData().getIsTip());
                    sessionManager.setStringData(SessionManager.tips, home.getResultData().getMainData().getTip());

                    sessionManager.setIntData(SessionManager.istax, home.getResultData().getMainData().getIsTax());
                    sessionManager.setStringData(SessionManager.taxs, home.getResultData().getMainData().getTax());

                    sessionManager.setStringData(SessionManager.walletname, home.getResultData().getMainData().getWname());

                    sessionManager.setStringData(SessionManager.currency, home.getResultData().getMainData().getCurrency());



                    // A badge of "0" shows the plain bell; any other value shows the notification
                    // icon.
                    if (home.getResultData().getBadge().equals("0")) {

                        img_notification.setImageDrawable(getResources().getDrawable(R.drawable.bell));
                    } else {
                        img_notification.setImageDrawable(getResources().getDrawable(R.drawable.notification_icon));
                    }

                    CategoryAdp categoryAdp = new CategoryAdp(getActivity(), sessionManager.getHomeDetails("").getResultData().getCatlist(), this);
                    recyclerCategory.setAdapter(categoryAdp);

                    // The category adapter built from this fresh response is the one left on the
                    // grid.
                    categoryAdp = new CategoryAdp(getActivity(), home.getResultData().getCatlist(), this);
                    recyclerCategory.setAdapter(categoryAdp);

                    if (home.getResultData().getMainData().getSnote().equalsIgnoreCase("1")) {
                        lvlNote.setVisibility(View.GONE);
                        txtSnote.setText("" + home.getResultData().getMainData().getNote());

                    } else {
                        lvlNote.setVisibility(View.GONE);

                    }

                    imgFooter.setVisibility(View.GONE);
                    if (home.getResultData().getMainData().getIsDmode().equalsIgnoreCase("1")) {
                        HomeActivity.getInstance().isDevlopermode();

                    }
                }

            } else if (callNo.equalsIgnoreCase("2")) {
                // The restaurant list reload from offset 0 is started before the popular response
                // is parsed, so it runs whatever that response says. It starts the list over, so
                // its first page (asked for again below on a failed response) replaces the list.
                start = true;
                Constants.RestModel.clear();
                getRetorantList("" + 0);
                Home home = new Gson().fromJson(result.toString(), Home.class);
                // Cached for onCreateView and onResume, which reuse it instead of fetching again;
                // a failed response is cached as well, and onCreateView then hides the popular
                // row.
                Constants.homeconstant = home;
                if (home.getResult().equalsIgnoreCase("true")) {

                    popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), home.getResultData().getPopularRestuarant(), HomeFragment.this);
                    recyclerPopular.setAdapter(popularRestaurantsAdp);
                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.VISIBLE);

                    // Only the first of today's bookings is shown; its restaurant and table ids
                    // are stored in Utility's static fields, and the card is hidden when the list
                    // is null or empty.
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
                    // A failed popular response hides the popular row and its shimmer and requests
                    // the first list page once more.
                    shimmer_view_container.setVisibility(View.GONE);
                    lyt_pop.setVisibility(View.GONE);
                    getRetorantList("" + 0);
                }

            } else if (callNo.equalsIgnoreCase("3")) {
                // Tag 3: the same banner list feeds both the banner row and the pager.
                Home home = new Gson().fromJson(result.toString(), Home.class);
                if (home.getResult().equalsIgnoreCase("true")) {
                    final BannerAdp bannerAdp = new BannerAdp(getActivity(), home.getResultData().getBanner(), this);
                    recyclerBanner.setAdapter(bannerAdp);

                    The_Slide_items_Pager_Adapter the_slide_items_pager_adapter = new The_Slide_items_Pager_Adapter(getActivity(), home.getResultData().getBanner(), new The_Slide_items_Pager_Adapter.ViewPagerTouchListener() {
                        @Override
                        public void onBannerItem(BannerItem item, int position) {


                            // A banner with rid "0" opens the nearby filter list (cid 6); any
                            // other rid opens that restaurant directly.
                            if (!item.getRid().equalsIgnoreCase("0")) {
                                startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", item.getRid()));
                            } else {
                                startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "RESTAURANTS AROUND YOU").putExtra("image", ""));
                            }


                        }
                    });
                    // Setting the adapter here is what lets the auto-slider start paging; the
                    // indicator is attached only once the adapter exists.
                    page.setAdapter(the_slide_items_pager_adapter);
                    indicator.attachToPager(page);

                }

            } else if (callNo.equalsIgnoreCase("4")) {

                final RetorentList list = new Gson().fromJson(result.toString(), RetorentList.class);

                // Tag 4: a fresh list is cleared again before this page is added to it.
                if (start) {
                    Constants.RestModel.clear();
                }
                // A failed response on a fresh list hides the placeholder, the recent orders and
                // the booking card and shows the no-data view in place of the scroll content.
                if (!list.getResult().equalsIgnoreCase("true")) {
                    if (start) {
                        shimmer_view_container_rest.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        relRecentOrder.setVisibility(View.GONE);
                        table_booking_ll.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                }
                // productqty keeps this page's size for the scroll listener, where more than 8
                // allows a further page; a missing row list throws here and ends in the catch.
                Constants.productqty = list.getRestuarantData().size();
                for (int i = 0; i < list.getRestuarantData().size(); i++) {
                    // Each row is copied field by field into a new item before it is appended to
                    // Constants.RestModel.
                    RestuarantDataItem item = new RestuarantDataItem();
                    item.setRestCharge(list.getRestuarantData().get(i).getRestCharge());
                    item.setRestDcharge(list.getRestuarantData().get(i).getRestDcharge());
                    item.setRestCostfortwo(list.getRestuarantData().get(i).getRestCostfortwo());
                    item.setRestDistance(list.getRestuarantData().get(i).getRestDistance());
                    item.setRestId(list.getRestuarantData().get(i).getRestId());
                    item.setRestImg(list.getRestuarantData().get(i).getRestImg());
                    item.setRestTitle(list.getRestuarantData().get(i).getRestTitle());
                    item.setRestRating(list.getRestuarantData().get(i).getRestRating());
                    item.setRestMorder(list.getRestuarantData().get(i).getRestMorder());
                    item.setRestSdesc(list.getRestuarantData().get(i).getRestSdesc());
                    item.setRestDeliverytime(list.getRestuarantData().get(i).getRestDeliverytime());
                    item.setRestIsVeg(list.getRestuarantData().get(i).getRestIsVeg());
                    item.setRestFullAddress(list.getRestuarantData().get(i).getRestFullAddress());
                    item.setRestLandmark(list.getRestuarantData().get(i).getRestLandmark());
                    item.setRestLicence(list.getRestuarantData().get(i).getRestLicence());
                    item.setCouSubtitle(list.getRestuarantData().get(i).getCouSubtitle());
                    item.setCouTitle(list.getRestuarantData().get(i).getCouTitle());
                    item.setISFAVOURITE(list.getRestuarantData().get(i).getISFAVOURITE());
                    item.setMobile(list.getRestuarantData().get(i).getMobile());
                    item.setRestIsopen(list.getRestuarantData().get(i).getRestIsopen());
                    item.setRestLats(list.getRestuarantData().get(i).getRestLats());
                    item.setRestLongs(list.getRestuarantData().get(i).getRestLongs());


                    Constants.RestModel.add(item);

                }
                // Shows the list area and hides the placeholder and the no-data view once a page
                // has been parsed.
                shimmer_view_container_rest.setVisibility(View.GONE);
                lyt_rest.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                if (list.getResult().equalsIgnoreCase("true")) {
                    if (Constants.RestModel.size() != 0) {

                        // splash_open is set to 0 by the tag 1 handler; while it is still 1, each
                        // non-empty page also requests the home data.
                        if (Constants.splash_open == 1) {
                            getHome();
                        }

                        // A first page or a re-sort gets a fresh adapter and triggers the
                        // recent-orders call. A later page only notifies the existing adapter,
                        // which shares the Constants.RestModel list. loading is reset only by a
                        // list that arrives, so a page that fails leaves it false and no further
                        // pages are requested until the list starts over.
                        if (start) {
                            restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                            recyclerRestorent.setAdapter(restaurantListAdp);
                            getRecentOrder();
                            loading = true;
                        } else {
                            if (restaurantListAdp != null) {
                                restaurantListAdp.notifyDataSetChanged();
                            } else {
                                restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                                recyclerRestorent.setAdapter(restaurantListAdp);
                                getRecentOrder();
                            }
                            loading = true;
                        }

                    }
                }

            } else if (callNo.equalsIgnoreCase("5")) {
                // Tag 5: the recent orders row is shown only for a successful response with at
                // least one order; an empty list hides it.
                Log.i("Recent1", "--->");
                custPrograssbar.closePrograssBar();
                Log.i("Recent2", "--->");
                RecentOrder respone = new Gson().fromJson(result.toString(), RecentOrder.class);
                if (respone.getResult().equalsIgnoreCase("true")) {
                    Log.i("Recent3", "--->");
                    if (respone.getOrderData().size() > 0) {
                        Log.i("Recent4", "--->");
                        relRecentOrder.setVisibility(View.VISIBLE);
                        recentOrderAdp = new RecentOrderAdp(getActivity(), respone.getOrderData());
                        recyclerRecentOrder.setAdapter(recentOrderAdp);
                    } else {
                        Log.i("Recent5", "--->");
                        relRecentOrder.setVisibility(View.GONE);


                    }
                }
            } else if (callNo.equalsIgnoreCase("7")) {

                gson = new Gson();

                // Tag 7: the response body is not read, and any reply clears track_open so the
                // visit is reported only once.
                Constants.track_open = 0;

            } else if (callNo.equalsIgnoreCase("8")) {

                gson = new Gson();

                // Tag 8: a successful favourite toggle on a popular card refetches the popular row
                // under tag 10.
                RestResponse model = gson.fromJson(result.toString(), RestResponse.class);
                if (model.getResult().equalsIgnoreCase("true")) {

                    afterFavgetpopular();
                }
            }
            else if (callNo.equalsIgnoreCase("9")) {

                gson = new Gson();

                // Tag 9: on success the list reloads from offset "0". That offset clears the list
                // in the request even when start is false, so the first page comes back with its
                // favourites updated.
                RestResponse model = gson.fromJson(result.toString(), RestResponse.class);
                if (model.getResult().equalsIgnoreCase("true")) {

                    afterFavWithoutShimmergetRetorantList("0");
                }
            }
            else if (callNo.equalsIgnoreCase("10")) {
                // Mirrors call "2", but a successful result does not start a restaurant list
                // reload, and the list on screen is kept.
                Home home = new Gson().fromJson(result.toString(), Home.class);
                Constants.homeconstant = home;
                if (home.getResult().equalsIgnoreCase("true")) {
                    popularRestaurantsAdp = new PopularRestaurantsAdp(getActivity(), home.getResultData().getPopularRestuarant(), HomeFragment.this);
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
                    getRetorantList("" + 0);
                }
            } else if (callNo.equalsIgnoreCase("11")) {

                // Tag 11 follows tag 4, except that the start-true path here does not set loading
                // back to true.
                final RetorentList list = new Gson().fromJson(result.toString(), RetorentList.class);

                if (start) {
                    Constants.RestModel.clear();
                }
                if (!list.getResult().equalsIgnoreCase("true")) {
                    if (start) {
                        shimmer_view_container_rest.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        relRecentOrder.setVisibility(View.GONE);
                        table_booking_ll.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                }
                Constants.productqty = list.getRestuarantData().size();
                for (int i = 0; i < list.getRestuarantData().size(); i++) {
                    RestuarantDataItem item = new RestuarantDataItem();
                    item.setRestCharge(list.getRestuarantData().get(i).getRestCharge());
                    item.setRestDcharge(list.getRestuarantData().get(i).getRestDcharge());
                    item.setRestCostfortwo(list.getRestuarantData().get(i).getRestCostfortwo());
                    item.setRestDistance(list.getRestuarantData().get(i).getRestDistance());
                    item.setRestId(list.getRestuarantData().get(i).getRestId());
                    item.setRestImg(list.getRestuarantData().get(i).getRestImg());
                    item.setRestTitle(list.getRestuarantData().get(i).getRestTitle());
                    item.setRestRating(list.getRestuarantData().get(i).getRestRating());
                    item.setRestMorder(list.getRestuarantData().get(i).getRestMorder());
                    item.setRestSdesc(list.getRestuarantData().get(i).getRestSdesc());
                    item.setRestDeliverytime(list.getRestuarantData().get(i).getRestDeliverytime());
                    item.setRestIsVeg(list.getRestuarantData().get(i).getRestIsVeg());
                    item.setRestFullAddress(list.getRestuarantData().get(i).getRestFullAddress());
                    item.setRestLandmark(list.getRestuarantData().get(i).getRestLandmark());
                    item.setRestLicence(list.getRestuarantData().get(i).getRestLicence());
                    item.setCouSubtitle(list.getRestuarantData().get(i).getCouSubtitle());
                    item.setCouTitle(list.getRestuarantData().get(i).getCouTitle());
                    item.setISFAVOURITE(list.getRestuarantData().get(i).getISFAVOURITE());
                    item.setMobile(list.getRestuarantData().get(i).getMobile());
                    item.setRestIsopen(list.getRestuarantData().get(i).getRestIsopen());
                    item.setRestLats(list.getRestuarantData().get(i).getRestLats());
                    item.setRestLongs(list.getRestuarantData().get(i).getRestLongs());


                    Constants.RestModel.add(item);

                }
                shimmer_view_container_rest.setVisibility(View.GONE);
                lyt_rest.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                if (list.getResult().equalsIgnoreCase("true")) {
                    if (Constants.RestModel.size() != 0) {

                        if (Constants.splash_open == 1) {
                            getHome();
                        }

                        if (start) {
                            restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                            recyclerRestorent.setAdapter(restaurantListAdp);
                            getRecentOrder();
                        } else {
                            if (restaurantListAdp != null) {
                                restaurantListAdp.notifyDataSetChanged();
                            } else {
                                restaurantListAdp = new RestaurantsAdp(getActivity(), Constants.RestModel, HomeFragment.this);
                                recyclerRestorent.setAdapter(restaurantListAdp);
                                getRecentOrder();
                            }
                            loading = true;
                        }

                    }
                }

            }

        } catch (Exception e) {
            // Any exception in a branch is logged and closes the progress bar, leaving the views
            // as the branch left them.
            Log.i("Recent6", "--->" + e.toString());
            e.toString();
            custPrograssbar.closePrograssBar();
        }
    }


    /**
     * A category tap opens the category list with the id, title and image that the adapter passes
     * in.
     */
    @Override
    public void onCategoryItem(String cid, String title, String image) {
        startActivity(new Intent(getActivity(), RestorentListActivity.class).putExtra("cid", cid).putExtra("title", title).putExtra("image", image));
    }

    /**
     * A banner row tap follows the same rid "0" rule as the pager's listener.
     */
    @Override
    public void onBannerItem(BannerItem item, int position) {
        if (!item.getRid().equalsIgnoreCase("0")) {
            startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", item.getRid()));
        } else {
            startActivity(new Intent(getActivity(), RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "RESTAURANTS AROUND YOU").putExtra("image", ""));
        }


    }

    @Override
    public void onRestaurantsItem(String rid,int position) {
        startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", rid));
    }

    /**
     * A favourite toggled on a list row is sent under tag 9, whose success reloads the list
     * without the shimmer.
     */
    @Override
    public void onRestaurantsFavItem(String rid) {
        getRestorentNearyouFevrit(rid);
    }

    @Override
    public void onPopularRestaurantsItem(String rid, int position) {
        startActivity(new Intent(getActivity(), RestaurantsActivity.class).putExtra("rid", rid));
    }

    /**
     * A favourite toggled on a popular card is sent under tag 8, whose success redraws the popular
     * row.
     */
    @Override
    public void onPopularFavRestaurantsItem(String rid) {
        getRestorentFevrit(rid);
    }


    /**
     * Both favourite requests send the same uid and rid to the same endpoint; only the tag
     * differs, and it decides what is reloaded on success.
     */
    private void getRestorentFevrit(String rid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);


        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "8");

    }
    private void getRestorentNearyouFevrit(String rid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            jsonObject.put("rid", rid);


        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), (jsonObject.toString()));
        Call<JsonObject> apiCall = APIClient.getInterface().getRestorentFavrit(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(apiCall, "9");

    }

    /**
     * Changing the location finishes the host activity after starting the picker. Only the three
     * bound ids reach this method, so the default case throws only if another view is wired to it.
     */
    @OnClick({R.id.txt_offers, R.id.lyt_location, R.id.offer_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_offers:
            case R.id.offer_img:
                startActivity(new Intent(getActivity(), OfferNewActivity.class));
                break;

            case R.id.lyt_location:
                startActivity(new Intent(getActivity(), DeliveryLocationActivity.class));
                getActivity().finish();
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    /**
     * Restarts the slider timer and the shimmers stopped in onPause, and refreshes recent orders
     * and banners on every resume. Popular data is fetched only when none is cached; with it
     * cached, the first list page is fetched only if the stored list is empty. Utility.OpenHome
     * skips both for one resume and is then reset, so the next resume loads normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        startAutoSlider();
        getRecentOrder();
        Log.i("Fragment", "ONRESUME");
        Log.i("OnResumeHomeFrag","---->"+myAddress.getLatMap()+"--"+myAddress.getLongMap());
        shimmer_view_container.startShimmer();
        shimmer_view_container_rest.startShimmer();
        // Marks the home tab as selected in the host's static bottom navigation, so the tab
        // matches this fragment after returning from another screen.
        HomeActivity.bottomNavigation.getMenu().findItem(R.id.menu_home).setChecked(true);
        getslider();

        if (!Utility.OpenHome) {
            if (Constants.homeconstant == null) {
                getpopular();

            } else {
                if (Constants.RestModel.size() == 0) {
                    getRetorantList("0");
                }
            }
        } else {
            Utility.OpenHome = false;
        }

    }

    /**
     * Builds a new sort dialog each time it opens and checks the radio button that matches
     * sorttype. A new choice sets sorttype, starts the list over and requests the first page
     * sorted that way, while choosing the current sort just closes the dialog.
     */
    private void showBottomSheetDialog(int tag) {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        final View modalbottomsheet = getLayoutInflater().inflate(R.layout.sheet_list, null);
        RadioButton sortnear = modalbottomsheet.findViewById(R.id.sortnear);
        RadioButton sort_raring = modalbottomsheet.findViewById(R.id.sort_raring);
        RadioButton sort_delivery = modalbottomsheet.findViewById(R.id.sort_delivery);
        RadioButton sorthigh = modalbottomsheet.findViewById(R.id.sorthigh);
        RadioButton sortlow = modalbottomsheet.findViewById(R.id.sortlow);
        // Exactly one button is checked for each of the five known codes; any other sorttype
        // leaves every button as the layout inflates it.
        if (sorttype == 6) {
            sortnear.setChecked(true);
            sort_delivery.setChecked(false);
            sorthigh.setChecked(false);
            sortlow.setChecked(false);
            sort_raring.setChecked(false);
        } else if (sorttype == 1) {
            sortnear.setChecked(false);
            sort_delivery.setChecked(false);
            sorthigh.setChecked(false);
            sortlow.setChecked(false);
            sort_raring.setChecked(true);
        } else if (sorttype == 2) {
            sort_delivery.setChecked(true);
            sortnear.setChecked(false);
            sorthigh.setChecked(false);
            sortlow.setChecked(false);
            sort_raring.setChecked(false);
        } else if (sorttype == 4) {
            sorthigh.setChecked(true);
            sortnear.setChecked(false);
            sort_delivery.setChecked(false);
            sortlow.setChecked(false);
            sort_raring.setChecked(false);
        } else if (sorttype == 3) {
            sortlow.setChecked(true);
            sortnear.setChecked(false);
            sort_delivery.setChecked(false);
            sorthigh.setChecked(false);
            sort_raring.setChecked(false);
        }

        // For example, with sorttype 1, tapping nearest sets it to 6, sets start, clears the list,
        // requests offset "0" and closes the dialog.
        sortnear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sorttype == 6) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 6;
                    start = true;

                    Constants.RestModel.clear();

                    getRetorantList("" + 0);
                    mBottomSheetDialog.dismiss();
                }
            }

        });
        sort_raring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sorttype == 1) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 1;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("" + 0);
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        sort_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sorttype == 2) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 2;
                    start = true;

                    Constants.RestModel.clear();

                    getRetorantList("" + 0);
                    mBottomSheetDialog.dismiss();
                }
            }
        });
        sorthigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sorttype == 4) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 4;
                    start = true;

                    Constants.RestModel.clear();
                    getRetorantList("" + 0);
                    mBottomSheetDialog.dismiss();
                }


            }
        });
        sortlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sorttype == 3) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 3;
                    start = true;

                    Constants.RestModel.clear();

                    getRetorantList("" + 0);
                    mBottomSheetDialog.dismiss();
                }
            }
        });


        // Clear resets to nearest (6) in the same way and leaves the dialog open; if nearest is
        // already selected, it only closes the dialog.
        modalbottomsheet.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sorttype == 6) {
                    mBottomSheetDialog.dismiss();
                } else {
                    sorttype = 6;
                    start = true;
                    Constants.RestModel.clear();
                    getRetorantList("" + 0);
                }
            }
        });
        modalbottomsheet.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        // The dialog is created after all handlers are set; they refer to mBottomSheetDialog only
        // when clicked, by which time this assignment has run.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(modalbottomsheet);

        // The dialog window is drawn with a translucent status bar from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mBottomSheetDialog.show();
        // The reference is dropped on dismiss; the next opening assigns a new dialog.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });


    }

    /**
     * Stops the slider timer and the shimmers started in onResume, so neither runs while the
     * fragment is not in front.
     */
    @Override
    public void onPause() {

        stopAutoSlider();
        handler_wait.removeCallbacks(runnable);
        shimmer_view_container.stopShimmer();
        shimmer_view_container_rest.stopShimmer();
        super.onPause();


    }

    /**
     * Returns whether storage write access is already held, which is always true below API 23.
     * When it is held, the notification-policy permission is requested next; when it is not,
     * storage is requested with code 1 and false is returned.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                requestNotificationPermission();
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            requestNotificationPermission();
            return true;
        }
    }

    /**
     * Returns at once when ACCESS_NOTIFICATION_POLICY is granted; otherwise it requests that
     * permission with code 101, the same code used for the notification request in onCreateView.
     */
    private void requestNotificationPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_NOTIFICATION_POLICY) == PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (grantResults.length > 0) {
            int read = grantResults[0];
        }
    }

}
