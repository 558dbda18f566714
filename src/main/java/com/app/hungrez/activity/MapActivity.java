/*
 * Lets the user pick a delivery location by panning a Google map whose camera center is the chosen
 * point, then either stores it as the session address or saves it to the server as a new address.
 * Each time the camera settles, a background GetAddressFromLatLng task reverse-geocodes the center
 * with Geocoder, writes city, state, country, postal code and address lines into the shared
 * addressBundle, and shows them in the society and address labels. The starting position comes
 * from intent extras, saved state or the device's last location, and Places autocomplete or the
 * current-location button can move the camera. The bottom-sheet save posts the form through
 * Retrofit, first fetching a postal code from a web reverse lookup when addressBundle lacks one,
 * and the server reply in callback ends in onBackPressed, which routes by Utility.bcksource.
 * mLatitude and mLongitude, with 0 meaning unknown, plus atype, is_primary and the add* fields are
 * the state these steps share.
 */
package com.app.hungrez.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.app.hungrez.R;
import com.app.hungrez.model.ExtractPincodeModel;
import com.app.hungrez.model.Home;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MapUtility;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import retrofit2.Call;

/**
 * Receives four kinds of callbacks on itself: map readiness, platform LocationManager readings
 * through onLocationChanged, Retrofit results through callback, and polygon and polyline clicks
 * once callApibasedongeocoding registers them.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GetResult.MyListener, GoogleMap.OnPolylineClickListener, GoogleMap.OnPolygonClickListener {
    GoogleMap mMap;
    /**
     * Shared between the geocoding task and the save handler; the keys written are addressline2,
     * fulladdress, city, state, country, postalcode and error. Because putString runs only for
     * non-null parts and the bundle is never reset, a key from an earlier lookup stays when a
     * later address lacks that part.
     */
    Bundle addressBundle;
    /**
     * Loading indicator shown while the map loads and while an address request is in flight;
     * callback closes it.
     */
    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    MyHelper myHelper;
    User user;
    @BindView(R.id.imageMarker)
    ImageView imageMarker;
    @BindView(R.id.locationMarker)
    LinearLayout locationMarker;
    @BindView(R.id.locationMarkertext)
    LinearLayout locationMarkertext;
    @BindView(R.id.btn_location)
    TextView btnLocation;

    @BindView(R.id.pulsator)
    PulsatorLayout pulsator;
    LocationCallback locationCallback;
    LocationRequest locationRequest;
    @BindView(R.id.imgCurrentloc)
    TextView imgCurrentloc;
    private TextView imgSearch;
    // Address
    @BindView(R.id.txt_society)
    TextView txtSociety;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_change)
    TextView txtChange;
    private boolean isZoomingStarted = false;
    String userAddress = "";
    String userPrimaryAdd = "";
    String userSecondaryAdd = "";
    /**
     * These defaults apply only when the activity starts without extras; with extras each one is
     * replaced by getStringExtra, which returns null for a key the caller did not supply. atype
     * and is_primary are later changed by the bottom-sheet chips and radio button.
     */
    String userid = "0", newuser = "user", aid = "0", atype = "Home", hno = "", landmark = "", is_primary = "0";
    private boolean shouldMoveMarker = false;
    /**
     * Coordinates of the point being edited; 0 means not yet known, and several methods test for
     * it before positioning the camera or starting a lookup.
     */
    double mLatitude = 0, mLongitude = 0;
    String appversionName = "";
    String appversionCode = "";
    @BindView(R.id.map_touch_layer)
    FrameLayout frameLayout;
    /**
     * Holds the lookup most recently started through getAddressByGeoCodingLatLng or the
     * fused-location path in onMapReady, so the next getAddressByGeoCodingLatLng call can cancel
     * it; lookups started from the camera idle listener are not recorded here.
     */
    List<AsyncTask> filterTaskList = new ArrayList<>();
    boolean isZooming = false;
    /**
     * Whether a lookup has already applied userPrimaryAdd to the society label; onPause sets it
     * back to false.
     */
    boolean map_clicked = false;
    @BindView(R.id.layoutMap)
    LinearLayout layoutMap;
    /**
     * Request code passed to startActivityForResult for the Places screen and matched again in
     * onActivityResult.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    int count = 0;
    private MarkerOptions place1;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Saved and restored across recreation; onLocationChanged first jumps the camera here before
     * moving it to the chosen point.
     */
    double currentLatitude;
    double currentLongitude;
    private MarkerOptions markerOptions;
    private double strLat;
    private double strLong;
    private int originalHeight;
    /**
     * Snapshot of the submitted form, taken before the request is sent, so callback can build the
     * session MyAddress after the asynchronous reply.
     */
    String addApartment = "", addIsPrimary = "", addLat = "", addLong = "", addHNO = "", addLandmark = "", addAddress = "";
    private static final String BASE_URL = "https://maps.googleapis.com/maps/api/geocode/json?";
    /**
     * Volley queue, replaced by a new one on each getPincodeFromOpenStreetMap call.
     */
    private RequestQueue mRequestQueue;
    private String getPostalCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The progress helper must exist before the loading indicator is shown below and before
        // onMapReady closes it.
        custPrograssbar = new CustPrograssbar();
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The stored user whose id goes out as uid in every address request.
        user = sessionManager.getUserDetails("");
        imgSearch = findViewById(R.id.imgSearch);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map setup continues asynchronously in onMapReady; until that runs, mMap is null.
        mapFragment.getMapAsync(this);
        pulsator.start();
        // Shown while the map loads and closed at the start of onMapReady.
        custPrograssbar.prograssCreate(MapActivity.this);
        addressBundle = new Bundle();

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        Log.i("Stage1", "--->");
        PackageManager pacManager = getPackageManager();
        PackageInfo pacInfo = null;
        // versionName fills the app_version field of each address request; if the package lookup
        // fails, both version strings stay empty.
        try {
            pacInfo = pacManager.getPackageInfo(getPackageName(), 0);
            appversionName = pacInfo.versionName;
            appversionCode = String.valueOf(pacInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One-shot callback: it logs the first location of a result and then unregisters itself
        // from the fused client.
        locationCallback = new LocationCallback() {
            public void onLocationAvailability(LocationAvailability availability) {
                Log.i("Stage2", "--->");
            }

            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    Log.i("Stage3", "--->");
                    return;
                } else {
                    Log.i("Stage4", "--->");
                    Log.e("lat", "-->" + locationResult.getLocations().get(0).getLatitude());
                    Log.e("Lon", "-->" + locationResult.getLocations().get(0).getLongitude());
                    // Removing the callback here keeps it from firing again after the first
                    // result.
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);

                }
            }

        };

        /// Getting latlong
        Log.i("Stage5", "--->");
        Intent intent = getIntent();
        // Extras from the caller override the field defaults; getDoubleExtra returns 0.0 for an
        // absent coordinate, which keeps the unknown marker.
        if (intent != null && intent.getExtras() != null) {
            Log.i("Stage6", "--->");
            hno = getIntent().getStringExtra("hno");
            landmark = getIntent().getStringExtra("landmark");
            userid = getIntent().getStringExtra("userid");
            newuser = getIntent().getStringExtra("newuser");
            aid = getIntent().getStringExtra("aid");
            atype = getIntent().getStringExtra("atype");
            is_primary = getIntent().getStringExtra("is_primary");
            mLatitude = getIntent().getDoubleExtra("lat", 0.0);
            mLongitude = getIntent().getDoubleExtra("long", 0.0);
            userPrimaryAdd = getIntent().getStringExtra("userPrimaryAdd");
            userSecondaryAdd = getIntent().getStringExtra("userSecondaryAdd");
            Log.e("LatLong:-", "-->" + mLatitude + "--" + mLongitude + "----" + is_primary);
        }
        Log.i("Stage7", "--->");

        /// Getting latlong from the saved state
        if (savedInstanceState != null) {
            Log.i("Stage8", "--->");
            mLatitude = savedInstanceState.getDouble("latitude");
            mLongitude = savedInstanceState.getDouble("longitude");
            userAddress = savedInstanceState.getString("userAddress");
            currentLatitude = savedInstanceState.getDouble("currentLatitude");
            currentLongitude = savedInstanceState.getDouble("currentLongitude");
        }
        // Runs only when neither the intent nor saved state gave a latitude: it prepares the
        // request settings and fetches the last location, which sets mLatitude and mLongitude and
        // starts a lookup.
        if (mLatitude == 0) {
            Log.i("Stage9", "--->");
            getLocationRequest();
            showCurrentLocationOnMap();


        }
        // Only animates the camera; the camera idle listener then geocodes the new center.
        imgCurrentloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCurrentLocationOnMapMoveMarker();
            }


        });

        /// Searchplace
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Places must be initialized with the API key before the autocomplete intent is
                // built; the check avoids reinitializing on later taps.
                if (!Places.isInitialized()) {
                    Places.initialize(getApplicationContext(), MapUtility.apiKey);
                }

