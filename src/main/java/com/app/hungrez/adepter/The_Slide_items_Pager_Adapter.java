/*
 * Feeds banner images to a ViewPager, one page per BannerItem, and passes taps back to a
 * ViewPagerTouchListener. Each page view is inflated, added to the container and returned as the
 * page key. isViewFromObject compares that key by identity, and destroyItem removes the same view.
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

public class The_Slide_items_Pager_Adapter extends PagerAdapter {

    private Context mContext;
    private List<BannerItem> theSlideItemsModelClassList;
    private ViewPagerTouchListener listener;

    public The_Slide_items_Pager_Adapter(Context mContext, List<BannerItem> bannerList, final ViewPagerTouchListener listener) {
        this.mContext = mContext;
        this.theSlideItemsModelClassList = bannerList;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own root layout params are not kept, so the container
        // supplies default params when the view is added.
        View view = inflater.inflate(R.layout.item_banner, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        final BannerItem item = theSlideItemsModelClassList.get(position);

        // The banner's image path is appended to the server base address, with animationbg shown
        // as a thumbnail until the image loads.
        Glide.with(mContext).load("https://backend.example//"+item.getImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the banner and the page index captured when the page was created.
                listener.onBannerItem(item,position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return theSlideItemsModelClassList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }


    public interface ViewPagerTouchListener {
        public void onBannerItem(BannerItem item,int position);
    }

}
