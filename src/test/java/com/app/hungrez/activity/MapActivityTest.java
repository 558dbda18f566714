/*
 * Drives adding, listing and picking delivery addresses under Robolectric, with the platform
 * Geocoder shadowed so that every lookup gives one fixed Bandra address. Before each test,
 * location permissions are granted, GPS is enabled and a fix is simulated; tests then open the map
 * from the cart or directly, fill its form, and check the session's address or the records in
 * Stored. One test stores an address through the addressAdd API call and then picks it from the
 * saved list, the cart's change sheet and the delivery location screen. Static state is shared
 * across tests: DeviceGeocoder.postalCode, reset in device, and the Utility fields, which the
 * tests set themselves.
 */
package com.app.hungrez.activity;

import static com.app.hungrez.activity.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.app.hungrez.AppHost;
import com.app.hungrez.R;
import com.app.hungrez.model.MyAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A new address from the cart on the map (its form and errors, addressAdd), then the saved list screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.DeviceGeocoder.class)
public class MapActivityTest {

    /** The device's geocoder: one address for wherever it is asked. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so a test can change what every shadowed Geocoder answers; device restores
         * 400050, and null gives an address without a postcode.
         */
        static String postalCode;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // The coordinates and max are ignored: every lookup returns this single address, with
            // its postcode taken from postalCode.
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "14 Hill Road, Bandra West");
            a.setSubLocality("Bandra West");
            a.setFeatureName("14");
            a.setLocality("Mumbai");
            a.setAdminArea("Maharashtra");
            a.setCountryName("India");
            a.setPostalCode(postalCode);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void device() {
        DeviceGeocoder.postalCode = "400050";
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled GPS provider and a simulated fix let the map resolve the address
        // without further setup in each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void addressAddedFromTheCartOnTheMap() throws Exception {
        signIn("9800000019");
        // The session address is parsed from JSON without an id; the address saved later must come
        // back with one.
        session().setAddress(new com.google.gson.Gson().fromJson("{\"landmark\":\"Bandra\",\"address\":\"Bandra West\",\"lat_map\":\"19.0596\",\"long_map\":\"72.8295\"}", MyAddress.class));
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        cart.findViewById(R.id.lvl_addAddressNextStep).performClick();
        assertTrue(AppHost.settle(() -> shown(cart, R.id.lvl_addaadress)));
        cart.findViewById(R.id.btn_addaddres).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());

        MapActivity map = open(MapActivity.class, intent);
        assertTrue(AppHost.settle(() -> text(map, R.id.txt_address).contains("Hill Road")));
        map.findViewById(R.id.btn_location).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.ed_flat).getRootView();
        EditText flat = form.findViewById(R.id.ed_flat), apartment = form.findViewById(R.id.ed_aparment);
        View save = form.findViewById(R.id.btn_location);
        // Each save stops at the first empty field: the house number is checked before the
        // apartment, so filling only the flat moves the error to the apartment field.
        save.performClick();
        assertEquals("Enter House", String.valueOf(flat.getError()));
        flat.setText("B-402");
        save.performClick();
        assertEquals("Enter Apartment or Building or Landmark", String.valueOf(apartment.getError()));
        apartment.setText("Sea Breeze");
        // Choosing Office before saving makes the saved type "Office", which the reopened cart
        // shows as "Deliver to Office".
        form.findViewById(R.id.txt_office).performClick();
        save.performClick();
        Intent[] back = new Intent[1];
        // The save is asynchronous, so the test polls until the map starts the next screen, which
        // must be the cart.
        assertTrue(AppHost.settle(() -> (back[0] = AppHost.nextStarted()) != null));
        assertEquals(CartActivity.class.getName(), back[0].getComponent().getClassName());
        MyAddress saved = session().getAddress();
        assertEquals("Office", saved.getType());
        assertEquals("B-402", saved.getHno());
        assertNotNull(saved.getId());

        CartActivity again = open(CartActivity.class, back[0]);
        assertEquals("Deliver to Office", text(again, R.id.txt_type));
    }

    @Test
    public void withoutTheDevicesPostcodeTheReverseGeocoderGivesIt() throws Exception {
        String uid = signIn("9800000021").getId();
        // With no postcode from the device geocoder, the saved record still has pincode 400050 and
        // city Mumbai, so the postcode comes from a further lookup.
        DeviceGeocoder.postalCode = null;
        MapActivity map = open(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        assertTrue(AppHost.settle(() -> text(map, R.id.txt_address).contains("Hill Road")));
        map.findViewById(R.id.btn_location).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.ed_flat).getRootView();
        ((EditText) form.findViewById(R.id.ed_flat)).setText("C-12");
        ((EditText) form.findViewById(R.id.ed_aparment)).setText("Hill View");
        form.findViewById(R.id.btn_location).performClick();
        com.google.gson.JsonObject[] saved = new com.google.gson.JsonObject[1];
        // Polls Stored's "addresses" list until a record with this user's uid appears.
        assertTrue(AppHost.settle(() -> {
            for (com.google.gson.JsonElement e : backend.Stored.list("addresses"))
                if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) saved[0] = e.getAsJsonObject();
            return saved[0] != null;
        }));
        assertEquals("400050", saved[0].get("pincode").getAsString());
        assertEquals("Mumbai", saved[0].get("city").getAsString());
    }

    @Test
    public void savedAddressesListedAndPicked() throws Exception {
        String uid = signIn("9800000020").getId();
        com.google.gson.JsonObject in = new com.google.gson.JsonObject();
        in.addProperty("uid", uid);
        in.addProperty("address", "Carter Road, Bandra");
        in.addProperty("houseno", "7");
        in.addProperty("apartment", "Sea Rock");
        in.addProperty("type", "Home");
        in.addProperty("lat_map", "19.065");
        in.addProperty("long_map", "72.823");
        // Stores the address through the API call directly, with no screen involved, and keeps the
        // returned aid for the checks below.
        String aid = com.app.hungrez.retrofit.APIClient.getInterface().addressAdd(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), in.toString())).execute().body().get("aid").getAsString();

        AddressListActivity list = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        // A list row shows the house number, apartment and address joined by commas.
        assertTrue(AppHost.settle(() -> find(list.findViewById(R.id.recycler_address), "7,Sea Rock,Carter Road, Bandra") != null));
        // Tapping the row opens MapActivity to edit it, carrying its aid, and sets
        // Utility.bcksource to "address_list".
        tap(list.findViewById(R.id.recycler_address), "Home");
        Intent edit = AppHost.nextStarted();
        assertEquals(MapActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(aid, edit.getStringExtra("aid"));
        assertEquals("address_list", com.app.hungrez.utiles.Utility.bcksource);

        homeAddress("19.0760", "72.8777");
        addToCart("1", "101", "Paneer Tikka", 220, 1);
        CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        cart.findViewById(R.id.txt_change).performClick();
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Home") != null));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Home");
        // Picking in the cart's change sheet makes it the session address and sets
        // Utility.changeAddress.
        assertEquals(aid, session().getAddress().getId());
        assertTrue(com.app.hungrez.utiles.Utility.changeAddress);

        // Clearing the session address and the flag means the checks below can only pass through
        // the delivery location screen's pick.
        session().setAddress(new MyAddress());
        com.app.hungrez.utiles.Utility.changeAddress = false;
        DeliveryLocationActivity pick = open(DeliveryLocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeliveryLocationActivity.class));
        assertTrue(AppHost.settle(() -> find(pick.findViewById(R.id.rv_list), "Home") != null));
        tap(pick.findViewById(R.id.rv_list), "Home");
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals("Carter Road, Bandra", session().getAddress().getAddress());
        assertTrue(com.app.hungrez.utiles.Utility.changeAddress);
    }

    @Test
    public void onAndroid11TheMapOpensWithLocationOffAndWaitsForAFixOnce() throws Exception {
        signIn("9800000023");
        // Forces SDK_INT to 30 through reflection, so the map runs its Android 11 path.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With every provider off the map still reaches mMap.
        for (String provider : lm.getAllProviders()) shadowOf(lm).setProviderEnabled(provider, false);
        MapActivity off = open(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        assertTrue(AppHost.settle(() -> off.mMap != null));

        for (String provider : lm.getAllProviders()) shadowOf(lm).setProviderEnabled(provider, true);
        // With no last known location the map must wait; idling 31 seconds passes with no fix, and
        // only then is the GPS fix simulated.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MapActivity map = open(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        assertTrue(AppHost.settle(() -> map.mMap != null));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)); // no network fix: null
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        shadowOf(lm).simulateLocation(here);
        assertTrue(AppHost.settle(() -> text(map, R.id.txt_address).contains("Hill Road")));
        // Once the fix has filled the address, the map is no longer registered for updates, so it
        // takes a single fix.
        assertTrue(!shadowOf(lm).getLocationUpdateListeners().contains(map));
    }

    @Test
    public void anAddressBeingEditedKeepsItsPointWhenTheScreenTurns() throws Exception {
        signIn("9800000022");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("lat", 19.065).putExtra("long", 72.823);
        // The map is recreated after setup; the camera must still point at the intent's latitude
        // 19.065, to within 1e-6.
        MapActivity map = org.robolectric.Robolectric.buildActivity(MapActivity.class, edit).setup().recreate().get();
        assertTrue(AppHost.settle(() -> map.mMap != null));
        assertEquals(19.065, map.mMap.getCameraPosition().target.latitude, 1e-6);
    }
}