// Set the fields to specify which types of place data to
// return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

// Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setCountry("IN")
                        .build(MapActivity.this);
                // The returned Place carries only the ID, name, address and coordinates requested,
                // with results limited to the country code IN; onActivityResult reads the name,
                // address and coordinates.
                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When zoomEnabled is false, down, up and pointer events return true without being
        // dispatched, so no view receives them, and moves return false, also without dispatch;
        // when it is true, every event follows normal dispatch.
        if (!zoomEnabled) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP: {
                    return true;
                }
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP: {
                    return true;
                }
                case MotionEvent.ACTION_MOVE:
                    return false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private void getLocationRequest() {
        Log.i("Stage10", "--->");
        // Only configures the request: updates every 10 seconds, at most every 3 seconds, at high
        // accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Sets map options and closes the loading progress, then wires the camera listeners that
        // drive geocoding. Finally it positions the camera from the best cached location or,
        // failing that, a fresh network or fused location.
        Log.i("Stage11", "--->");
        mMap = googleMap;
        mMap.clear();
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        if (mMap.isIndoorEnabled())
            mMap.setIndoorEnabled(false);
        custPrograssbar.closePrograssBar();

        // Without either location permission the method stops here, so no camera listeners are
        // registered and the camera is not positioned.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Removes markers and shapes on every camera frame, so the marker added in
        // onLocationChanged disappears as soon as the map moves.
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {

            @Override
            public void onCameraMove() {
                Log.i("Stage12", "--->");
                mMap.clear();
            }


        });

        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                Log.i("Stage13", "--->");
                Log.i("CameMoveStarted", "-->");
            }
        });
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Only user gestures set isZooming; moves caused by moveCamera or animateCamera
                // report other reasons.
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {

                    isZooming = true;

                }
            }
        });
        // The location and search buttons stay hidden until the map's tiles have loaded.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.e("TAG", mMap.getCameraPosition().target.toString());

                btnLocation.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);

            }
        });
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.i("MapMoved", "-->");
                // Disabling scroll during rotate or zoom keeps a pinch centered, so zooming does
                // not shift the point that gets geocoded.
                mMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(false);
                LatLng latLong = mMap.getCameraPosition().target;
                Log.e("cc", "curr " + latLong);
                // A center with exactly 0 latitude or 0 longitude is treated as no position, for
                // example the default camera before any move.
                if (latLong != null && latLong.latitude != 0 && latLong.longitude != 0) {
                    mMap.clear();

                    new GetAddressFromLatLng().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, latLong.latitude, latLong.longitude);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    LocationManager locationManager = (LocationManager) MapActivity.this.getSystemService(Context.LOCATION_SERVICE);
                    locationManager.getCurrentLocation(LocationManager.NETWORK_PROVIDER, null, getMainExecutor(), location -> {
                        // no fix may be available, in which case the location is null
                        if (location != null) {
                            Log.e("cc", "currLong: " + location.getLongitude());
                            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            new GetAddressFromLatLng().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentLatLng.latitude, currentLatLng.longitude);
                        }
                    });
                }
            }

        });


        Log.i("Stage15a", "--->");
        // getBestProvider with an empty Criteria and enabledOnly set returns an enabled provider
        // or null, and getLastKnownLocation gives that provider's cached reading, which may be
        // null or old.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(new Criteria(), true);
        Location location = provider == null ? null : locationManager.getLastKnownLocation(provider); // null: location is off
        // A missing cached location, or one with a 0 coordinate, needs a fresh one; otherwise the
        // cached location goes straight to onLocationChanged.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                locationManager.getCurrentLocation(LocationManager.NETWORK_PROVIDER, null, getMainExecutor(), location1 -> {
                    // no fix may be available, in which case the location is null
                    if (location1 != null) {
                        Log.e("cc", "currLong: " + location1.getLongitude());
                        Log.i("Stage15c", "--->");
                        onLocationChanged(location1);
                    }
                });
                // On API 30 this also registers for updates every 20000 ms with a 0 m minimum
                // distance, while a provider is on. The first update goes through onLocationChanged,
                // which removes them.
                if (provider != null) {
                    locationManager.requestLocationUpdates(provider, 20000, 0, this);
                }
            } else {
                // On API levels other than 30 the fused client's last location is used;
                // coordinates already known from the intent or saved state overwrite it before
                // positioning, so the camera opens on the address being edited.
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location1 -> {
                    // Got last known location. In some rare situations this can be null.
                    if (location1 != null) {
                        mMap.clear();
                        Log.i("Stage15d", "--->");
                        if (mLatitude != 0) {
                            Log.i("Stage15da", "--->" + mLatitude + "--" + mLongitude);
                            location1.setLongitude(mLongitude);
                            location1.setLatitude(mLatitude);
                        } else {
                            Log.i("Stage15db", "--->" + mLatitude + "--" + mLongitude);
                            mLatitude = location1.getLatitude();
                            mLongitude = location1.getLongitude();
                        }
                        Log.i("Stage15d", "--->");
                        onLocationChanged(location1);
                        // Starts a lookup for the resolved coordinates and records it so the next
                        // getAddressByGeoCodingLatLng call can cancel it.
                        filterTaskList.clear();
                        GetAddressFromLatLng getAddressFromLatLng = new GetAddressFromLatLng();
                        filterTaskList.add(getAddressFromLatLng);
                        getAddressFromLatLng.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mLatitude, mLongitude);
                    } else {
                        // With no location at all, asks through Utility.enableLoc for location to
                        // be switched on and tells the user.
                        Utility.enableLoc(this);
                        Log.i("Stage15e", "--->");
                        Toast.makeText(this, "Location not Available", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Log.i("Stage15b", "--->");
            onLocationChanged(location);
        }

    }

    private boolean zoomEnabled = true;
    private float previousZoomLevel = 12.0f;

    @Override
    public void onLocationChanged(Location location) {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this); // one fix is enough
        double unicLatitude, unicLongitude;
        LatLng latLng;
        Log.i("Stage15", "--->");
        // Stored coordinates win over the reading; location is read only when mLatitude or
        // mLongitude is 0, which lets onActivityResult pass null after setting both from a place.
        if (mLatitude != 0 && mLongitude != 0) {
            Log.i("Stage16", "--->" + mLatitude + "--" + mLongitude);
            unicLatitude = mLatitude;
            unicLongitude = mLongitude;
        } else {
            Log.i("Stage17", "--->");
            unicLatitude = location.getLatitude();
            unicLongitude = location.getLongitude();
        }
        Log.i("Stage18", "--->");
        Log.e("test", "-->");
        latLng = new LatLng(unicLatitude, unicLongitude);

        // Jumps to currentLatitude and currentLongitude first; when permission is held, the move
        // to latLng below replaces this view.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 18));

        // setMyLocationEnabled needs a location permission; without one the method returns right
        // after the first camera jump.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The camera lands on the point at zoom 18 at once, and animateCamera then re-applies zoom
        // 18 over 2000 ms; when the camera stops, the idle listener geocodes the center.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f), 2000, null);

        // This marker lasts only until the next camera move, whose listener clears the map.
        markerOptions = new MarkerOptions().position(latLng).title("Marker Title").snippet("Marker Snippet");
        mMap.addMarker(markerOptions);
    }

    @OnClick({R.id.btn_location, R.id.img_back, R.id.txt_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                // A logged-in user adding a new address (Utility.newAddress equal to 1) gets the
                // bottom-sheet form; anyone else gets the camera center and labels stored as the
                // session address and is sent to HomeActivity.
                if (sessionManager.getBooleanData(SessionManager.login) && Utility.newAddress == 1) {
                    bottonAddressadd();
                } else {
                    // The camera center, not mLatitude, is stored, so the saved point matches what
                    // the user sees under the pin; the intro and changeAddress flags are set
                    // before this screen closes.
                    LatLng centerLatLng = mMap.getCameraPosition().target;
                    MyAddress myAddress = new MyAddress();
                    myAddress.setLandmark(txtSociety.getText().toString());
                    myAddress.setAddress(txtAddress.getText().toString());
                    myAddress.setLatMap(String.valueOf(centerLatLng.latitude));
                    myAddress.setLongMap(String.valueOf(centerLatLng.longitude));
                    sessionManager.setAddress(myAddress);
                    sessionManager.setBooleanData(SessionManager.intro, true);
                    Utility.changeAddress = true;
                    startActivity(new Intent(MapActivity.this, HomeActivity.class).putExtra("refresh", false));
                    finish();
                }
                break;
            case R.id.img_back:
                // Goes through this class's onBackPressed, which opens a screen based on
                // Utility.bcksource before finishing.
                MapActivity.this.onBackPressed();
                break;
            case R.id.txt_change:
                // Closes without saving or routing.
                finish();
                break;
        }
    }

    public void bottonAddressadd() {
        // The center is captured once, when the sheet opens; the saved coordinates are these even
        // if the map moves behind the sheet.
        final LatLng centerLatLng = mMap.getCameraPosition().target;
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        final View rootView = getLayoutInflater().inflate(R.layout.address_add, null);
        dialog.setContentView(rootView);

        // Expanding in onShow, posted to the main looper, runs once the sheet's
        // design_bottom_sheet frame exists, so the form opens fully instead of half-expanded.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {

                        BottomSheetDialog d = (BottomSheetDialog) dialog;
                        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                };
                handler.postDelayed(r, 0);
            }
        });
        TextView txt_society = rootView.findViewById(R.id.txt_society);
        TextView txt_fullaadress = rootView.findViewById(R.id.txt_fullaadress);
        TextView txt_address = rootView.findViewById(R.id.txt_address);
        EditText ed_flat = rootView.findViewById(R.id.ed_flat);
        EditText ed_aparment = rootView.findViewById(R.id.ed_aparment);
        TextView txt_home = rootView.findViewById(R.id.txt_home);
        TextView txt_office = rootView.findViewById(R.id.txt_office);
        TextView txt_ather = rootView.findViewById(R.id.txt_ather);
        TextView btn_location = rootView.findViewById(R.id.btn_location);
        RadioButton rb_default_address = rootView.findViewById(R.id.rb_default_address);
        View dummy_view = rootView.findViewById(R.id.dummy_view);
        // Focus starts on the house field.
        ed_flat.requestFocus();
        ed_flat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch adds a layout listener that compares the visible window frame with
                // the root view's height to detect the on-screen keyboard.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        rootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = rootView.getRootView().getHeight() - r.bottom;
                        // A gap above 15% of the root height counts as a keyboard and shows
                        // dummy_view as spacing. Example: root 2000 px and visible bottom 1100 px
                        // give a difference of 900, above 300, so the spacer shows.
                        if (heightDiff > rootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                            dummy_view.setVisibility(View.VISIBLE);

                        } else {
                            dummy_view.setVisibility(View.GONE);

                        }
                    }
                });
                // Returning false leaves the touch to the EditText so it still takes focus and
                // places the cursor.
                return false;
            }

        });
        ed_flat.setOnKeyListener((v, keyCode, event) -> {
            // Tab on the house field moves focus to the apartment field and consumes the key.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_TAB)) {
                ed_aparment.requestFocus();
                return true;
            }
            return false;
        });
        ed_aparment.setOnKeyListener((v, keyCode, event) -> {
            // Tab on the apartment field is consumed so focus does not leave the form.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_TAB)) {
                return true;
            }
            return false;
        });


        // The form starts with the labels from the last lookup; the full-address text is what gets
        // saved.
        txt_society.setText(txtSociety.getText().toString());
        txt_fullaadress.setText(txtAddress.getText().toString());
        // An address that is already primary cannot be unset here, so the default toggle is
        // hidden.
        if (is_primary.equalsIgnoreCase("1")) {
            rb_default_address.setVisibility(View.GONE);
        } else {
            rb_default_address.setVisibility(View.VISIBLE);
        }

        if (atype.equalsIgnoreCase("Home")) {
            txt_home.performClick();
        } else if (atype.equalsIgnoreCase("Office")) {
            txt_office.performClick();
        } else if (atype.equalsIgnoreCase("Other")) {
            txt_office.performClick();
        }


        // Each chip highlights itself, resets the other two, and writes atype, which the save
        // handler and callback read.
        txt_home.setOnClickListener(view -> {
            txt_home.setBackground(getResources().getDrawable(R.drawable.rounded_button));
            txt_office.setBackground(getResources().getDrawable(R.drawable.box));
            txt_ather.setBackground(getResources().getDrawable(R.drawable.box));

            txt_ather.setTextColor(getResources().getColor(R.color.black));
            txt_office.setTextColor(getResources().getColor(R.color.black));
            txt_home.setTextColor(getResources().getColor(R.color.white));
            atype = "Home";
            dummy_view.setVisibility(View.GONE);


        });


        txt_office.setOnClickListener(view -> {
            txt_office.setBackground(getResources().getDrawable(R.drawable.rounded_button));
            txt_ather.setBackground(getResources().getDrawable(R.drawable.box));
            txt_home.setBackground(getResources().getDrawable(R.drawable.box));

            txt_ather.setTextColor(getResources().getColor(R.color.black));
            txt_home.setTextColor(getResources().getColor(R.color.black));
            txt_office.setTextColor(getResources().getColor(R.color.white));
            atype = "Office";
            dummy_view.setVisibility(View.GONE);

        });
        txt_ather.setOnClickListener(view -> {
            txt_ather.setBackground(getResources().getDrawable(R.drawable.rounded_button));
            txt_home.setBackground(getResources().getDrawable(R.drawable.box));
            txt_office.setBackground(getResources().getDrawable(R.drawable.box));
            txt_home.setTextColor(getResources().getColor(R.color.black));
            txt_office.setTextColor(getResources().getColor(R.color.black));
            txt_ather.setTextColor(getResources().getColor(R.color.white));
            atype = "Other";
            dummy_view.setVisibility(View.GONE);

        });

        // isSelected serves as the toggle's own state: the first tap sets is_primary to "1", the
        // next tap back to "0".
        rb_default_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!rb_default_address.isSelected()) {
                    rb_default_address.setChecked(true);
                    rb_default_address.setSelected(true);
                    is_primary = "1";
                } else {
                    rb_default_address.setChecked(false);
                    rb_default_address.setSelected(false);
                    is_primary = "0";
                }
            }
        });
        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // House and apartment are required; setError marks the first empty field and
                // nothing is sent.
                if (TextUtils.isEmpty(ed_flat.getText().toString())) {
                    ed_flat.setError("Enter House");
                } else if (TextUtils.isEmpty(ed_aparment.getText().toString())) {
                    ed_aparment.setError("Enter Apartment or Building or Landmark");
                } else {
                    if (TextUtils.isEmpty(atype)) {
                        atype = "Home";
                    }
                    // A postal code from the device geocoder that is neither empty nor "0" lets
                    // the request go out at once, with city, state and country from addressBundle;
                    // otherwise the postal code and region come from a web reverse lookup first.
                    if (addressBundle.getString("postalcode") != null && !addressBundle.getString("postalcode").equalsIgnoreCase("") && !addressBundle.getString("postalcode").equalsIgnoreCase("0")) {
                        custPrograssbar.prograssCreate(MapActivity.this);
                        JSONObject jsonObject = new JSONObject();
                        try {

                            addAddress = txt_fullaadress.getText().toString();
                            addHNO = ed_flat.getText().toString();
                            addApartment = ed_aparment.getText().toString();
                            // Landmark and apartment both take the apartment field's text.
                            addLandmark = ed_aparment.getText().toString();
                            addIsPrimary = is_primary;
                            addLat = String.valueOf(centerLatLng.latitude);
                            addLong = String.valueOf(centerLatLng.longitude);

                            // Besides the address, the request carries device type, app version,
                            // brand and model, and the OS value from Utility.getAndroidOS.
                            String androidOS = String.valueOf(Utility.getAndroidOS());

                            jsonObject.put("uid", user.getId());
                            jsonObject.put("address", addAddress);
                            jsonObject.put("houseno", addHNO);
                            jsonObject.put("apartment", addApartment);
                            jsonObject.put("type", atype);
                            jsonObject.put("lat_map", centerLatLng.latitude);
                            jsonObject.put("long_map", centerLatLng.longitude);
                            jsonObject.put("aid", aid);
                            jsonObject.put("is_primary", addIsPrimary);
                            jsonObject.put("city", addressBundle.getString("city"));
                            jsonObject.put("state", addressBundle.getString("state"));
                            jsonObject.put("country", addressBundle.getString("country"));
                            jsonObject.put("pincode", addressBundle.getString("postalcode"));
                            jsonObject.put("device_type", "Android");
                            jsonObject.put("app_version", appversionName);
                            jsonObject.put("device_name", Build.BRAND + " " + Build.MODEL);
                            jsonObject.put("device_os", androidOS);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("JsonAddressMap", "" + jsonObject.toString());

                        // Posted as a JSON body through Retrofit; call number "1" selects the
                        // branch in callback, which also closes the progress shown above.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        Call<JsonObject> call = APIClient.getInterface().addressAdd(body);
                        GetResult getResult = new GetResult();
                        getResult.setMyListener(MapActivity.this);
                        getResult.callForLogin(call, "1");
                    } else {
                        // The add* fields are set before the asynchronous lookup because its
                        // response listener builds the request from them.
                        addAddress = txt_fullaadress.getText().toString();
                        addHNO = ed_flat.getText().toString();
                        addApartment = ed_aparment.getText().toString();
                        addLandmark = ed_aparment.getText().toString();
                        getPincodeFromOpenStreetMap(centerLatLng.latitude, centerLatLng.longitude);
                    }


                }


            }
        });
        dialog.show();
    }

    // The "Other" chip's click (the lambda that MapAddressClickListener stands for).
    public void onOtherTypeClick(TextView txt_ather, TextView txt_home, TextView txt_office, View dummy_view, View view) {
        // Makes the same change as the txt_ather listener in bottonAddressadd: Other is
        // highlighted, Home and Office are reset, atype becomes "Other" and the spacer is hidden.
        txt_ather.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        txt_home.setBackground(getResources().getDrawable(R.drawable.box));
        txt_office.setBackground(getResources().getDrawable(R.drawable.box));
        txt_home.setTextColor(getResources().getColor(R.color.black));
        txt_office.setTextColor(getResources().getColor(R.color.black));
        txt_ather.setTextColor(getResources().getColor(R.color.white));
        atype = "Other";
        dummy_view.setVisibility(View.GONE);
    }

    void getPincodeFromOpenStreetMap(Double currentLatitude, Double currentLongitude) {
        Log.d("DialogBankListFragment $ ", "getPincodeFromOpenStreetMap: getPincodeFromOpenStreetMap");
        // Each call creates a new Volley queue; the GET goes to the reverse path under the base
        // URL taken from the system property hungrez.geocode.url, or its default. Example:
        // latitude 12.5 and longitude 77.25 append reverse?lat=12.5&lon=77.25 to that base.
        mRequestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                System.getProperty("hungrez.geocode.url", "https://geocode.maps.co/") + "reverse?lat=" + currentLatitude + "&lon=" + currentLongitude, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Gson maps the reply into ExtractPincodeModel; the postcode, town, state and
                // county of its address become pincode, city, state and country in the request.
                ExtractPincodeModel mDataStructure = new Gson().fromJson(response.toString(), ExtractPincodeModel.class);
                getPostalCode = mDataStructure.getAddress().getPostcode();
                // Progress is shown only once a reply arrives; callback closes it.
                custPrograssbar.prograssCreate(MapActivity.this);
                JSONObject jsonObject = new JSONObject();
                try {

                    // Coordinates come from the arguments, which bottonAddressadd passes from the
                    // camera center it captured when the sheet opened.
                    addIsPrimary = is_primary;
                    addLat = String.valueOf(currentLatitude);
                    addLong = String.valueOf(currentLongitude);

                    String androidOS = String.valueOf(Utility.getAndroidOS());

                    jsonObject.put("uid", user.getId());
                    jsonObject.put("address", addAddress);
                    jsonObject.put("houseno", addHNO);
                    jsonObject.put("apartment", addApartment);
                    jsonObject.put("type", atype);
                    jsonObject.put("lat_map", currentLatitude);
                    jsonObject.put("long_map", currentLongitude);
                    jsonObject.put("aid", aid);
                    jsonObject.put("is_primary", addIsPrimary);
                    jsonObject.put("city", mDataStructure.getAddress().getTown());
                    jsonObject.put("state", mDataStructure.getAddress().getState());
                    jsonObject.put("country", mDataStructure.getAddress().getCounty());
                    jsonObject.put("pincode", getPostalCode);
                    jsonObject.put("device_type", "Android");
                    jsonObject.put("app_version", appversionName);
                    jsonObject.put("device_name", Build.BRAND + " " + Build.MODEL);
                    jsonObject.put("device_os", androidOS);
                    Log.d("DialogBankListFragment $ ", "onResponse: " + jsonObject.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("JsonAddressMap", "" + jsonObject.toString());

                // Same request and call number as the direct path in bottonAddressadd, so callback
                // handles both alike.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                Call<JsonObject> call = APIClient.getInterface().addressAdd(body);
                GetResult getResult = new GetResult();
                getResult.setMyListener(MapActivity.this);
                getResult.callForLogin(call, "1");
            }
        }, new Response.ErrorListener() {
            // A failed lookup sends nothing and shows no message; the sheet stays open for another
            // try.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mRequestQueue.add(jsonObjectRequest);
    }


    @Override
    public void callback(JsonObject result, String callNo) {
        // Closes the progress bar whichever call returns; any exception while parsing is swallowed
        // and the screen stays as it is.
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                Home home = new Gson().fromJson(result.toString(), Home.class);
                // A result of "true" means the address was saved. When Utility.checkOutAddress is
                // set, the new address id goes into Utility.checkOutAId and a MyAddress built from
                // the add* snapshot becomes the session address; either way onBackPressed then
                // routes away.
                if (home.getResult().equalsIgnoreCase("true")) {

                    if (Utility.checkOutAddress) {
                        Utility.checkOutAId = home.getAid();
                        MyAddress myAddress = new MyAddress();
                        myAddress.setType(atype);
                        myAddress.setHno(addHNO);
                        myAddress.setLandmark(addLandmark);
                        myAddress.setAddress(addAddress);
                        myAddress.setLatMap(addLat);
                        myAddress.setLongMap(addLong);
                        myAddress.setIsPrimary(addIsPrimary);
                        myAddress.setUid(userid);
                        myAddress.setId("" + home.getAid());
                        sessionManager.setAddress(myAddress);

                    }
                    MapActivity.this.onBackPressed();
                } else {
                    // Any other result shows the server's ResponseMsg.
                    Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {

        }
    }

    private void showCurrentLocationOnMapMoveMarker() {
        // When permissions are missing, this call only requests them and does nothing more. With a
        // location, only the camera animates, over 500 ms; the idle listener then geocodes the new
        // center.
        if (checkAndRequestPermissions()) {

            Task locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        mMap.clear();
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        LatLng latLng = new LatLng(mLatitude, mLongitude);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18), 500, null);
                    } else {
                        Utility.enableLoc(MapActivity.this);
                        Toast.makeText(MapActivity.this, "Location not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            locationResult.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("eror-->", "" + e.toString());
                    Toast.makeText(MapActivity.this, "Location Not Availabe", Toast.LENGTH_SHORT).show();
                }
            });


        }
    }

    private void showCurrentLocationOnMap() {
        if (checkAndRequestPermissions()) {

            // Unlike showCurrentLocationOnMapMoveMarker, this stores the location and geocodes it
            // directly without moving the camera.
            Task locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        mMap.clear();
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        getAddressByGeoCodingLatLng();
                    } else {
                        Utility.enableLoc(MapActivity.this);
                        Toast.makeText(MapActivity.this, "Location not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            locationResult.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("eror-->", "" + e.toString());
                    Toast.makeText(MapActivity.this, "Location Not Availabe", Toast.LENGTH_SHORT).show();
                }
            });


        }
    }

    private boolean checkAndRequestPermissions() {
        // Each missing permission is requested under code 2; for example, fine denied with coarse
        // granted asks only for fine and returns false. The result is true only when both are
        // granted.
        int permissionlocation = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionlocationCoarse = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionlocation != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionlocationCoarse != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[0]), 2);
            return false;
        }
        return true;
    }


    public static boolean isAlphaNumeric(String s) {
        // Accepts ASCII letters and digits only, and the * also accepts the empty string: "" gives
        // true, "Flat 4" gives false because of the space, and null gives false.
        String pattern = "^[a-zA-Z0-9]*$";
        return s != null && s.matches(pattern);
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAddressFromLatLng extends AsyncTask<Double, Void, Bundle> {
        Double latitude, longitude;

        @Override
        protected void onPreExecute() {
            Log.i("Stage23", "--->");
            super.onPreExecute();
            // Progress is shown before the lookup; onPostExecute hides it when the labels are
            // written.
            Utility.showProgress(MapActivity.this);
            Log.i("Stage24", "--->");

        }

        @Override
        protected Bundle doInBackground(Double... latLong) {
            try {
                Log.i("Stage25", "--->");
                Log.i("LatLong", latLong[0].toString() + "--" + latLong[1].toString());
                Utility.hideProgress();
                latitude = latLong[0];
                longitude = latLong[1];

                // Geocoder uses the device locale and asks for at most one match; getFromLocation
                // may block on the network and throws IOException when the service fails.
                Geocoder geocoder = new Geocoder(MapActivity.this, Locale.getDefault());
                StringBuilder address_str = new StringBuilder();

                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                if (addresses != null && addresses.size() > 0) {
                    try {
                        // addressline2 starts as the sub-locality, or the feature name when there
                        // is none; the segment scan below can replace it.
                        String part = addresses.get(0).getSubLocality();
                        Log.i("Location", "" + part);
                        if (part != null) {

                            addressBundle.putString("addressline2", part);

                        } else {
                            part = addresses.get(0).getFeatureName();
                            addressBundle.putString("addressline2", part);
                        }
                        // fulladdress joins the address line, locality, admin area, country and
                        // postal code, each followed by a space and skipped when null. Example:
                        // line "4 Park St, Ward B", locality "Town", no admin area, country
                        // "Land", postal code "X1" gives "4 Park St, Ward B Town Land X1 ".
                        part = addresses.get(0).getAddressLine(0);
                        if (part != null) {
                            address_str.append(part);
                            address_str.append(" ");
                        }
                        part = addresses.get(0).getLocality();
                        Log.i("Location2", "" + part);
                        if (part != null) {

                            addressBundle.putString("city", part);

                            address_str.append(part);
                            address_str.append(" ");
                        }

                        part = addresses.get(0).getAdminArea();
                        Log.i("Location3", "" + part);
                        if (part != null) {

                            addressBundle.putString("state", part);

                            address_str.append(part);
                            address_str.append(" ");
                        }

                        part = addresses.get(0).getCountryName();
                        Log.i("Location4", "" + part);
                        if (part != null) {
                            addressBundle.putString("country", part);
                            address_str.append(part);
                            address_str.append(" ");
                        }
                        part = addresses.get(0).getPostalCode();
                        Log.i("Location5", "" + part);
                        if (part != null) {

                            addressBundle.putString("postalcode", part);
                            address_str.append(part);
                            address_str.append(" ");
                        }
                        addressBundle.putString("fulladdress", address_str.toString());
                        String addressLine = addresses.get(0).getAddressLine(0);
                        Log.i("Location1", addressLine);


                        // Pick a society, apartment, housing or building part of the address line as the second line
                        List<String> segments = Arrays.asList(addressLine.split(","));
                        if (segments != null && segments.size() > 0) {
                            int segmentCount = segments.size();
                            boolean check = false;
                            int i = 0;
                            for (i = 0; i < segmentCount; ) {
                                // Because && binds tighter than ||, the !check and digit tests
                                // guard only the Society match; any segment containing "
                                // Apartment", " Housing" or " Building" sets addressline2, and a
                                // later such segment replaces an earlier one.
                                if (!check && !Character.isDigit(segments.get(0).charAt(i)) && segments.get(i).contains(" Society") || segments.get(i).contains(" Apartment") || segments.get(i).contains(" Housing") || segments.get(i).contains(" Building")) {
                                    part = segments.get(i);
                                    check = true;
                                    addressBundle.putString("addressline2", part);
                                } else if (!check && !checkastring(segments.get(1), segments.get(1).length()) && !isAlphaNumeric(segments.get(1))) {
                                    part = segments.get(1);
                                    addressBundle.putString("addressline2", part);
                                }
                                i++;
                            }
                        }

                        Log.i("Location6", address_str.toString());
                        return addressBundle;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The error path returns the partly filled bundle rather than null.
                        addressBundle.putBoolean("error", true);
                        return addressBundle;
                    }
                } else {

                    // No match returns null; onPostExecute's first read then throws inside its
                    // try, so the labels keep their previous text.
                    return null;
                }

            } catch (IOException e) {
                // An IOException from the geocoder flags error and returns the bundle as it
                // stands.
                e.printStackTrace();
                addressBundle.putBoolean("error", true);
                return addressBundle;
            }
        }


        @Override
        protected void onPostExecute(Bundle address) {
            super.onPostExecute(address);
            Log.i("Stage26", "--->" + userPrimaryAdd + "--" + userSecondaryAdd + "--" + map_clicked);
            try {
                String fullAddress = address.getString("fulladdress");
                String addressLine2 = address.getString("addressline2");
                Log.i("Stage27", "" + userPrimaryAdd + "--" + map_clicked);
                // The first lookup after a start or search shows the place name from
                // userPrimaryAdd instead of the geocoded line, then clears it and sets
                // map_clicked, so later camera moves show geocoded text. Example: userPrimaryAdd
                // "Cafe" and fullAddress "A B C" give the society label "Cafe", and since
                // map_clicked is now true, the address label "A B C".
                if (userPrimaryAdd != null && !userPrimaryAdd.isEmpty() && map_clicked == false) {
                    txtSociety.setText(userPrimaryAdd);
                    userPrimaryAdd = null;
                    map_clicked = true;
                } else {
                    if (addressLine2 != null) {
                        txtSociety.setText(addressLine2);
                    }
                }

                if (fullAddress != null) {
                    // userSecondaryAdd replaces the geocoded address only while map_clicked is
                    // false, which after the branch above means userPrimaryAdd was empty.
                    if (userSecondaryAdd != null && !userSecondaryAdd.isEmpty() && map_clicked == false) {
                        txtAddress.setText("" + userSecondaryAdd);
                    } else {
                        txtAddress.setText("" + fullAddress);
                    }
                } else {

                    // Without a full address the label falls back to userSecondaryAdd.
                    txtAddress.setText("" + userSecondaryAdd);
                }
                // Hides the progress shown in onPreExecute.
                Utility.hideProgress();

            } catch (Exception e) {

            }
        }


    }


    @Override
    public void onPolygonClick(Polygon polygon) {
        // Flip the values of the red, green, and blue components of the polygon's color.
        int color = polygon.getStrokeColor() ^ 0x00ffffff;
        // XOR with 0x00ffffff inverts red, green and blue and keeps alpha: 0xffF57F17 becomes
        // 0xff0A80E8.
        polygon.setStrokeColor(color);
        color = polygon.getFillColor() ^ 0x00ffffff;
        polygon.setFillColor(color);
        // toString is called on the tag, so each clickable polygon needs a tag set when it is
        // added.
        Toast.makeText(this, "Area type " + polygon.getTag().toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPolylineClick(Polyline polyline) {
// Flip from solid stroke to dotted stroke pattern.
        if ((polyline.getPattern() == null) || (!polyline.getPattern().contains(DOT))) {
            // Each click toggles between the gap-then-dot pattern and a solid stroke; the tag is
            // read the same way as for polygons.
            polyline.setPattern(PATTERN_POLYLINE_DOTTED);
        } else {
            // The default pattern is a solid stroke.
            polyline.setPattern(null);
        }
        Toast.makeText(this, "Route type " + polyline.getTag().toString(), Toast.LENGTH_SHORT).show();

    }


    private static final int COLOR_DARK_ORANGE_ARGB = 0xffF57F17;
    private static final int COLOR_LIGHT_ORANGE_ARGB = 0xffF9A825;
    private static final int COLOR_DARK_GREEN_ARGB = 0xff388E3C;
    private static final int COLOR_LIGHT_GREEN_ARGB = 0xff81C784;

    private static final int COLOR_BLACK_ARGB = 0xff000000;
    private static final int POLYLINE_STROKE_WIDTH_PX = 12;
    private static final int COLOR_WHITE_ARGB = 0xffffffff;
    private static final int POLYGON_STROKE_WIDTH_PX = 8;
    private static final int PATTERN_DASH_LENGTH_PX = 20;

    // Returns whether the last of the first len characters is a digit.
    private static boolean checkastring(String s, int len) {
        // Each pass overwrites the flag, so only the character at len - 1 decides: "4B" with len 2
        // gives false, "B4" gives true, len 0 gives false, and a len past the string's end throws.
        boolean isLetter = false;
        for (int i = 0; i < len; i++) {
            isLetter = Character.isDigit(s.charAt(i));
        }
        return isLetter;
    }


    private static final int PATTERN_GAP_LENGTH_PX = 20;
    /**
     * Static fields initialize in textual order, so DOT and GAP must stay above the pattern lists
     * that include them, or those lists would hold null.
     */
    private static final PatternItem DOT = new Dot();
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);

    // Create a stroke pattern of a gap followed by a dot.
    private static final List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP, DOT);

    // Create a stroke pattern of a dot, a gap, a dash and a gap.
    private static final List<PatternItem> PATTERN_POLYGON_BETA = Arrays.asList(DOT, GAP, new Dash(PATTERN_DASH_LENGTH_PX), GAP);

    // Create a stroke pattern of a gap followed by a dash.
    private static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                //Get Place tag from intent at here
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.i("AddDivya", place.toString());
                // The place name and address become userPrimaryAdd and userSecondaryAdd for the
                // next lookup's labels, and its coordinates become the edited point.
                userPrimaryAdd = place.getName();
                userSecondaryAdd = place.getAddress();
                userAddress = place.getAddress();
                mLatitude = place.getLatLng().latitude;
                mLongitude = place.getLatLng().longitude;
                mMap.clear();
                isZooming = true;
                // onLocationChanged reads the null location only when mLatitude or mLongitude is
                // 0, and both were just set from the place; a lookup for those coordinates then
                // starts.
                onLocationChanged((Location) null);
                getAddressByGeoCodingLatLng();

            } else if (resultCode == Autocomplete.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    private void getAddressByGeoCodingLatLng() {
        Log.i("Stage19", "--->");
        // Skips when either coordinate is 0. Earlier lookups are cancelled with cancel(true), so
        // their onPostExecute does not run and an older, slower lookup cannot overwrite labels set
        // by the newer one.
        if (mLatitude != 0 && mLongitude != 0) {
            Log.i("Stage20", "--->");
            // A progress popup still showing from an earlier task is hidden first.
            if (Utility.popupWindow != null && Utility.popupWindow.isShowing()) {
                Utility.hideProgress();
            }
            Log.d("TAG", "getAddressByGeoCodingLatLng: START");
            for (AsyncTask task : filterTaskList) {
                Log.i("Stage21", "--->");
                task.cancel(true);
            }

            Log.i("Stage22", "--->");
            filterTaskList.clear();
            GetAddressFromLatLng getAddressFromLatLng = new GetAddressFromLatLng();
            filterTaskList.add(getAddressFromLatLng);
            getAddressFromLatLng.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mLatitude, mLongitude);
        }
    }

    private void callApibasedongeocoding() {
        // Fits the camera to a fixed bounding box with no padding, then fills that box with a red
        // polygon whose five points trace its corners and close on the first. It also registers
        // this activity for polygon and polyline clicks.
        LatLng northeast = new LatLng(18.5675, 73.9143);
        LatLng southwest = new LatLng(18.5470, 73.9026);
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        // Instantiates a new Polygon object and adds points to define a rectangle
        PolygonOptions rectOptions = new PolygonOptions()
                .add(new LatLng(northeast.latitude, northeast.longitude))
                .add(new LatLng(northeast.latitude, southwest.longitude))
                .add(new LatLng(southwest.latitude, southwest.longitude))
                .add(new LatLng(southwest.latitude, northeast.longitude))
                .add(new LatLng(northeast.latitude, northeast.longitude));
        rectOptions.fillColor(Color.RED);
        mMap.addPolygon(rectOptions);
        mMap.setOnPolylineClickListener(this);
        mMap.setOnPolygonClickListener(this);
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; a mLatitude of 0 after restore makes
        // onCreate request a fresh location.
        outState.putDouble("latitude", mLatitude);
        outState.putDouble("longitude", mLongitude);
        outState.putString("userAddress", userAddress);
        outState.putDouble("currentLatitude", currentLatitude);
        outState.putDouble("currentLongitude", currentLongitude);
    }

    @Override
    protected void onDestroy() {
        // Also unregisters the LocationManager updates requested on API 30 in onMapReady, in case
        // no reading ever arrived to remove them.
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the next lookup after returning apply a pending userPrimaryAdd again.
        map_clicked = false;
        Log.i("MapMoved", "OnPause--");

    }


    @Override
    public void onBackPressed() {

        // Picks the screen to reopen from Utility.bcksource: address list, one of two cart
        // screens, or delivery location; any other value only finishes.
        if (Utility.bcksource.equalsIgnoreCase("address_list")) {
            startActivity(new Intent(this, AddressListActivity.class));
        } else if (Utility.bcksource.equalsIgnoreCase("cart")) {
            myHelper=new MyHelper(MapActivity.this);
            // For the cart, a first item whose rid is "830" selects MahaPrasadCartActivity and any
            // other rid selects CartActivity; an empty cart opens no screen.
            List<MenuitemDataItem> itemDataItems =myHelper.getCData();
            if (itemDataItems != null && itemDataItems.size()>0) {
                if (itemDataItems.get(0).getRid().equals("830")) {
                    startActivity(new Intent(this, MahaPrasadCartActivity.class));
                } else {
                    startActivity(new Intent(this, CartActivity.class));
                }
            }

        } else if (Utility.bcksource.equalsIgnoreCase("delivery_loc")) {
            startActivity(new Intent(this, DeliveryLocationActivity.class));
        }
        // finish runs on every path instead of super.onBackPressed, so this screen always closes
        // after routing.
        finish();
    }
}
