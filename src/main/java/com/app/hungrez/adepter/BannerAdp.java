/*
 * Adapts a list of BannerItem owned by the caller to a RecyclerView. Each holder inflates
 * item_home_banner and is bound by ButterKnife. onBindViewHolder loads the banner picture through
 * Glide and attaches the tap. A null list shows as empty instead of failing.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.BannerItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home screen's banner row (getSlider's Banner): one image per banner; a tap hands the banner
 * and its position to the RecyclerTouchListener.
 */
public class BannerAdp extends RecyclerView.Adapter<BannerAdp.MyViewHolder> {

    private Context mContext;
    private List<BannerItem> list;
    private RecyclerTouchListener listener;

    public BannerAdp(Context mContext, List<BannerItem> list, RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BannerItem item = list.get(position);
        // The address is a fixed host prefix plus getImg(). animationbg stands in as the thumbnail
        // until the picture arrives.
        Glide.with(mContext).load("https://backend.example//" + item.getImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgBanner);
        // The listener sits on the image rather than on itemView, so only taps that land on the
        // picture are reported.
        holder.imgBanner.setOnClickListener(v -> listener.onBannerItem(item, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before the banners are
        // loaded.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner)
        ImageView imgBanner;

        /**
         * ButterKnife.bind sets imgBanner through BannerAdp$MyViewHolder_ViewBinding, which throws
         * if the inflated layout lacks img_banner.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onBannerItem(BannerItem item, int pos);
    }
}
