/*
 * Pages through offer banners: instantiateItem inflates a page, loads its image, wires its tap and
 * adds it to the container, and destroyItem removes it again. The page view itself is the object
 * handed back to the pager, which is why isViewFromObject compares the two by identity.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.hungrez.R;
import com.app.hungrez.model.BannerItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The restaurant screen's offer slides (coupon_data): one item_banner page per slide, a tap handed
 * to the ViewPagerTouchListener with the slide and its position.
 */
public class RestaurantOffersAdapt extends PagerAdapter {

    private Context mContext;
    private List<BannerItem> list;
    private ViewPagerTouchListener listener;

    public RestaurantOffersAdapt(Context mContext, List<BannerItem> list, ViewPagerTouchListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        BannerItem item = list.get(position);
        Glide.with(mContext).load("https://backend.example//" + item.getImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(imageView);
        imageView.setOnClickListener(v -> listener.onBannerItem(item, position));
        // The pager doesn't add pages itself; without this the page would never appear.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object is the view returned from instantiateItem, so the cast holds.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface ViewPagerTouchListener {
        void onBannerItem(BannerItem item, int position);
    }
}
