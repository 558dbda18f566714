/*
 * Links a HomeFragment to its inflated layout. Each required view is found by id in the source
 * view and assigned to a fragment field. Three views also get debounced click listeners that all
 * call the fragment's onClick. The constructor fills the fields in one pass; unbind then empties
 * them, detaches the three listeners through references held here, and refuses to run a second
 * time. The flow matches the festival variant, but the set of views differs: this one adds
 * refreshLayout, iv_goodmorining, location_header and a ScrollingPagerIndicator, and omits the
 * festival-specific views.
 */
package com.app.hungrez.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here makes any later unbind throw.
   */
  private HomeFragment target;

  /**
   * Lets unbind reach this view's listener once the fragment's lyt_location field has been
   * cleared.
   */
  private View lytLocationView;

  /**
   * txt_offers and offer_img are stored only in this object, because the fragment declares no
   * fields for them.
   */
  private View txtOffersView;

  private View offerImgView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes ButterKnife throw an IllegalStateException that
    // quotes the description. Any layout bound here must therefore contain all of these ids with
    // matching types.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", RecyclerView.class);
    target.recyclerPopular = Utils.findRequiredViewAsType(source, R.id.recycler_popular, "field 'recyclerPopular'", RecyclerView.class);
    target.recyclerRestorent = Utils.findRequiredViewAsType(source, R.id.recycler_restorent, "field 'recyclerRestorent'", RecyclerView.class);
    target.recyclerRecentOrder = Utils.findRequiredViewAsType(source, R.id.recycler_recent_order, "field 'recyclerRecentOrder'", RecyclerView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtSnote = Utils.findRequiredViewAsType(source, R.id.txt_snote, "field 'txtSnote'", TextView.class);
    target.lvlNote = Utils.findRequiredViewAsType(source, R.id.lvl_note, "field 'lvlNote'", LinearLayout.class);
    target.imgFooter = Utils.findRequiredViewAsType(source, R.id.img_footer, "field 'imgFooter'", ImageView.class);
    // Looked up as a plain View first because it serves as both a field and a click target. The
    // cast to LinearLayout follows as a separate checked step.
    View view = Utils.findRequiredView(source, R.id.lyt_location, "field 'lyt_location' and method 'onClick'");
    target.lyt_location = Utils.castView(view, R.id.lyt_location, "field 'lyt_location'", LinearLayout.class);
    lytLocationView = view;
    // Clicks are debounced through a flag shared by all debouncing listeners and re-enabled on the
    // next main-thread pass, so repeated taps in between are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded as is; the fragment's onClick distinguishes lyt_location,
        // txt_offers and offer_img on its own.
        target.onClick(p0);
      }
    });
    target.lyt_pop = Utils.findRequiredViewAsType(source, R.id.lyt_pop, "field 'lyt_pop'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.lyt_rest = Utils.findRequiredViewAsType(source, R.id.lyt_rest, "field 'lyt_rest'", LinearLayout.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.shimmer_view_container_rest = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_rest, "field 'shimmer_view_container_rest'", ShimmerFrameLayout.class);
    target.rel_topbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'rel_topbar'", LinearLayout.class);
    target.table_booking_ll = Utils.findRequiredViewAsType(source, R.id.table_booking_ll, "field 'table_booking_ll'", LinearLayout.class);
    target.txt_hotel = Utils.findRequiredViewAsType(source, R.id.txt_hotel, "field 'txt_hotel'", TextView.class);
    target.txt_hotel_date = Utils.findRequiredViewAsType(source, R.id.txt_hotel_date, "field 'txt_hotel_date'", TextView.class);
    target.txt_hotel_time = Utils.findRequiredViewAsType(source, R.id.txt_hotel_time, "field 'txt_hotel_time'", TextView.class);
    target.searchmenutxt = Utils.findRequiredViewAsType(source, R.id.searchmenutxt, "field 'searchmenutxt'", TextView.class);
    target.relRecentOrder = Utils.findRequiredViewAsType(source, R.id.rel_recent_order, "field 'relRecentOrder'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iv_goodmorining = Utils.findRequiredViewAsType(source, R.id.iv_goodmorining, "field 'iv_goodmorining'", ImageView.class);
    target.location_header = Utils.findRequiredViewAsType(source, R.id.location_header, "field 'location_header'", LinearLayout.class);
    // The indicator comes from the scrollingpagerindicator library. Like the other views, it is
    // only looked up and assigned here; nothing is attached to any adapter.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollingPagerIndicator.class);
    // No fragment field receives this view, so the lookup serves only to confirm the view exists
    // and to attach the click handler.
    view = Utils.findRequiredView(source, R.id.txt_offers, "method 'onClick'");
    txtOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_img, "method 'onClick'");
    offerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared right after the null check, so a repeated call fails fast with
    // "Bindings already cleared."
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field assigned in the constructor so the fragment no longer pins the old
    // view tree; any use of these fields afterwards will hit null.
    target.ivDown = null;
    target.recyclerCategory = null;
    target.recyclerBanner = null;
    target.recyclerPopular = null;
    target.recyclerRestorent = null;
    target.recyclerRecentOrder = null;
    target.txtAddress = null;
    target.txtType = null;
    target.txtSnote = null;
    target.lvlNote = null;
    target.imgFooter = null;
    target.lyt_location = null;
    target.lyt_pop = null;
    target.no_data = null;
    target.lyt_rest = null;
    target.img_notification = null;
    target.shimmer_view_container = null;
    target.shimmer_view_container_rest = null;
    target.rel_topbar = null;
    target.table_booking_ll = null;
    target.txt_hotel = null;
    target.txt_hotel_date = null;
    target.txt_hotel_time = null;
    target.searchmenutxt = null;
    target.relRecentOrder = null;
    target.refreshLayout = null;
    target.iv_goodmorining = null;
    target.location_header = null;
    target.indicator = null;

    // Detaching the listeners removes the last links from the views back to the fragment, which
    // each anonymous listener captured. Without it, later clicks on those views would still reach
    // the fragment.
    lytLocationView.setOnClickListener(null);
    lytLocationView = null;
    txtOffersView.setOnClickListener(null);
    txtOffersView = null;
    offerImgView.setOnClickListener(null);
    offerImgView = null;
  }
}
