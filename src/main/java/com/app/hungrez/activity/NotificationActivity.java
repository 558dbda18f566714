/*
 * Loads the signed-in user's notifications once, when the screen is created, and then either fills
 * the list or shows the empty panel. onCreate opens the progress dialog, posts the user id as JSON
 * and registers itself as the GetResult listener. callback closes the dialog, parses the reply and
 * picks the list or the panel. The inner adapter only renders rows from the list it is handed, and
 * its holder relies on the ButterKnife binding for its three text views.
 */
package com.app.hungrez.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.Notification;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The home bell's list: the user's notifications (getNotification), newest first, each with its
 * title, message and time; "no notifications" when there are none.
 */
public class NotificationActivity extends AppCompatActivity implements GetResult.MyListener {
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.lvl_notfound)
    LinearLayout lvlNotfound;

    /**
     * Created in onCreate before the request starts and closed in callback, so it stays open while
     * the call is pending.
     */
    CustPrograssbar custPrograssbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        User user = new SessionManager(this).getUserDetails("");
        custPrograssbar.prograssCreate(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Without a stored user the id "0" is sent instead, so the request still goes out.
            jsonObject.put("uid", user == null ? "0" : user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getNotification(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The "1" comes back as callNo in callback, which ignores it because this screen makes
        // only one call.
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();
        // A null reply skips parsing and falls through to the empty panel.
        Notification notification = result == null ? null : new Gson().fromJson(result.toString(), Notification.class);
        // The list is shown only when the reply's result is "true" (in any case) and it has at
        // least one item. An error reply and an empty list both show the panel instead.
        if (notification != null && notification.getResult().equalsIgnoreCase("true") && !notification.getNotificationData().isEmpty()) {
            // A fresh adapter is made for each successful reply. No adapter exists before the
            // first one, so the list stays blank until then.
            myRecyclerView.setAdapter(new NotificationAdp(notification.getNotificationData()));
            lvlNotfound.setVisibility(View.GONE);
        } else {
            lvlNotfound.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }

    public class NotificationAdp extends RecyclerView.Adapter<NotificationAdp.MyViewHolder> {
        private List<Notification.NotificationItem> list;

        public NotificationAdp(List<Notification.NotificationItem> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Rows show the fields as the server sent them; the date text is not reformatted here.
            Notification.NotificationItem item = list.get(position);
            holder.txtTitle.setText(item.getTitle());
            holder.txtMsg.setText(item.getMsg());
            holder.txtDate.setText(item.getDatetime());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_title)
            TextView txtTitle;
            @BindView(R.id.txt_msg)
            TextView txtMsg;
            @BindView(R.id.txt_date)
            TextView txtDate;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
