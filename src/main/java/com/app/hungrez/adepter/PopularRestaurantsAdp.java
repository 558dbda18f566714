/*
 * Fills the home screen's popular restaurant cards, one RestuarantDataItem per card, and loads
 * each card's image with Glide. The heart icon comes from the session user together with the
 * item's favourite flag. Taps go to the RecyclerTouchListener given at construction, except a
 * guest's heart tap, which starts LoginActivity here. The SessionManager is made once per adapter
 * but read on every bind, so a login change shows on the next redraw.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home screen's popular restaurants, a horizontal row of cards. A tap on a card or on its heart
 * goes to the RecyclerTouchListener; a guest's heart tap opens LoginActivity instead.
 */
public class PopularRestaurantsAdp extends RecyclerView.Adapter<PopularRestaurantsAdp.MyViewHolder> {

    private Context mContext;
    private List<RestuarantDataItem> list;
    private RecyclerTouchListener listener;
    /**
     * Read on each bind to decide whether the viewer is a guest.
     */
    SessionManager sessionManager;

    public PopularRestaurantsAdp(Context mContext, List<RestuarantDataItem> list, RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_restorent, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RestuarantDataItem item = list.get(position);
        holder.txtTitle.setText(item.getRestTitle());
        holder.txtStar.setText(item.getRestRating());
        // Delivery time gets a fixed suffix, e.g. 30 becomes "30 mins".
        holder.txtTime.setText(item.getRestDeliverytime() + " mins");
        // The image path is appended to a fixed base URL, and the animationbg drawable shows as a
        // thumbnail until the image loads.
        Glide.with(mContext).load("https://backend.example//" + item.getRestImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgRest);
        User user = sessionManager.getUserDetails("");
        // No stored user, or a user whose id is "0", counts as a guest.
        boolean guest = user == null || "0".equals(user.getId());
        // A guest always sees the empty heart whatever the item says; for a logged-in user only a
        // flag of 1 shows it filled.
        holder.faviourite.setImageResource(!guest && item.getISFAVOURITE() == 1 ? R.drawable.fav_icon : R.drawable.nonfav_icon);
        holder.itemView.setOnClickListener(v -> listener.onPopularRestaurantsItem(item.getRestId(), position));
        holder.faviourite.setOnClickListener(v -> {
            if (guest) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                listener.onPopularFavRestaurantsItem(item.getRestId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of failing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rest)
        ImageView imgRest;
        @BindView(R.id.faviourite)
        ImageView faviourite;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_star)
        TextView txtStar;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onPopularRestaurantsItem(String rid, int pos);

        void onPopularFavRestaurantsItem(String rid);
    }
}
