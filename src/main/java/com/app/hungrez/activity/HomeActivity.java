/*
 * Runs the app's main screen: a bottom navigation bar either swaps the home, festival home or
 * account fragment into a frame or opens the cart, search and login activities. On creation the
 * activity asks for phone and location permissions, finds the device position, turns it into a
 * MyAddress saved in the session through the Geocoder, and only then loads the home fragment.
 * Every server call goes through GetResult with this activity as listener, and callback dispatches
 * on the call numbers "1" to "4". Firebase dynamic links read at start route to the cart,
 * restaurant, payment review or login screens, and Constants.deeplink keeps callFragment from
 * swapping fragments meanwhile. The static fields are shared by every instance and reachable from
 * other classes.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.fragment.AccountFragment;
import com.app.hungrez.fragment.FestivalHomeFragment;
import com.app.hungrez.fragment.HomeFragment;
import com.app.hungrez.model.Address;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.model.externalcartmodel.ExternalResponse;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.myinnos.inappupdate.InAppUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Plays three listener roles: navigation selection, GetResult responses, and LocationManager
 * updates. The last is registered only on the API 30 path in getCurrentLocation and removed in
 * onLocationChanged and onDestroy.
 */
public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener,
        GetResult.MyListener, LocationListener {

    /**
     * Static, so it points at the navigation view of whichever instance ran onCreate last.
     * cartCounter and onBackPressed rely on its first child being the BottomNavigationMenuView.
     */
    public static BottomNavigationView bottomNavigation;
    /**
     * Set to true once a dynamic link carrying any link has been handled, and reset by
     * onPostResume.
     */
    public static boolean deep = false;
    /**
     * Holds the most recently created instance, and is null before any onCreate has run.
     */
    public static HomeActivity homeActivity;
    List<MyAddress> addressList;
    BottomSheetDialog mBottomSheetDialog;
    SessionManager sessionManager;
    User user;
    @BindView(R.id.fragment_frame)
    FrameLayout fragmentFrame;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvl_notfound;
    @BindView(R.id.lvl_dmode)
    LinearLayout lvlDmode;
    CustPrograssbar custPrograssbar;
    MyHelper myHelper;
    /**
     * Zero means unset. Only the fused client's last-location path writes these, and
     * onLocationChanged prefers them over the reported fix only when both are non-zero.
     */
    double mLatitude = 0;
    double mLongitude = 0;
    /**
     * A one-element array. Callback "4" sets its value to 1 before giving it to each inserted item
     * as the quantity.
     */
    final int[] count = {0};
    MyHelper helper;
    MenuitemDataItem dataItem;
    /**
     * The rid from a restCLId link, kept so callback "4" can tag each inserted cart item with it
     * and pick the cart screen.
     */
    String exrid = "";
    /**
     * Inflated once in onCreate and then moved in and out of the third navigation item view by
     * cartCounter.
     */
    View cartBadge;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Request code of the permission request made in onCreate. onRequestPermissionsResult acts
     * only on results carrying it.
     */
    final int REQUEST_LOCATION_CODE = 101;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    private AppUpdateManager appUpdateManager;

    /**
     * Returns null until some instance has run onCreate.
     */
    public static HomeActivity getInstance() {
        return homeActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("OnCreate", "---->");
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        this.custPrograssbar = new CustPrograssbar();
        homeActivity = this;
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        this.helper = new MyHelper(this);
        Constants.homeconstant = null;
        // Any exception during setup is logged and swallowed, so the update check and the slider
        // fetch below still run.
        try {
            Log.i("refresh", String.valueOf(getIntent().getBooleanExtra("refresh", true)));
            this.sessionManager = new SessionManager(this);
            this.user = this.sessionManager.getUserDetails("");
            // Cleared before the link is read. The link handler sets it again for restCLId links,
            // and while it is true callFragment drops fragment changes.
            Constants.deeplink = false;
            getDynamicLinkFromFireBase();
            bottomNavigation = findViewById(R.id.bottom_navigation);
            // attachToRoot is false, so the badge has no parent until cartCounter adds it to a
            // navigation item.
            this.cartBadge = LayoutInflater.from(this).inflate(R.layout.custom_cart_item_layout, (ViewGroup) bottomNavigation, false);
            this.myHelper = new MyHelper(this);
            bottomNavigation.setOnNavigationItemSelectedListener(this);
            System.out.println("cuuuu " + Utility.getCurrentLoc);

            // From API 23 the location work waits for onRequestPermissionsResult. Below 23 the
            // branch decides at once. The refresh extra defaults to true, so the home tab opens
            // directly only when the intent passes false and getCurrentLoc is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("Step1", "@@@");
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_CODE);
            } else if (getIntent().getBooleanExtra("refresh", true) || Utility.getCurrentLoc) {
                Log.e("Step9", "@@@");
                checkCurrentLocation();
            } else {
                Log.e("Step10", "@@@");
                bottomNavigation.setSelectedItemId(R.id.menu_home);
            }
            // Shows the badge for whatever is already in the local cart before any tab loads.
            cartCounter();
        } catch (Exception e) {
            Log.e("HomeActivityException", e.toString());
        }

        InAppUpdate.setImmediateUpdate(appUpdateManager, this);

        // Starts call "3". Its response sets the festival theme flag that both the home tab and
        // onLocationChanged read to choose the home fragment.
        getslider();
    }

    /**
     * Casts the item's action view to a TextView and does nothing when the item has no action
     * view.
     */
    private void setMenuItemTextAppearance(final MenuItem menuItem, final int style) {
        View view = menuItem.getActionView();
        if (view != null) {
            ((TextView) view).setTextAppearance(this, style);
        }
    }

    /**
     * Swaps the whole screen for the lvlDmode layout. Nothing in this activity shows the frame or
     * the navigation bar again.
     */
    public void isDevlopermode() {
        lvlDmode.setVisibility(View.VISIBLE);
        fragmentFrame.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * Resolves the pending Firebase dynamic link in the launch intent. The query parameters are
     * checked in the order restIdd, restCLId, restAId, restId, and the first one present decides
     * the route. deep is set for any non-null link, even when none of the four parameters matches.
     */
    private void getDynamicLinkFromFireBase() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                Uri deepLink = null;
                Log.i("Dynamic_link", "We have a Dynamic Link" + pendingDynamicLinkData);
                // pendingDynamicLinkData is null when the intent carries no link, which leaves
                // deepLink null so nothing below runs.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.getLink();
                }
                if (deepLink != null) {
                    Log.i("rid", "Here the Dynamic link \n" + deepLink.toString());
                    if (deepLink.getQueryParameter("restIdd") != null) {
                        deepLink.getQueryParameter("restIdd");
                        startActivity(new Intent(HomeActivity.this, CartActivity.class));
                    } else if (deepLink.getQueryParameter("restCLId") != null) {
                        // Blocks callFragment while the external cart loads, so the location flow
                        // cannot replace the screen in the meantime.
                        Constants.deeplink = true;
                        String rid = deepLink.getQueryParameter("restCLId");
                        exrid = rid;

                        // Without a stored user, only a toast is shown and the external cart is
                        // not fetched.
                        if (sessionManager.getUserDetails("") == null) {
                            Toast.makeText(HomeActivity.this, "Please login First", Toast.LENGTH_SHORT).show();
                        } else {
                            getexternalcart(rid);

                        }
                    } else if (deepLink.getQueryParameter("restAId") != null) {
                        deepLink.getQueryParameter("restAId");
                        startActivity(new Intent(HomeActivity.this, AyodhyaProductActivity.class));
                    } else if (deepLink.getQueryParameter("restId") != null) {
                        String restId = deepLink.getQueryParameter("restId");
                        // The QR update is posted for every restId link, before the branch on
                        // type.
                        update_qr(restId);

                        // The test looks for the text anywhere in the whole link string, not only
                        // among the parameter names.
                        if (deepLink.toString().contains("type")) {
                            try {
                                String type1 = deepLink.getQueryParameter("type");
                                Log.i("DeepLink", String.valueOf(sessionManager.getUserDetails("")));
                                // A session with no user gets a placeholder user with id "0"
                                // stored in it.
                                if (sessionManager.getUserDetails("") == null) {
                                    User user = new User();
                                    user.setId("0");
                                    sessionManager.setUserDetails("", user);
                                }
                                Log.i("RID--->TYPE", restId + "--" + type1 + "--" + user.getId());
                                // This reads the activity's user field loaded in onCreate, not the
                                // placeholder stored just above. If that field is null, getId
                                // throws and the catch block takes over.
                                if (!user.getId().equalsIgnoreCase("0")) {

                                    // A real user id opens payment review with paytm_rid set to
                                    // the restaurant, and finish removes home from the stack.
                                    startActivity(new Intent(HomeActivity.this, PaymentReviewActivity.class));
                                    Utility.paytm_rid = restId;
                                    finish();
                                } else {
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    // paytm_link makes the next onResume of a HomeActivity open
                                    // PaymentReviewActivity and clear the flag.
                                    Utility.paytm_link = true;
                                    Utility.paytm_rid = restId;
                                    finish();
                                }

                            } catch (Exception e) {
                                // Stores the placeholder id "0" and then checks that same object,
                                // so this path always leads to the login screen.
                                User user = new User();
                                user.setId("0");
                                sessionManager.setUserDetails("", user);
                                if (!user.getId().equalsIgnoreCase("0")) {

                                    startActivity(new Intent(HomeActivity.this, PaymentReviewActivity.class));
                                    Utility.paytm_rid = restId;
                                    finish();
                                } else {
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    Utility.paytm_link = true;
                                    Utility.paytm_rid = restId;
                                    finish();
                                }
                                Log.i("DeepExce", e.toString());
                            }
                        } else {
                            // A restId link without type just opens that restaurant, passing its
                            // id as the "rid" extra.
                            startActivity(new Intent(HomeActivity.this, RestaurantsActivity.class).putExtra("rid", restId));
                        }
                    }
                    HomeActivity.deep = true;
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure, the exception text itself is shown in the toast.
                Toast.makeText(HomeActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts rest_id, the device's ANDROID_ID and today's date as JSON under call number "2". The
     * date pattern ends in a space, so dateval carries a trailing space.
     */
    private void update_qr(String rid) {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        CharSequence s = DateFormat.format("yyyy-MM-dd ", new Date().getTime());

        System.out.println("datesss" + s);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rest_id", rid);
            jsonObject.put("deviceid", android_id);
            jsonObject.put("dateval", s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("AddressJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().update_qr(body);
        GetResult result = new GetResult();
        result.setMyListener(this);
        result.callForLogin(call, "2");
    }

    // Shows the number of cart items as a badge on the third bottom navigation item.
    public void cartCounter() {
        // Counts rows by loading every cart row from MyHelper, and closes the cursor before any
        // view work.
        Cursor cart = this.myHelper.getAllData();
        int cartCounter = cart.getCount();
        cart.close();
        // An empty cart removes the badge and returns. Removing a view that is not a child of the
        // item does nothing.
        if (cartCounter == 0) {
            ((BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(2)).removeView(this.cartBadge);
            return;
        }
        BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(2);
        // Removing the badge first keeps addView from throwing, since a view that already has a
        // parent cannot be added again.
        itemView.removeView(this.cartBadge);
        ((TextView) this.cartBadge.findViewById(R.id.txt_itemt)).setText("" + cartCounter);
        itemView.addView(this.cartBadge);
    }

    /**
     * Call "3". Like calls "1" and "4", its result arrives in callback through GetResult.
     */
    private void getslider() {
        Call<JsonObject> call = APIClient.getInterface().getSlider();
        GetResult result = new GetResult();
        result.setMyListener(this);
        result.callForLogin(call, "3");
    }

    /**
     * While Constants.deeplink is true the fragment is dropped, not queued. Each replace is pushed
     * on the back stack under the same name "adds".
     */
    public void callFragment(Fragment fragmentClass) {
        if (!Constants.deeplink) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragmentClass).addToBackStack("adds").commit();
        }
    }


    /**
     * Builds a new non-cancelable bottom sheet each call and stores it in mBottomSheetDialog, so
     * an address tap and onActivityResult can dismiss it. With isOnlyLocation true only the
     * location button shows. Otherwise the saved-address list shows only for a logged-in session.
     */
    public void selectLocation(final Context context, List<MyAddress> allAddress, boolean isOnlyLocation) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        mBottomSheetDialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.cust_location_layout, null);
        Button btn_location = sheetView.findViewById(R.id.btn_location);
        TextView txt_title = sheetView.findViewById(R.id.txt_title);
        RecyclerView rv_list = sheetView.findViewById(R.id.rv_list);
        if (isOnlyLocation) {
            rv_list.setVisibility(View.GONE);
            txt_title.setVisibility(View.GONE);
        } else {
            if (sessionManager.getBooleanData(SessionManager.login)) {
                rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // The adapter gets this activity, not the context passed in.
                rv_list.setAdapter(new AdepterAddress(this, allAddress));
            } else {
                rv_list.setVisibility(View.GONE);
                txt_title.setVisibility(View.GONE);
            }
        }


        // The button acts only when the GPS provider is off and the device has GPS hardware. It
        // then asks to enable location and closes the sheet; with GPS already on, the tap does
        // nothing.
        btn_location.setOnClickListener(v -> {


            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    Utility.hasGPSDevice(this)) {
                Utility.enableLoc(this);
                mBottomSheetDialog.dismiss();
                Log.d("DialogBankListFragment $ ", "onLocationChanged: Fragment loaded 816");
            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);

        mBottomSheetDialog.show();
    }

    /**
     * Shows the progress bar and posts the user id as call "1", whose reply fills addressList and
     * opens the sheet. It needs the user field to be non-null.
     */
    private void getAddress() {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", this.user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("AddressJson", jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().addressList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        GetResult result = new GetResult();
        result.setMyListener(this);
        result.callForLogin(call, "1");
    }

    /**
     * Returning true marks the tapped item as selected, even when a separate activity opens
     * instead of a fragment. Unknown ids return false, leaving the selection as it was.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_acount:
                if (this.sessionManager.getBooleanData(SessionManager.login)) {
                    callFragment(new AccountFragment());
                    break;
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
            case R.id.menu_cart:
                // The rid of the first stored cart item chooses the screen: "830" opens
                // MahaPrasadCartActivity, and any other rid or an empty cart opens CartActivity.
                List<MenuitemDataItem> menuitemDataItems = myHelper.getCData();
                if (menuitemDataItems != null && menuitemDataItems.size() > 0) {
                    if (menuitemDataItems.get(0).getRid().equals("830")) {
                        startActivity(new Intent(this, MahaPrasadCartActivity.class));
                    } else {
                        startActivity(new Intent(this, CartActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, CartActivity.class));
                }

                break;
            case R.id.menu_home:
                // The festival flag comes from callback "3". For example, is_banner "0" stores "0"
                // and the festival fragment loads. "1", any other value or no stored flag stores
                // "1" and loads HomeFragment.
                Utility.OpenHome = true;
                if (this.sessionManager.getStringData(sessionManager.isFestivelTheme) != null &&
                        this.sessionManager.getStringData(sessionManager.isFestivelTheme).equals("0")) {
                    sessionManager.setStringData(sessionManager.isFestivelTheme, "0");
                    callFragment(new FestivalHomeFragment());

                } else {
                    sessionManager.setStringData(sessionManager.isFestivelTheme, "1");
                    callFragment(new HomeFragment());
                }
                Log.d("DialogBankListFragment $ ", "onLocationChanged: Fragment loaded 423");
                break;
            case R.id.menu_serch:
                startActivity(new Intent(this, SearchSuggestRestorentActivity.class));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("error", "-->" + resultCode);
        Log.e("error data", "-->" + data);
        // RESULT_OK is accepted for any request code. The activity restarts itself with no
        // transition animation, and the open location sheet is dismissed first.
        if (resultCode == RESULT_OK) {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
            Log.e("error data", "-->467" + data);
            finish();
            Log.e("error data", "-->469" + data);
            overridePendingTransition(0, 0);
            Log.e("error data", "-->471" + data);
            // The new instance runs onCreate again, so permissions, location and the home fragment
            // are all set up afresh.
            startActivity(new Intent(this, HomeActivity.class));
            Log.e("error data", "-->473" + data);
            overridePendingTransition(0, 0);
            Log.e("error data", "-->474" + data);
        }
    }

    /**
     * The progress bar is closed for every call number, including "2" and "3", which never opened
     * it. Any parse or null-pointer exception in the branches is swallowed.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                // addressList is reset to an empty list first and replaced only when result is
                // "true"; only then does the address sheet open.
                Address address = new Gson().fromJson(result.toString(), Address.class);
                this.addressList = new ArrayList<>();
                if (address.getResult().equalsIgnoreCase("true")) {
                    this.addressList = address.getAddressList();
                    selectLocation(this, this.addressList, false);
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                new Gson();
            } else if (callNo.equalsIgnoreCase("3")) {
                // When is_banner is "0", the flag is set to "0" and the poster, restaurant id and
                // ayodhya value are stored in Constants. Any other value only sets the flag to
                // "1", leaving the Constants as they were.
                Home homeData = new Gson().fromJson(result.toString(), Home.class);
                if (homeData.getResult().equalsIgnoreCase("true")) {
                    if (homeData.getResultData().getIs_banner().equals("0")) {
                        sessionManager.setStringData(sessionManager.isFestivelTheme, "0");
                        Constants.bannerImg = "https://app.example//" + homeData.getResultData().getPoster();
                        Constants.bannerRestId = homeData.getResultData().getRid();
                        Constants.isAyodhya = homeData.getResultData().getAyodhya_mobile();
                    } else {
                        sessionManager.setStringData(sessionManager.isFestivelTheme, "1");
                    }
                }
            } else if (callNo.equalsIgnoreCase("4")) {

                Log.d("DialogBankListFragment $ ", "callback: log as 588");
                ExternalResponse ordersResponse = new Gson().fromJson(result.toString(), ExternalResponse.class);
                // Only the first product's menu items are used. The local cart is emptied and
                // refilled, each item with quantity 1 and rid exrid. An empty product list leaves
                // the cart untouched and opens no screen.
                if (ordersResponse.getResult().equalsIgnoreCase("true")) {
                    if (ordersResponse.getRestData().getProductData().size() != 0) {
                        helper.deleteCard();

                        Log.d("DialogBankListFragment $ ", "callback: log as 594");
                        for (int k = 0; k < ordersResponse.getRestData().getProductData().get(0).getMenuitemData().size(); k++) {
                            dataItem = ordersResponse.getRestData().getProductData().get(0).getMenuitemData().get(k);
                            count[0] = 1;
                            dataItem.setQty(count[0]);
                            dataItem.setRid(exrid);
                            helper.insertData(dataItem);
                        }

                        // The same "830" rule as the cart tab chooses which cart screen opens.
                        if (exrid.equals("830")) {

                            startActivity(new Intent(this, MahaPrasadCartActivity.class));
                        } else {
                            startActivity(new Intent(this, CartActivity.class));
                        }
                        Log.d("DialogBankListFragment $ ", "callback: log as 602");
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * An inner class, so it reaches the activity's sessionManager, mBottomSheetDialog and the
     * static navigation bar directly.
     */
    public class AdepterAddress extends RecyclerView.Adapter<AdepterAddress.BannerHolder> {
        private Context context;
        private List<MyAddress> listItems;

        public AdepterAddress(Context context, List<MyAddress> mBanner) {
            this.context = context;
            this.listItems = mBanner;
        }


        @Override
        public AdepterAddress.BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BannerHolder(LayoutInflater.from(this.context).inflate(R.layout.addresss_item1, parent, false));
        }


        @Override
        public void onBindViewHolder(AdepterAddress.BannerHolder holder, final int position) {
            holder.txtType.setText("" + this.listItems.get(position).getType());
            holder.txtFulladdress.setText("" + this.listItems.get(position).getAddress());
            // Glide loads the address image by appending its stored path to a fixed host prefix.
            Glide.with(context).load("https://app.example//" + listItems.get(position).getAddressImage()).into(holder.imgBanner);

            // A tap saves the address in the session and cancels the sheet. Selecting the home tab
            // then runs onNavigationItemSelected, which loads the home fragment for the new
            // address.
            holder.lvlHome.setOnClickListener(view -> {
                MyAddress myAddress = listItems.get(position);
                sessionManager.setAddress(myAddress);
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.cancel();
                }
                bottomNavigation.setSelectedItemId(R.id.menu_home);
            });
        }

        @Override
        public int getItemCount() {
            return this.listItems.size();
        }


        /**
         * ButterKnife binds these fields from the addresss_item1 layout in the constructor.
         */
        public class BannerHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_banner)
            ImageView imgBanner;
            @BindView(R.id.lvl_home)
            LinearLayout lvlHome;
            @BindView(R.id.txt_fulladdress)
            TextView txtFulladdress;
            @BindView(R.id.txt_type)
            TextView txtType;

            public BannerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Does nothing below API 21.
     */
    public void updateStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor has no effect without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * From any other tab, back first returns to the home tab. On home, super handles back, for
     * example popping a fragment, and finish then closes the activity anyway.
     */
    @Override
    public void onBackPressed() {
        if (bottomNavigation.getSelectedItemId() == R.id.menu_home) {
            super.onBackPressed();
            finish();
            return;
        }
        bottomNavigation.setSelectedItemId(R.id.menu_home);
    }

    /**
     * Clears the deep flag on the first resume after a link was handled; otherwise it only logs.
     */
    @Override
    protected void onPostResume() {
        Log.i("OnPostResume", "---->" + this.mLatitude + "--" + this.mLongitude);
        if (deep) {
            Log.i("OnPostResumeDeep", "---->" + this.mLatitude + "--" + this.mLongitude);
            deep = false;
        }
        super.onPostResume();
    }


    /**
     * A device with GPS hardware but the GPS provider off gets the not-found view and a
     * location-only sheet. A device without GPS hardware, or with GPS on, goes straight to the
     * location lookup.
     */
    private void checkCurrentLocation() {
        Log.e("Step4", "@@@");
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled && Utility.hasGPSDevice(this)) {
            lvl_notfound.setVisibility(View.VISIBLE);
            selectLocation(this, new ArrayList<>(), true);
            Log.e("Step5", "@@@");
        } else {
            Log.e("Step6", "@@@");
            getCurrentLocation();
        }
    }


    /**
     * Tries the last known fix from the best enabled provider first. Then it tries the API 30 path
     * or the fused client's last location, and each success ends in onLocationChanged.
     */
    private void getCurrentLocation() {
        Log.e("CurrentLocation", "-->");
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        getLocationRequest();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                Log.e("lat", "-->" + locationResult.getLocations().get(0).getLatitude());
                Log.e("Lon", "-->" + locationResult.getLocations().get(0).getLongitude());

                fusedLocationProviderClient.removeLocationUpdates(locationCallback);

            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
            }
        };

        android.location.LocationManager locMan = (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String bestProvider = locMan.getBestProvider(new Criteria(), true);

        // Without fine or coarse permission this returns silently, so no address is saved and no
        // home fragment loads.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location location = locMan.getLastKnownLocation(bestProvider);
        // A fix whose latitude or longitude is exactly 0 counts as missing and falls through to
        // the lookups below.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            onLocationChanged(location);
            return;
        } else {


            // LocationManager.getCurrentLocation exists from API 30, but this branch runs only on
            // exactly 30. On that level, the activity also registers for updates every 20000 ms
            // with a minimum distance of 0, until onLocationChanged has set an address. Every other
            // level uses the fused client's last location.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                locMan.getCurrentLocation(LocationManager.NETWORK_PROVIDER,
                        null,
                        getMainExecutor(),
                        new Consumer<Location>() {
                            @Override
                            public void accept(Location location) {
                                // no fix may be available, in which case the location is null
                                if (location != null) {
                                    Log.e("cc", "currLong: " + location.getLongitude());
                                    onLocationChanged(location);
                                }
                            }
                        });
                locMan.requestLocationUpdates(bestProvider, 20000, 0, this);
            } else {
                // The fused result is also kept in mLatitude and mLongitude, so onLocationChanged
                // prefers it over later fixes. A null result asks the user to enable location
                // instead.
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location1 -> {
                    if (location1 != null) {
                        mLatitude = location1.getLatitude();
                        mLongitude = location1.getLongitude();
                        onLocationChanged(location1);
                    } else {
                        Utility.enableLoc(this);
                    }
                });
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {

        new Geocoder(this, Locale.getDefault());
        // Stored coordinates win; the reported location is used only when none are stored.
        double latitude = this.mLatitude;
        double longitude = this.mLongitude;
        // For example, stored (0, 0) and a fix at (18.5, 73.8) use the fix. Stored (18.5, 73.8) is
        // used whatever the fix says, and so is any pair where both values are non-zero.
        if (latitude == 0.0d || longitude == 0.0d) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        Log.e("latitude", "latitude--" + latitude);
        try {
            Log.e("latitude", "inside latitude--" + latitude);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            StringBuilder result = new StringBuilder();
            // An IOException from the geocoder is caught below, and an empty list is skipped. In
            // both cases no address is saved and no fragment is loaded.
            List<android.location.Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {

                String subLocality = addresses.get(0).getSubLocality();
                String FeatureName = addresses.get(0).getFeatureName();
                if (subLocality == null) {
                    subLocality = FeatureName;
                }

                String address = addresses.get(0).getAddressLine(0);
                if (address != null) {
                    result.append(address).append(" ");
                }
                String city = addresses.get(0).getLocality();
                if (city != null) {
                    result.append(city).append(" ");
                }
                String state = addresses.get(0).getAdminArea();
                if (state != null) {
                    result.append(state).append(" ");
                }
                String country = addresses.get(0).getCountryName();
                if (country != null) {
                    result.append(country).append(" ");
                }
                String postalCode = addresses.get(0).getPostalCode();
                if (postalCode != null) {
                    result.append(postalCode).append(" ");
                }
                MyAddress myAddress = new MyAddress();
                myAddress.setLandmark(subLocality);
                myAddress.setAddress(result.toString());
                myAddress.setLatMap(String.valueOf(latitude));
                myAddress.setLongMap(String.valueOf(longitude));
                sessionManager.setAddress(myAddress);
                ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this); // the address is set: no more fixes
                // Clears getCurrentLoc, which onCreate and onRequestPermissionsResult read to
                // decide whether to look up the location again.
                Utility.getCurrentLoc = false;
                Utility.checkOutAId = 0;

                try {
                    // The same festival flag rule as the home tab. The swap is skipped while a
                    // restCLId link holds Constants.deeplink.
                    if (sessionManager.getStringData(sessionManager.isFestivelTheme) != null &&
                            sessionManager.getStringData(sessionManager.isFestivelTheme).equals("0")) {
                        sessionManager.setStringData(sessionManager.isFestivelTheme, "0");
                        callFragment(new FestivalHomeFragment());

                    } else {
                        sessionManager.setStringData(sessionManager.isFestivelTheme, "1");
                        callFragment(new HomeFragment());
                    }

                    Log.d("DialogBankListFragment $ ", "onLocationChanged: Fragment loaded 816");
                } catch (Exception e) {
                    Log.d("DialogBankListFragment $ ", "onLocationChanged: " + e.toString());
                }

                Log.e("test1", "-->" + latitude + "--" + longitude);
                Log.e("test2", "-->" + subLocality + "--" + result.toString());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void getLocationRequest() {
        this.locationRequest = new LocationRequest();
        this.locationRequest.setInterval(10000);
        this.locationRequest.setFastestInterval(3000);
        // Updates come every 10 s, and no faster than every 3 s.
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * paytm_link is cleared right after the start, so payment review opens only once per link.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartCounter(); // back from a menu or a cart, the badge counts the cart as it is now
        Log.i("paytm_link", String.valueOf(Utility.paytm_link));
        if (Utility.paytm_link) {
            startActivity(new Intent(this, PaymentReviewActivity.class));
            Utility.paytm_link = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("OnPause", "---->" + this.mLatitude + "--" + this.mLongitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        Log.i("OnDestroy", "---->" + this.mLatitude + "--" + this.mLongitude);
    }

    /**
     * Home goes on once the user has answered the request made in onCreate, whatever CALL_PHONE's
     * answer. The location results are not read here; getCurrentLocation checks them again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing, and no home
        // fragment is loaded.
        if (requestCode == REQUEST_LOCATION_CODE && grantResults.length > 0) {
            Log.e("Step2", "@@@--" + getIntent().getBooleanExtra("refresh", true) + "--" + Utility.getCurrentLoc);

            if (getIntent().getBooleanExtra("refresh", true) || Utility.getCurrentLoc) {
                Log.e("Step3", "@@@");
                checkCurrentLocation();
            } else {
                bottomNavigation.setSelectedItemId(R.id.menu_home);
                cartCounter();
                Constants.deeplink = false;
                // The else branch reads the dynamic link a second time after clearing deeplink, so
                // a link can be handled twice, once from onCreate and once here.
                getDynamicLinkFromFireBase();
            }
        }
    }


    /**
     * The uid key is added only when the session holds a user, but its value comes from the user
     * field loaded in onCreate. The request goes out as call "4", and callback closes the progress
     * bar shown here.
     */
    private void getexternalcart(String rid) {
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            if (sessionManager.getUserDetails("") != null) {
                jsonObject.put("uid", this.user.getId());
            }
            jsonObject.put("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getexternalcart(body);
        GetResult result = new GetResult();
        result.setMyListener(this);
        result.callForLogin(call, "4");
        Log.d("DialogBankListFragment $ ", "callback: log as 1042");
    }
}
