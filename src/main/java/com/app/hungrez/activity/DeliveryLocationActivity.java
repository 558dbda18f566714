/*
 * Picks the delivery address for the home screen. onCreate shows the address currently in
 * SessionManager and, when a user with a non-zero id is stored, requests addressList. callback
 * shows the saved addresses through AdepterAddress or hides the saved section. Each choice ends
 * this screen and starts HomeActivity or MapActivity with different shared state. That state is
 * Utility.getCurrentLoc for the device location, Utility.bcksource and newAddress before
 * MapActivity, or the chosen MyAddress in the session plus Utility.changeAddress.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.hungrez.model.Address;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Where to deliver, opened from the home header (which finishes behind it): the current address,
 * the device's location, a place picked on the map (MapActivity, which comes back here), or one of
 * the user's saved addresses (addressList). A choice goes back to a new home screen.
 */
public class DeliveryLocationActivity extends AppCompatActivity implements GetResult.MyListener {
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.lvl_saved)
    LinearLayout lvlSaved;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_location);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        MyAddress current = sessionManager.getAddress();
        // Falls back to a placeholder when the session holds no address yet.
        txtAddress.setText(current.getAddress() == null ? "No address chosen yet" : current.getAddress());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        User user = sessionManager.getUserDetails("");
        // A missing user or an id of "0" skips the request and hides the saved section, so
        // callback never runs in that case.
        if (user == null || user.getId().equals("0")) {
            lvlSaved.setVisibility(View.GONE);
            return;
        }
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().addressList(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        // A null reply is handled here without a try block. A null reply, a Result other than
        // "true" or an empty list all hide the saved section.
        Address address = result == null ? null : new Gson().fromJson(result.toString(), Address.class);
        if (address != null && address.getResult().equalsIgnoreCase("true") && !address.getAddressList().isEmpty()) {
            rvList.setAdapter(new AdepterAddress(address.getAddressList()));
        } else {
            lvlSaved.setVisibility(View.GONE);
        }
    }

    /**
     * Back, the back arrow and a saved-address tap all end here with refresh false, while the
     * current-location tap starts HomeActivity with no extra.
     */
    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class).putExtra("refresh", false));
        finish();
    }

    @OnClick({R.id.img_back, R.id.lvl_current, R.id.lvl_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvl_current:
                // Sets the static getCurrentLoc flag before HomeActivity starts, instead of
                // passing an extra.
                Utility.getCurrentLoc = true;
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.lvl_map:
                // bcksource "delivery_loc" and newAddress 1 are set before MapActivity starts, and
                // this screen finishes instead of waiting for a result.
                Utility.bcksource = "delivery_loc";
                Utility.newAddress = 1;
                startActivity(new Intent(this, MapActivity.class));
                finish();
                break;
            // Of the three bound ids, only img_back reaches this branch.
            default:
                openHome();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        openHome();
    }

    public class AdepterAddress extends RecyclerView.Adapter<AdepterAddress.BannerHolder> {
        private List<MyAddress> listItems;

        public AdepterAddress(List<MyAddress> listItems) {
            this.listItems = listItems;
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.addresss_item1, parent, false));
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            MyAddress item = listItems.get(position);
            // Prefixing "" makes this call the CharSequence overload of setText, not the
            // resource-id one, even if getType returns an int.
            holder.txtType.setText("" + item.getType());
            // Joined with bare commas, e.g. hno 12, landmark Park and address Main St give
            // "12,Park,Main St".
            holder.txtFulladdress.setText(item.getHno() + "," + item.getLandmark() + "," + item.getAddress());
            // The image name is appended to a fixed base path and loaded by Glide, tied to this
            // activity's lifecycle.
            Glide.with(DeliveryLocationActivity.this).load("https://app.example//" + item.getAddressImage()).into(holder.imgBanner);
            // The listener is set again on every bind and captures that row's item, so a recycled
            // row always selects its current address. The session address is written before
            // changeAddress is raised and the home screen opens.
            holder.lvlHome.setOnClickListener(v -> {
                sessionManager.setAddress(item);
                Utility.changeAddress = true;
                openHome();
            });
        }

        @Override
        public int getItemCount() {
            return listItems.size();
        }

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
}
