/*
 * Shows one restaurant's page: header details, a pager of offer slides, the menu grouped into
 * category tabs, reviews and a cart summary bar. It also lets the user share, call, mark a
 * favourite, or open the dining, search, cart and map screens. onCreate reads the restaurant id
 * from the intent and asks for the header and the reviews. Each server reply comes back through
 * callback tagged with a call number, and the chain runs header reply "3", then menu request "4",
 * then coupon request "6". The header's restaurant record is kept in the public static
 * restuarantDataItem1, which click handlers and the app-bar listener read, so those actions expect
 * the header to have loaded. The cart lives in the local MyHelper store, and update() totals it
 * whenever the delivery view comes back.
 */
package com.app.hungrez.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.adepter.CategoryRestAdp;
import com.app.hungrez.adepter.CouponAdp;
import com.app.hungrez.adepter.CustmazationAdp;
import com.app.hungrez.adepter.ProductAdp;
import com.app.hungrez.adepter.ProductMainAdapter;
import com.app.hungrez.adepter.RestaurantOffersAdapt;
import com.app.hungrez.adepter.ReviewAdp;
import com.app.hungrez.model.BannerItem;
import com.app.hungrez.model.Coupon;
import com.app.hungrez.model.CouponItem;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.Restorent;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * GetResult.MyListener delivers every server reply to callback, and the stories callbacks replay
 * the scale animation on image. The product, coupon and customisation adapter callbacks are
 * implemented with empty bodies.
 */
