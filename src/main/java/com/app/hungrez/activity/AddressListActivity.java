/*
 * onCreate attaches an adapter that reads the list field, then requests addressList. The callback
 * swaps in the returned list, refreshes the adapter and shows or hides the empty panel. Both a row
 * tap and the add action go through openMap. openMap sets the Utility flags, starts MapActivity
 * and finishes this activity, so it is not left in the back stack.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Address;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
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
 * The user's saved addresses (addressList). A row opens it on the map to edit; "add" opens the
 * map for a new one. MapActivity comes back here (bcksource "address_list").
 */
public class AddressListActivity extends AppCompatActivity implements GetResult.MyListener {

    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    CustPrograssbar custPrograssbar;
    SessionManager sessionManager;
    /**
     * The adapter reads this field on every bind, so replacing the reference in callback and then
     * notifying is enough to show new data.
     */
    List<MyAddress> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request so the RecyclerView has one for its first
        // layout; it shows no rows until the callback arrives.
        recyclerAddress.setAdapter(new AddressAdp());
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // If reading the user id throws, the request is sent without uid.
            jsonObject.put("uid", sessionManager.getUserDetails("").getId());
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
        try {
            Address address = new Gson().fromJson(result.toString(), Address.class);
            // A failed result, a null list or a parse error all leave the previous list in place,
            // which is empty on this screen.
            if (address.getResult().equalsIgnoreCase("true") && address.getAddressList() != null) {
                list = address.getAddressList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after failures too, so the not-found panel appears whenever no addresses were
        // loaded.
        recyclerAddress.getAdapter().notifyDataSetChanged();
        lvlNotfound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_back, R.id.txt_addaddress})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else {
            openMap(new Intent(this, MapActivity.class));
        }
    }

    private void openMap(Intent intent) {
        // Every start of MapActivity from this screen sets these three static flags first, for
        // editing a row and for adding an address alike.
        Utility.newAddress = 1;
        Utility.bcksource = "address_list";
        Utility.checkOutAddress = false;
        startActivity(intent);
        // This list is finished, so it is not left in the back stack behind the map.
        finish();
    }

    class AddressAdp extends RecyclerView.Adapter<AddressAdp.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.addresss_item1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyAddress item = list.get(position);
            holder.txtType.setText("" + item.getType());
            // The parts are joined with commas; a null part is printed as "null".
            holder.txtFulladdress.setText(item.getHno() + "," + item.getLandmark() + "," + item.getAddress());
            Glide.with(AddressListActivity.this).load("https://master.cartapp.example//" + item.getAddressImage()).into(holder.imgBanner);
            // The extras carry the tapped row, including its coordinates parsed from strings and
            // its id as aid. is_primary falls back to "0" when the row has none.
            holder.lvlHome.setOnClickListener(v -> openMap(new Intent(AddressListActivity.this, MapActivity.class)
                    .putExtra("lat", Double.parseDouble(item.getLatMap()))
                    .putExtra("long", Double.parseDouble(item.getLongMap()))
                    .putExtra("hno", item.getHno())
                    .putExtra("landmark", item.getLandmark())
                    .putExtra("userid", sessionManager.getUserDetails("").getId())
                    .putExtra("newuser", "user")
                    .putExtra("aid", item.getId())
                    .putExtra("atype", item.getType())
                    .putExtra("is_primary", item.getIsPrimary() == null ? "0" : item.getIsPrimary())
                    .putExtra("userPrimaryAdd", item.getLandmark())
                    .putExtra("userSecondaryAdd", item.getAddress())));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView txtType, txtFulladdress;
            ImageView imgBanner;
            LinearLayout lvlHome;

            Holder(View v) {
                super(v);
                txtType = v.findViewById(R.id.txt_type);
                txtFulladdress = v.findViewById(R.id.txt_fulladdress);
                imgBanner = v.findViewById(R.id.img_banner);
                lvlHome = v.findViewById(R.id.lvl_home);
            }
        }
    }
}