public class RestaurantsActivity extends AppCompatActivity implements ProductAdp.RecyclerTouchListener, CouponAdp.RecyclerTouchListener, CustmazationAdp.RecyclerTouchListener, GetResult.MyListener, StoriesProgressView.StoriesListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rating_restau)
    RatingBar rating_restau;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_nameresto)
    TextView txtNameresto;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_fulladdres)
    TextView txtFulladdres;
    /**
     * Shows the restaurant's phone number from the header reply; call_action dials the same
     * number.
     */
    @BindView(R.id.txt_no)
    TextView txt_no;

    @BindView(R.id.txt_km_restau)
    TextView txtKmRestau;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_fulladdress)
    TextView txtFulladdress;
    @BindView(R.id.txt_rating)
    TextView txtRating;
    /**
     * Holds one row per menu category. Tabs and rows are built from the same productData list in
     * reply "4", so row index equals tab index, and the tab and scroll listeners rely on that.
     */
    @BindView(R.id.recycler_product_main)
    RecyclerView recyclerProductMain;
    @BindView(R.id.txt_serves)
    TextView txtServes;
    @BindView(R.id.txt_item)
    TextView txtItem;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_viewtotal)
    TextView txtViewtotal;
    @BindView(R.id.lvl_viewcart)
    LinearLayout lvlViewcart;
    @BindView(R.id.lvl_delivery)
    LinearLayout lvlDelivery;
    @BindView(R.id.lvl_pureveg)
    LinearLayout lvlPureveg;
    @BindView(R.id.lvl_vegnoveg)
    LinearLayout lvlVegnoveg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_cost)
    TextView txtCost;
    /**
     * Pager of offer slides, filled by showBanners and advanced by The_slide_timer.
     */
    @BindView(R.id.my_pager)
    ViewPager page;

    @BindView(R.id.menu_rest_name)
    TextView menu_rest_name;

    @BindView(R.id.img_fas)
    LinearLayout imgFas;

    @BindView(R.id.crd_imge)
    CardView crdImge;

    @BindView(R.id.txt_vegnon)
    TextView txtVegnon;

    @BindView(R.id.lvl_review)
    LinearLayout lvlReview;


    @BindView(R.id.card_aboutUs)
    CardView card_aboutUs;

    @BindView(R.id.iv_show)
    ImageView ivShow;

    @BindView(R.id.lvl_dining)
    LinearLayout lvlDining;

    @BindView(R.id.txt_dining_tab)
    TextView txtDiningTab;

    @BindView(R.id.txt_delivery_tab)
    TextView txtDeliveryTab;

    @BindView(R.id.txt_review_tab)
    TextView txtReviewTab;
    @BindView(R.id.iimg_restorent)
    ImageView iimgRestorent;
    /**
     * Opened by getRestorent, getRestorentFevrit and getRestorentReview, and closed in the
     * handlers for replies "1", "2" and "5". The header request shows the shimmer instead.
     */
    CustPrograssbar custPrograssbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Row holding the veg-only toggle; it is hidden while the dining, review or about panels are
     * shown.
     */
    @BindView(R.id.linVegNon)
    LinearLayout lvl_vn;
    /**
     * Local cart store. getCData returns the cart rows, and getAllData().getCount() gives their
     * number for the view-cart bar.
     */
    MyHelper myHelper;
    SessionManager sessionManager;
    /**
     * Supplies the lats and longs sent with the header request; getRestorentTop replaces it with a
     * fixed default when no user is stored.
     */
    MyAddress myAddress;
    User user;
    @BindView(R.id.recycler_review)
    RecyclerView recyclerReview;

    /**
     * Holds the instance of this screen last created or shown again, for code that reaches it
     * through getInstance.
     */
    public static RestaurantsActivity activity;

    @BindView(R.id.txt_openrest)
    TextView txtOpenrest;

    @BindView(R.id.txt_fssai)
    TextView txtFssai;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Recreated on every menu reply "4", so a veg toggle reload swaps in a new adapter rather than
     * updating the old one.
     */
    ProductMainAdapter productMainAdapter;
    CategoryRestAdp categoryRestAdp;
    LinearLayoutManager productLayoutManager;

    @BindView(R.id.img_notfound)
    ImageView imgNotfound;

    @BindView(R.id.linFas)
    LinearLayout linFas;
    /**
     * Dismissed on every touch by dispatchTouchEvent.
     */
    ListPopupWindow popupWindow;
    @BindView(R.id.txt_menu)
    ImageView txtMenu;
    @BindView(R.id.img_not)
    ImageView img_not;

    @BindView(R.id.txt_offer)
    TextView txtOffer;


    @BindView(R.id.img_favrit)
    ImageView imgFavrit;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;


    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * Restaurant id taken from the "rid" extra in onCreate; it is sent with every request and used
     * to build the share link.
     */
    String rID;
    /**
     * Stays null until coupon reply "6" arrives; the offers button checks for that before opening
     * the sheet.
     */
    Coupon coupon;

    /**
     * Returns whichever instance last ran onCreate or onResume, or null before any has.
     */
    public static RestaurantsActivity getInstance() {
        return activity;
    }

    /**
     * Filled from the header reply and used in the share text; it stays empty until then.
     */
    String RestName = "";
    /**
     * Review reply "5"; stays null until it arrives, which the review tab checks.
     */
    Restorent restorentsr;

    /**
     * Set by a tab selection just before it scrolls the list, so the scroll listener skips that
     * one onScrolled and does not move the tab indicator back to where the scroll lands.
     */
    boolean scroll = false;


    /**
     * Veg filter sent as "fid" with the header and menu requests, 0 for off and 1 for on, flipped
     * by the txt_vegnon toggle.
     */
    int swichveg = 0;
    /**
     * Tracks whether the menu button shows its close icon; txt_menu flips it and a tab selection
     * clears it.
     */
    boolean showOffFlag = false;

    /**
     * Holds the last menu reply "4". The header reply "3" parses into a local of the same name, so
     * it does not touch this field.
     */
    public static Restorent restorent;

    /**
     * Callers must pass the restaurant id as the "rid" extra. Everything after binding sits in one
     * try with an empty catch, so if a step throws, every listener and request after it is
     * silently left unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restorent);
        ButterKnife.bind(this);
        myHelper = new MyHelper(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        popupWindow = new ListPopupWindow(this);
        // Can be null for a user who has never signed in; getRestorentTop then stores a guest user
        // with id "0".
        user = sessionManager.getUserDetails("");
        myAddress = sessionManager.getAddress();
        // Published before any request goes out, so getInstance returns this screen while its
        // replies are pending.
        activity = this;

        try {


            productLayoutManager = new LinearLayoutManager(this);
            productLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerProductMain.setLayoutManager(productLayoutManager);
            recyclerProductMain.setItemAnimator(new DefaultItemAnimator());

            LinearLayoutManager reviewLayoutManager = new LinearLayoutManager(this);
            reviewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerReview.setLayoutManager(reviewLayoutManager);
            recyclerReview.setItemAnimator(new DefaultItemAnimator());

            // Stored in the session under restid as well, so code that reads the session sees the
            // restaurant now on screen.
            rID = getIntent().getExtras().getString("rid");
            sessionManager.setStringData(SessionManager.restid, rID);
            // Reads restuarantDataItem1 at click time, so it needs the header reply first. A
            // restaurant marked not serviceable sends the user to LoginActivity; otherwise the
            // dine-in flag and the payment restaurant id are set and the payment review screen
            // opens.
            findViewById(R.id.menu_dining).setOnClickListener(v -> {
                if (restuarantDataItem1.getIs_serviceable() == 0) {
                    startActivity(new Intent(RestaurantsActivity.this, LoginActivity.class));
                } else {
                    Constants.dinein = true;
                    startActivity(new Intent(RestaurantsActivity.this, PaymentReviewActivity.class));
                    Utility.paytm_rid = rID;
                }
            });
            // When the permission is missing, isPermissionGranted requests it and returns false,
            // and onRequestPermissionsResult places the call once it is granted.
            findViewById(R.id.menu_call).setOnClickListener(v -> {
                if (isPermissionGranted()) {
                    call_action();
                }
            });
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            int denstity = Resources.getSystem().getDisplayMetrics().densityDpi;
            int screenWidthInDp = width / denstity;
            int screenHeightInDp = height / denstity;
            // Shortens the long link from generateContentLink through Firebase Dynamic Links, then
            // offers it in a share chooser with the restaurant name; a failed shortening only logs
            // and shows a toast.
            img_share.setOnClickListener(view -> {
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLongLink(Uri.parse(generateContentLink().toString()))
                        .buildShortDynamicLink()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                Uri previewLink = task.getResult().getPreviewLink();
                                Log.e("short link firebase", shortLink.toString());
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                String emoji1 = getEmojiByUnicode(0x1F449);
                                String wts = getString(R.string.share_text);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Order from " + RestName + " on Tastely \n" + shortLink.toString());
                                startActivity(Intent.createChooser(sendIntent, "Share Link"));
                            } else {
                                Log.e("short link firebase:-", task.toString());
                                Toast.makeText(RestaurantsActivity.this, "Try again" + task, Toast.LENGTH_SHORT).show();
                            }
                        });
            });
            // Keeps the tab indicator on the category in view. Example: rows 2 to 5 visible gives
            // midPosition (2+5)/2 = 3, so tab 3 is marked. Once the first visible row plus the
            // visible row count reaches the item count (first 7, 3 rows shown, 10 rows), the last
            // visible row's tab is marked instead, so the final category can be reached even if it
            // never sits in the middle.
            recyclerProductMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Consumes the single skip set by a tab selection and clears it, so the next
                    // user scroll updates the tabs again.
                    if (scroll) {
                        scroll = false;
                    } else {

                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        int midPosition = (firstVisiblePosition + lastVisiblePosition) / 2;
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        if (layoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount) {
                            tabLayout.setScrollPosition(lastVisiblePosition, 0f, true);
                        } else {
                            tabLayout.setScrollPosition(midPosition, 0f, true);
                        }


                    }
                }


            });
            // Posts to the list so the jump happens after the current layout pass. scroll is set
            // before scrollToPosition so the resulting onScrolled is ignored, and the tab index
            // doubles as the row index.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    recyclerProductMain.post(() -> {
                        // Both halves of the test reduce to a tab past the first one, which
                        // collapses the app bar; the first tab expands it again.
                        if ((getScrollingStatus() && tab.getPosition() > 0) || (!getScrollingStatus() && tab.getPosition() > 0)) {
                            appBarLayout.setExpanded(false);

                        } else if (tab.getPosition() == 0) {
                            appBarLayout.setExpanded(true);
                        }
                        scroll = true;
                        recyclerProductMain.scrollToPosition(tab.getPosition());
                        showOffFlag = false;
                    });
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The in-layout bottom sheet whose behavior showBottomSheetDialog collapses before it
            // opens its own dialog.
            bottom_sheet = findViewById(R.id.bottom_sheet);
            mBehavior = BottomSheetBehavior.from(bottom_sheet);
            // Opens the restaurant detail sheet only once the header has loaded; before that it
            // only asks the user to wait.
            findViewById(R.id.menu_rest).setOnClickListener(v -> {
                Utility.paytm_rid = rID;
                if (restuarantDataItem1 != null)
                    showBottomSheetDialog(0, restuarantDataItem1.getRestTitle());
                else
                    Toast.makeText(RestaurantsActivity.this, "Please Wait", Toast.LENGTH_SHORT).show();

            });
            // The menu is asked for once the header ("3") has come: its adapter reads the header's
            // open and serviceable flags.
            getRestorentTop(rID);
            // Runs alongside the header request; its reply "5" closes the progress bar this call
            // opens.
            getRestorentReview(rID);
            // Compares the visible height of the collapsing toolbar with twice its minimum height.
            // Example: height 600, minimum 100, offset -450 leaves 150 < 200, so the call and
            // dining buttons hide and the restaurant name shows in the bar. When expanded, dining
            // comes back only if reply "3" set dinein and the restaurant is open and serviceable.
            // dinein is true only after restuarantDataItem1 has been stored, so the record is read
            // only then.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if ((collapsingToolbar.getHeight() + verticalOffset) < (2 * ViewCompat.getMinimumHeight(collapsingToolbar))) {
                        findViewById(R.id.menu_call).setVisibility(View.GONE);
                        findViewById(R.id.menu_dining).setVisibility(View.GONE);
                        menu_rest_name.setVisibility(View.VISIBLE);

                    } else {
                        if (dinein) {
                            if (restuarantDataItem1.getRestIsopen() == 1 && restuarantDataItem1.getIs_serviceable() == 1) {
                                findViewById(R.id.menu_dining).setVisibility(View.VISIBLE);
                            }
                        }
                        findViewById(R.id.menu_call).setVisibility(View.GONE);

                        menu_rest_name.setVisibility(View.GONE);

                    }
                }
            });
            // Scales image from 1 to 1.5 wide and 1 to 1.2 high about its centre over 10 s, and
            // keeps the last frame because fill-after is set; onNext sets the same animation
            // again.
            image = findViewById(R.id.image);
            final ScaleAnimation anim = new ScaleAnimation(
                    1f, 1.5f, 1f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            anim.setDuration(10000);
            anim.setFillAfter(true);

            image.setAnimation(anim);


        } catch (Exception e) {

        }

    }


    /**
     * Every touch anywhere on the screen dismisses the popup and resets the menu icon before the
     * event goes on to the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        popupWindow.dismiss();
        txtMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_bar));

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the long Dynamic Link entirely on the device, with the restaurant id as the restId
     * query parameter of the deep link plus Android, iOS and social preview parameters; the share
     * handler then asks the service to shorten it.
     */
    public Uri generateContentLink() {
        Uri baseUrl = Uri.parse("https://tastely.example/?restId=" + rID);

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(baseUrl)
                .setDomainUriPrefix("https://link.tastely.example/")
                // Android parameters
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.tastely.customer").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.tastely.customerapp").setAppStoreId("APP_STORE_ID").build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle("Tastely").setDescription("").setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/logo.jpeg?alt=media&token=YOUR_TOKEN")).build())
                .buildDynamicLink();

        return dynamicLink.getUri();
    }

    /**
     * Character.toChars turns a code point above 0xFFFF into a surrogate pair, so the string can
     * be two chars long.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Shows the shimmer until menu reply "4" hides it. The JSON carries uid, lats, longs, rid and
     * the veg filter fid. With no stored user, a guest with id "0" and a fixed default address are
     * saved to the session first, so later requests and the favourite checks have a user to read.
     */
    private void getRestorentTop(String rid) {
        shimmer_view_container.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            if (sessionManager.getUserDetails("") == null) {
                user = new User();
                user.setId("0");
                sessionManager.setUserDetails("", user);
                jsonObject.put("uid", user.getId());

                myAddress = new MyAddress();
                myAddress.setLandmark("Mumbai");
                myAddress.setAddress("Mumbai");
                myAddress.setType("Other");
                myAddress.setLatMap("19.076090");
                myAddress.setLongMap("72.877426");

                sessionManager.setAddress(myAddress);
                jsonObject.put("lats", myAddress.getLatMap());
                jsonObject.put("longs", myAddress.getLongMap());
            } else {
                // Uses the user and address read in onCreate; if a put throws, the catch only
                // prints, and the request still goes out with the keys added so far.
                jsonObject.put("uid", user.getId());
                jsonObject.put("lats", myAddress.getLatMap());
                jsonObject.put("longs", myAddress.getLongMap());
            }
            jsonObject.put("rid", rid);
            jsonObject.put("fid", swichveg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<JsonObject> call = APIClient.getInterface().getRestorentTop(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // GetResult hands the reply to callback with this tag, which picks the branch that parses
        // it.
        getResult.callForLogin(call, "3");
    }

    /**
     * Created anew by each showBanners call; onDestroy cancels the latest one.
     */
    Timer timer;

    /**
     * Clicking a slide with a restaurant id other than "0" opens another copy of this screen for
     * that restaurant; "0" opens the restaurant filter list with fixed arguments.
     */
    void showBanners(Restorent restorent) {

        RestaurantOffersAdapt offersAdapter = new RestaurantOffersAdapt(this, restorent.getResultData().getCoupon_data(), new RestaurantOffersAdapt.ViewPagerTouchListener() {
            @Override
            public void onBannerItem(BannerItem item, int pos) {

                if (!item.getRid().equalsIgnoreCase("0")) {
                    startActivity(new Intent(RestaurantsActivity.this, RestaurantsActivity.class).putExtra("rid", item.getRid()));
                } else {
                    startActivity(new Intent(RestaurantsActivity.this, RestorentFilterListActivity.class).putExtra("cid", "6").putExtra("title", "RESTAURANTS AROUND YOU").putExtra("image", ""));

                }
            }
        });
        page.setAdapter(offersAdapter);
        timer = new Timer();
        // First slide after 3 s, then one every 4 s, through the offer slides shown in the pager.
        // The timer is cancelled in onDestroy.
        timer.scheduleAtFixedRate(new The_slide_timer(restorent.getResultData().getCoupon_data()), 3000, 4000);
    }

    /**
     * Sends the same payload as the header request but under tag "1", whose handler only closes
     * the progress bar after 200 ms.
     */
    private void getRestorent(String rid) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            if (sessionManager.getUserDetails("") == null) {
                user = new User();
                user.setId("0");
                sessionManager.setUserDetails("", user);
                jsonObject.put("uid", user.getId());
                myAddress = new MyAddress();
                myAddress.setLandmark("Mumbai");
                myAddress.setAddress("Mumbai");
                myAddress.setType("Other");
                myAddress.setLatMap("19.076090");
                myAddress.setLongMap("72.877426");
                sessionManager.setAddress(myAddress);
                jsonObject.put("lats", myAddress.getLatMap());
                jsonObject.put("longs", myAddress.getLongMap());
            } else {
                jsonObject.put("uid", user.getId());
                jsonObject.put("lats", myAddress.getLatMap());
                jsonObject.put("longs", myAddress.getLongMap());

            }
            jsonObject.put("rid", rid);
            jsonObject.put("fid", swichveg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<JsonObject> call = APIClient.getInterface().getRestorent(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    /**
     * Sends only rid and the veg filter, with no progress dialog. Called from header reply "3" and
     * from the veg toggle; reply "4" rebuilds the tabs and the list.
     */
    private void getRestorentProduct(String rid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);
            jsonObject.put("fid", swichveg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<JsonObject> call = APIClient.getInterface().getRestorentProduct(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "4");
    }

    /**
     * Asks the server to toggle the favourite; reply "2" then flips the local flag and the heart
     * icon.
     */
    private void getRestorentFevrit(String rid) {
        custPrograssbar.prograssCreate(this);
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
        getResult.callForLogin(call, "2");
    }

    /**
     * Reply "5" fills the review list and closes the progress bar opened here.
     */
    private void getRestorentReview(String rid) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        Call<JsonObject> call = APIClient.getInterface().getRestorentreview(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "5");
    }

    /**
     * A JSONException can only come from put; in that case no request is sent and coupon stays
     * null.
     */
    private void getCoupuns(String rid_) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", rid_);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<JsonObject> call = APIClient.getInterface().getCouponList(body);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(call, "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until the first header reply; it is the record read by most click handlers. restItem
     * keeps this screen's own copy for onResume.
     */
    public static RestuarantDataItem restuarantDataItem1;
    RestuarantDataItem restItem;
    /**
     * Set only in header reply "3" when dine-in is offered and the restaurant is open and
     * serviceable; the app-bar listener reads it.
     */
    boolean dinein = false;

    /**
     * One try wraps every branch, so a null field or failed parse only logs and skips the rest of
     * that reply's handling.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {

            if (callNo.equalsIgnoreCase("1")) {
                // The Handler is made on the main thread, so the dialog closes on the UI thread
                // 200 ms after the reply.
                new Handler().postDelayed(() -> custPrograssbar.closePrograssBar(), 200);
                Gson gson = new Gson();


            } else if (callNo.equalsIgnoreCase("2")) {
                custPrograssbar.closePrograssBar();

                Gson gson = new Gson();
                // Only a "true" result flips ISFAVOURITE, from 1 to 0 or otherwise to 1. A guest
                // (id "0") always sees the empty heart whatever the flag.
                RestResponse restResponse = gson.fromJson(result.toString(), RestResponse.class);
                if (restResponse.getResult().equalsIgnoreCase("true")) {
                    if (restuarantDataItem1.getISFAVOURITE() == 1) {
                        restuarantDataItem1.setISFAVOURITE(0);
                    } else {
                        restuarantDataItem1.setISFAVOURITE(1);

                    }
                    if (user.getId().equalsIgnoreCase("0")) {
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else {
                        if (restuarantDataItem1.getISFAVOURITE() == 0) {
                            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);

                        } else {
                            imgFavrit.setImageResource(R.drawable.ic_favorite);

                        }
                    }

                }
            } else if (callNo.equalsIgnoreCase("3")) {

                Gson gson = new Gson();
                Restorent restorent = gson.fromJson(result.toString(), Restorent.class);
                if (restorent.getResult().equalsIgnoreCase("true")) {
                    // Only the first restaurant in the response is used. It is stored in a static
                    // field that other handlers and screens read; restItem keeps this screen's
                    // own, which onResume puts back.
                    restItem = restuarantDataItem1 = restorent.getResultData().getRestuarantData().get(0);
                    getRestorentProduct(rID);
                    txtName.setText("" + restuarantDataItem1.getRestTitle());


                    // A null or empty coupon_data list hides the pager and starts no slide timer.
                    if (restorent.getResultData().getCoupon_data() != null && restorent.getResultData().getCoupon_data().size() != 0) {

                        page.setVisibility(View.VISIBLE);
                        showBanners(restorent);
                    } else {

                        page.setVisibility(View.GONE);

                    }
                    // Dine-in needs the flag to be "1" and the restaurant to be open and
                    // serviceable; any other case hides the dining button.
                    if (restorent.getResultData().getRestuarantData().get(0).getDinein().equalsIgnoreCase("1")) {
                        if (restuarantDataItem1.getRestIsopen() == 1 && restuarantDataItem1.getIs_serviceable() == 1) {
                            dinein = true;
                            findViewById(R.id.menu_dining).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.menu_dining).setVisibility(View.GONE);

                        }

                    } else {
                        findViewById(R.id.menu_dining).setVisibility(View.GONE);
                    }

                    menu_rest_name.setText("" + restuarantDataItem1.getRestTitle());
                    RestName = restuarantDataItem1.getRestTitle();
                    txtType.setText("" + restuarantDataItem1.getRestSdesc());
                    txtAddress.setText("" + restuarantDataItem1.getRestLandmark());
                    txtKmRestau.setText(restuarantDataItem1.getRestDistance());
                    // A rating that is not numeric throws here, and the outer catch then leaves
                    // every later header field unset.
                    rating_restau.setRating(Float.parseFloat(restuarantDataItem1.getRestRating()));
                    txtRating.setText("" + restuarantDataItem1.getRestRating());
                    txtTime.setText(restuarantDataItem1.getRestDeliverytime() + " mins");
                    // The session currency is prefixed with no space: currency "Rs" and cost "300"
                    // give "Rs300 for two".
                    txtCost.setText(sessionManager.getStringData(SessionManager.currency) + restuarantDataItem1.getRestCostfortwo() + " for two");
                    txtFulladdress.setText("" + restuarantDataItem1.getRestFullAddress());
                    txtServes.setText("Serves " + restuarantDataItem1.getRestSdesc());
                    txtNameresto.setText("" + restuarantDataItem1.getRestTitle());
                    txtFulladdres.setText("" + restuarantDataItem1.getRestFullAddress());
                    txt_no.setText("" + restuarantDataItem1.getMobile());

                    // Loads the restaurant image from the server path, showing the animation
                    // drawable as a thumbnail until it arrives.
                    Glide.with(this).
                            load("https://master.tastely.example//" + restuarantDataItem1.getRestImg()).
                            thumbnail(Glide.with(this).load(R.drawable.animationbg)).
                            into(iimgRestorent);
                    crdImge.setVisibility(View.GONE);
                    // RestIsVeg 1 shows the pure-veg label; any other value shows the veg and
                    // non-veg label.
                    if (restuarantDataItem1.getRestIsVeg() == 1) {
                        lvlPureveg.setVisibility(View.VISIBLE);
                        lvlVegnoveg.setVisibility(View.GONE);
                    } else {
                        lvlPureveg.setVisibility(View.GONE);
                        lvlVegnoveg.setVisibility(View.VISIBLE);
                    }
                    // A null or empty licence hides the whole licence row instead of showing an
                    // empty number.
                    if (restuarantDataItem1.getRestLicence() != null && !restuarantDataItem1.getRestLicence().isEmpty()) {
                        txtFssai.setText("License No. " + restuarantDataItem1.getRestLicence());

                    } else {
                        imgFas.setVisibility(View.GONE);
                    }
                    // A guest always gets the empty heart; a signed-in user gets the filled heart
                    // when ISFAVOURITE is not 0.
                    if (user.getId().equalsIgnoreCase("0")) {
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
                    } else {
                        if (restuarantDataItem1.getISFAVOURITE() == 0) {
                            imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);

                        } else {
                            imgFavrit.setImageResource(R.drawable.ic_favorite);

                        }
                    }
                    // Not open, or not serviceable, both show "Closed" in red. The evening slot is
                    // added unless it is null or "00:00:00". Example: 11:00–15:00 plus 19:00–23:00
                    // gives "Open | 11:00 - 15:00 ,19:00 - 23:00".
                    if (restuarantDataItem1.getRestIsopen() == 0) {

                        txtTime.setText("Closed");
                        img_not.setImageResource(R.drawable.redwatch);
                        txtTime.setTextColor(getResources().getColor(R.color.red));
                        if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                            txtOpenrest.setText("Close" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
                        } else {

                            txtOpenrest.setText("Close" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
                        }
                    } else if (restuarantDataItem1.getIs_serviceable() == 0) {
                        txtTime.setText("Closed");
                        img_not.setImageResource(R.drawable.redwatch);
                        txtTime.setTextColor(getResources().getColor(R.color.red));
                        if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                            txtOpenrest.setText("Close" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
                        } else {

                            txtOpenrest.setText("Close" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
                        }
                    } else {
                        if (restuarantDataItem1.getOpentime_evening() != null && !restuarantDataItem1.getOpentime_evening().equalsIgnoreCase("00:00:00")) {
                            txtOpenrest.setText("Open" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time() + " ," + restuarantDataItem1.getOpentime_evening() + " - " + restuarantDataItem1.getClosetime_evening());
                        } else {

                            txtOpenrest.setText("Open" + " | " + restuarantDataItem1.getOpen_time() + " - " + restuarantDataItem1.getClose_time());
                        }

                    }
                }

            } else if (callNo.equalsIgnoreCase("4")) {

                Gson gson = new Gson();
                // Stored in the static restorent field, unlike the header reply.
                restorent = gson.fromJson(result.toString(), Restorent.class);
                if (restorent.getResult().equalsIgnoreCase("true")) {

                    // drop the tabs of a previous load so each category has one tab
                    tabLayout.removeAllTabs();
                    // One tab per category, in list order, so tab i matches row i of the menu
                    // list.
                    for (int i = 0; i < restorent.getResultData().getProductData().size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText("" + restorent.getResultData().getProductData().get(i).getTitle()));
                        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    }
                    // Passes the header's open and serviceable flags, so this line relies on reply
                    // "3" having stored restuarantDataItem1.
                    productMainAdapter = new ProductMainAdapter(this,
                            restorent.getResultData().getProductData(),
                            restuarantDataItem1.getRestIsopen(),restuarantDataItem1.getIs_serviceable());
                    recyclerProductMain.setAdapter(productMainAdapter);
                    recyclerProductMain.setNestedScrollingEnabled(true);
                    // Swaps the loading shimmer for the product view once the menu is ready.
                    shimmer_view_container.setVisibility(View.GONE);
                    findViewById(R.id.view_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_lyt).setVisibility(View.GONE);
                    // The view-cart bar shows only when the local store has at least one row.
                    if (myHelper.getAllData().getCount() == 0) {
                        lvlViewcart.setVisibility(View.GONE);
                    } else {
                        lvlViewcart.setVisibility(View.VISIBLE);
                    }
                    // Refreshes the cart total, then asks for coupons, which makes coupon reply
                    // "6" the last link of the chain.
                    update();
                    getCoupuns(rID);
                }
            } else if (callNo.equalsIgnoreCase("5")) {
                custPrograssbar.closePrograssBar();

                Gson gson = new Gson();
                // Kept in a field so the review tab can rebuild the list later without a new
                // request.
                restorentsr = gson.fromJson(result.toString(), Restorent.class);
                if (restorentsr.getResult().equalsIgnoreCase("true")) {
                    // An empty review list shows the not-found image in place of the list.
                    if (restorentsr.getResultData().getReviewData().size() != 0) {
                        imgNotfound.setVisibility(View.GONE);
                        recyclerReview.setVisibility(View.VISIBLE);
                    } else {
                        imgNotfound.setVisibility(View.VISIBLE);
                        recyclerReview.setVisibility(View.GONE);
                    }
                    recyclerReview.setAdapter(new ReviewAdp(this, restorentsr.getResultData().getReviewData()));

                }
            } else if (callNo.equalsIgnoreCase("6")) {
                Gson gson = new Gson();
                // Stored whatever the result; the offers button only checks that it is non-null
                // and that its list is not empty.
                coupon = gson.fromJson(result.toString(), Coupon.class);
                if (coupon.getResult().equalsIgnoreCase("true")) {
                }
            }
        } catch (Exception e) {
            Log.e("Error-->", e.toString());
        }

    }


    /**
     * A single handler for the bound buttons; several cases read restuarantDataItem1 and so expect
     * the header reply to have arrived.
     */
    @OnClick({R.id.img_favrit, R.id.txt_viewcart, R.id.txt_offer, R.id.img_search, R.id.img_back, R.id.img_call, R.id.txt_fulladdress, R.id.txt_menu, R.id.txt_review_tab, R.id.card_aboutUs, R.id.iv_show, R.id.txt_delivery_tab, R.id.txt_dining_tab, R.id.txt_vegnon})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_favrit:

                // Guests go to login. Signed-in users see the icon for the current flag, and reply
                // "2" flips it once the server confirms.
                if (user.getId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(RestaurantsActivity.this, LoginActivity.class));
                } else {
                    if (restuarantDataItem1.getISFAVOURITE() == 0) {
                        imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);

                    } else {
                        imgFavrit.setImageResource(R.drawable.ic_favorite);

                    }
                    getRestorentFevrit(rID);
                }
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.img_call:
                if (isPermissionGranted()) {
                    call_action();
                }
                break;
            case R.id.img_search:
                // Passes the serviceable flag under "open" and the open flag under "store" to the
                // search screen.
                startActivity(new Intent(this, SearchProductActivity.class).putExtra("rid", rID).putExtra("open", restuarantDataItem1.getIs_serviceable()).putExtra("store", restuarantDataItem1.getRestIsopen()));
                break;

            case R.id.txt_fulladdress:
                try {
                    // Opens a maps query at the restaurant's latitude and longitude with an empty
                    // label; a failure to start it is swallowed.
                    String uri = "http://maps.google.com/maps?q=loc:" + (restuarantDataItem1.getRestLats()) + "," + restuarantDataItem1.getRestLongs() + " (" + "" + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case R.id.txt_menu:

                // Flips only the menu button's icon and showOffFlag.
                if (showOffFlag) {
                    popupWindow.dismiss();
                    txtMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_bar));
                    showOffFlag = false;
                } else {
                    showOffFlag = true;
                    txtMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_close));
                }
                break;
            case R.id.txt_vegnon:

                // Flips the veg filter between 0 and 1, updates the toggle icon and reloads the
                // menu with the new fid.
                if (swichveg == 1) {
                    swichveg = 0;
                    txtVegnon.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.toggle_off), null, null, null);
                } else {
                    swichveg = 1;
                    txtVegnon.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.toggle_on), null, null, null);
                }
                getRestorentProduct(getIntent().getExtras().getString("rid"));
                break;
            // Shows the dining/about panel and hides the cart bar, delivery list and veg row;
            // iv_show brings the delivery view back.
            case R.id.card_aboutUs:
                lvlViewcart.setVisibility(View.GONE);
                lvlDelivery.setVisibility(View.GONE);
                lvlDining.setVisibility(View.VISIBLE);
                lvlReview.setVisibility(View.GONE);
                lvl_vn.setVisibility(View.GONE);
                ivShow.setVisibility(View.VISIBLE);
                findViewById(R.id.menu_lyt).setVisibility(View.GONE);
                break;
            case R.id.iv_show:
                lvlDelivery.setVisibility(View.VISIBLE);
                lvlDining.setVisibility(View.GONE);
                lvlReview.setVisibility(View.GONE);
                lvl_vn.setVisibility(View.VISIBLE);
                // The cart bar comes back only when the cart has rows.
                if (myHelper.getAllData().getCount() == 0) {
                    lvlViewcart.setVisibility(View.GONE);
                } else {
                    lvlViewcart.setVisibility(View.VISIBLE);
                }
                ivShow.setVisibility(View.GONE);
                findViewById(R.id.menu_lyt).setVisibility(View.GONE);
                break;
            // Recomputes the cart total, then styles this tab as selected and the other two as
            // plain.
            case R.id.txt_delivery_tab:
                update();
                lvlDelivery.setVisibility(View.VISIBLE);
                lvlDining.setVisibility(View.GONE);
                lvlReview.setVisibility(View.GONE);
                txtDeliveryTab.setBackground(getResources().getDrawable(R.drawable.rounded_black));
                txtDeliveryTab.setTextColor(getResources().getColor(R.color.white));
                txtReviewTab.setBackground(getResources().getDrawable(R.drawable.box2_1));
                txtReviewTab.setTextColor(getResources().getColor(R.color.black));
                txtDiningTab.setBackground(getResources().getDrawable(R.drawable.box2_1));
                txtDiningTab.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.txt_dining_tab:
                lvlViewcart.setVisibility(View.GONE);
                lvlDelivery.setVisibility(View.GONE);
                lvlDining.setVisibility(View.VISIBLE);
                lvlReview.setVisibility(View.GONE);
                lvl_vn.setVisibility(View.GONE);
                ivShow.setVisibility(View.VISIBLE);
                findViewById(R.id.menu_lyt).setVisibility(View.GONE);
                break;


            case R.id.txt_viewcart:

                // An empty or null cart does nothing. A cart whose first row has restaurant id
                // "830" opens MahaPrasadCartActivity; any other opens CartActivity with the
                // opencart flag set.
                List<MenuitemDataItem> list = myHelper.getCData();
                if (list != null && list.size() > 0) {
                    if (list.get(0).getRid().equals("830")) {
                        startActivity(new Intent(this, MahaPrasadCartActivity.class));
                    } else {
                        Constants.opencart = true;
                        startActivity(new Intent(this, CartActivity.class));
                    }
                }
                break;
            case R.id.txt_review_tab:
                // Rebuilds the review list from reply "5" if it has arrived; the panel is shown
                // either way.
                if (restorentsr != null) {
                    if (restorentsr.getResultData().getReviewData().size() != 0) {
                        imgNotfound.setVisibility(View.GONE);
                        recyclerReview.setVisibility(View.VISIBLE);
                    } else {
                        imgNotfound.setVisibility(View.VISIBLE);
                        recyclerReview.setVisibility(View.GONE);
                    }
                    recyclerReview.setAdapter(new ReviewAdp(this, restorentsr.getResultData().getReviewData()));

                }
                lvlViewcart.setVisibility(View.GONE);
                lvlDelivery.setVisibility(View.GONE);
                lvlDining.setVisibility(View.GONE);
                lvlReview.setVisibility(View.VISIBLE);
                lvl_vn.setVisibility(View.GONE);
                ivShow.setVisibility(View.VISIBLE);
                findViewById(R.id.menu_lyt).setVisibility(View.GONE);
                break;
            case R.id.txt_offer:
                // Null coupon means reply "6" has not arrived, so the user is asked to wait; an
                // empty list reports that no offers exist.
                if (coupon != null) {
                    if (coupon.getCouponlist()
                            .size() != 0)
                        showOffers(RestaurantsActivity.this);
                    else
                        Toast.makeText(activity, "Offers Not available", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, "Please Wait For Load Data", Toast.LENGTH_SHORT).show();


                break;
        }
    }

    /**
     * ACTION_CALL dials without a confirmation step and needs CALL_PHONE, which every caller
     * checks first through isPermissionGranted.
     */
    private void call_action() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + restuarantDataItem1.getMobile()));
        startActivity(intent);
    }

    private BottomSheetDialog mBottomSheetDialog;

    @Override
    public void onCouponItem(String action, CouponItem couponItem) {
    }

    /**
     * The context is cast to Activity, so it must be one. The dialog is stored in
     * mBottomSheetDialog, the same field the detail sheet uses.
     */
    public void showOffers(Context context) {

        mBottomSheetDialog = new BottomSheetDialog((Activity) context);
        View sheetView = ((Activity) context).getLayoutInflater().inflate(R.layout.cust_offers, null);
        RecyclerView recyclerView;

        recyclerView = sheetView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CouponAdp couponAdapter = new CouponAdp(this, coupon.getCouponlist(), this, 10101010);
        recyclerView.setAdapter(couponAdapter);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Cart total is the sum over rows of (price + sum of comma-separated add-on prices) × qty.
     * Example: price 100, add-ons "20,30", qty 2 gives (100 + 50) × 2 = 300.0. The bottom margin
     * of 160 px on linFas keeps it clear of the cart bar.
     */
    public void update() {
        List<MenuitemDataItem> list = myHelper.getCData();
        if (list.size() == 0) {
            lvlViewcart.setVisibility(View.GONE);
            setMargins(linFas, 0, 0, 0, 0);
        } else {
            lvlViewcart.setVisibility(View.VISIBLE);
            setMargins(linFas, 0, 0, 0, 160);

            double price = 0;
            for (int i = 0; i < list.size(); i++) {

                MenuitemDataItem menu = list.get(i);

                double addprice = 0;
                if (menu.getAddonPrice() != null) {
                    String addonp[] = menu.getAddonPrice().split(",");
                    for (String s : addonp) {
                        addprice = addprice + Double.parseDouble(s);
                    }
                }

                double itemPrice = 0;
                itemPrice = (menu.getPrice() + addprice) * menu.getQty();

                price = price + itemPrice;
            }

            // The double is concatenated as is, so 300 shows as "300.0". The item label counts
            // rows, not quantities.
            txtTotal.setText(sessionManager.getStringData(SessionManager.currency) + price + "");
            txtItem.setText(list.size() + " Item ");
        }
    }


    @Override
    public void onCustmazationItem(String action, int pos) {
    }

    @Override
    public void onProductItem(String action, int pos) {
    }

    /**
     * Lets other code redraw the menu, for example after cart changes; it does nothing before
     * reply "4" has created the adapter.
     */
    public void adepterUpdate() {
        if (productMainAdapter != null)
            productMainAdapter.notifyDataSetChanged();
    }

    private static final float MILLISECONDS_PER_INCH = 50f;

    boolean scrollStatus = false;

    /**
     * Registers one more scroll listener on each call and returns the flag as it stands now. The
     * listener added by this call only affects later calls, and every branch of it hides linFas.
     */
    private boolean getScrollingStatus() {
        recyclerProductMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // canScrollVertically(1) false means nothing is left below, so a downward move
                // here is at the bottom; -1 checks the top the same way.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    // Whenever the scroller is at the bottom of the screen
                    Log.d("Scrolling--->", "Bottom");
                    scrollStatus = true;
                    linFas.setVisibility(View.GONE);
                } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                    // Whenever the scroller is at the top of the screen
                    appBarLayout.setExpanded(true);
                    Log.d("Scrolling--->", "Top");
                    scrollStatus = false;
                    linFas.setVisibility(View.GONE);
                } else if (dy > 0) {
                    // Whenever the scroller is scrolling towards downwards
                    Log.d("Scrolling--->", "Downwards");
                    scrollStatus = true;
                    linFas.setVisibility(View.GONE);
                } else if (dy < 0) {
                    // Whenever the scroller is scrolling towards upwards
                    Log.d("Scrolling--->", "Upwards");
                    scrollStatus = true;
                    linFas.setVisibility(View.GONE);
                } else {
                    Log.d("Scrolling--->", "No Vertical Scrolled");
                    scrollStatus = false;
                    linFas.setVisibility(View.GONE);
                }
            }

        });

        return scrollStatus;
    }

    //Stories
    int PROGRESS_COUNT = 0;
    StoriesProgressView storiesProgressView;
    ImageView image;
    int counter = 0;


    /**
     * Sets the same ten-second scale animation on image again; counter is only logged.
     */
    @Override
    public void onNext() {
        Log.e("counter", "-->" + counter);

        final ScaleAnimation anim = new ScaleAnimation(
                1f, 1.5f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        anim.setDuration(10000);
        anim.setFillAfter(true);

        image.setAnimation(anim);
    }

    @Override
    public void onPrev() {
        if ((counter - 1) < 0) return;

    }

    /**
     * Resets the counter and restarts the stories from the first one.
     */
    @Override
    public void onComplete() {
        counter = 0;
        storiesProgressView.startStories();
    }

    /**
     * Back from the review or dining panel returns to the delivery view and refreshes the cart;
     * only from the delivery view does it clear the tabs and close the screen.
     */
    @Override
    public void onBackPressed() {

        if (lvlReview.getVisibility() == View.VISIBLE) {
            update();
            lvlDelivery.setVisibility(View.VISIBLE);
            lvlDining.setVisibility(View.GONE);
            lvlReview.setVisibility(View.GONE);
            ivShow.setVisibility(View.GONE);
            findViewById(R.id.menu_lyt).setVisibility(View.GONE);
        } else if (lvlDining.getVisibility() == View.VISIBLE) {
            update();
            lvlDelivery.setVisibility(View.VISIBLE);
            lvlDining.setVisibility(View.GONE);
            lvlReview.setVisibility(View.GONE);
            ivShow.setVisibility(View.GONE);
            findViewById(R.id.menu_lyt).setVisibility(View.GONE);

        } else {
            tabLayout.removeAllTabs();
            finish();
        }
    }

    /**
     * Stops the stories view before the activity is torn down.
     */
    @Override
    protected void onDestroy() {

        if (storiesProgressView != null)
            storiesProgressView.destroy();
        // Stops the offer pager's timer, whose thread would otherwise keep this screen alive.
        if (timer != null)
            timer.cancel();

        super.onDestroy();
    }

    /**
     * Margins are in pixels and apply only when the view's layout params support margins;
     * requestLayout makes the change take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Runs on the Timer's background thread and hands each step to the UI thread, where the pager
     * may be changed. With 3 slides the pages go 0, 1, 2, 0 and so on.
     */
    public class The_slide_timer extends TimerTask {
        List<BannerItem> banner;

        public The_slide_timer(List<BannerItem> banner) {
            this.banner = banner;

        }

        @Override
        public void run() {
            if (RestaurantsActivity.this != null) {
                RestaurantsActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (page.getCurrentItem() < banner.size() - 1) {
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
     * Index of the first menu row at least partly visible.
     */
    private int getCurrentItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerProductMain.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * The shimmer restarts here after onPause stopped it. The heart icon is drawn again from the
     * restored record, and a guest always gets the empty heart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A restaurant page opened from this one left itself and its restaurant in the statics;
        // this screen's are put back when it shows again.
        activity = this;
        if (restItem != null)
            restuarantDataItem1 = restItem;
        shimmer_view_container.startShimmer();
        Log.i("Rest", "--");
        if (restuarantDataItem1 != null) {
            if (user.getId().equalsIgnoreCase("0")) {
                imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);
            } else {
                if (restuarantDataItem1.getISFAVOURITE() == 0) {
                    imgFavrit.setImageResource(R.drawable.baseline_favorite_border_24);

                } else {
                    imgFavrit.setImageResource(R.drawable.ic_favorite);
                }
            }
        }

    }

    /**
     * On Android 6.0 and later, a missing permission is requested with request code 1 and false is
     * returned, so the caller does not dial; onRequestPermissionsResult dials once it is granted.
     * Earlier versions grant it at install.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }


    /**
     * Request code 1 matches isPermissionGranted; a grant places the pending call, anything else
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call_action();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;

            }
        }
    }

    /**
     * Stops the shimmer animation while the screen is hidden; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        shimmer_view_container.stopShimmer();

    }

    private BottomSheetBehavior mBehavior;
    private View bottom_sheet;

    /**
     * Collapses the in-layout sheet if it is expanded, then builds a separate dialog with dining,
     * call, review, about and close actions; the from argument is not read. Each action that
     * leaves the screen also dismisses the dialog.
     */
    private void showBottomSheetDialog(int from, String name) {

        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        View sheetView = getLayoutInflater().inflate(R.layout.restaturant_detail_sheet, null);

        TextView rest_about = sheetView.findViewById(R.id.rest_infos);
        TextView rest_call = sheetView.findViewById(R.id.rest_call);
        TextView rest_review = sheetView.findViewById(R.id.review_bt);
        TextView rest_dining = sheetView.findViewById(R.id.din_ins);
        TextView rest_name = sheetView.findViewById(R.id.rest_name);
        rest_name.setText(name);

        rest_dining.setOnClickListener(v -> {

            Constants.dinein = true;
            startActivity(new Intent(RestaurantsActivity.this, PaymentReviewActivity.class));
            Utility.paytm_rid = rID;
            mBottomSheetDialog.dismiss();

        });
        rest_call.setOnClickListener(v -> {

            if (isPermissionGranted()) {
                call_action();
            }

        });
        rest_review.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), RestReviewActivity.class);
            startActivity(intent);
            mBottomSheetDialog.dismiss();
        });
        rest_about.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), RestAboutusActivity.class);
            startActivity(intent);
            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.close).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);

        // Makes the status bar translucent over the dialog's window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mBottomSheetDialog.show();
        // Clearing the field on dismiss leaves mBottomSheetDialog null until the next sheet or
        // offers dialog is built.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);
    }
}
