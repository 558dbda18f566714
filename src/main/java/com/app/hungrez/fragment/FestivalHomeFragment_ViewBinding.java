/*
 * Connects a FestivalHomeFragment to the views of an inflated layout and later undoes that link.
 * The constructor looks up each required view by resource id inside the source view and writes it
 * straight into a field of the fragment. It also attaches debounced click listeners to three
 * views, and all three forward to the fragment's single onClick method. This object keeps those
 * three views in its own fields so that unbind can detach their listeners after it has nulled the
 * fragment's fields. The constructor runs first, and unbind may run only once; a second call
 * throws.
 */
package com.app.hungrez.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public class FestivalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FestivalHomeFragment target;

  /**
   * Kept only so that unbind can remove the click listener. The fragment also holds this view,
   * cast, in lyt_location.
   */
  private View lytLocationView;

  /**
   * The fragment has no field for txt_offers, so this reference is the only way unbind can reach
   * the view and detach its listener.
   */
  private View txtOffersView;

  /**
   * Same role as txtOffersView, but for offer_img.
   */
  private View offerImgView;

  public FestivalHomeFragment_ViewBinding(final FestivalHomeFragment target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing from source, or the view is not of the stated
    // class, ButterKnife throws an IllegalStateException whose message includes the quoted
    // description. A layout that lacks any of these views therefore fails at bind time rather than
    // with a later NullPointerException.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", RecyclerView.class);
    target.recyclerPopular = Utils.findRequiredViewAsType(source, R.id.recycler_popular, "field 'recyclerPopular'", RecyclerView.class);
    target.recyclerRestorent = Utils.findRequiredViewAsType(source, R.id.recycler_restorent, "field 'recyclerRestorent'", RecyclerView.class);
    target.horizontal_layout_ = Utils.findRequiredViewAsType(source, R.id.horizontal_layout_, "field 'horizontal_layout_'", HorizontalScrollView.class);
    target.recyclerRecentOrder = Utils.findRequiredViewAsType(source, R.id.recycler_recent_order, "field 'recyclerRecentOrder'", RecyclerView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtSnote = Utils.findRequiredViewAsType(source, R.id.txt_snote, "field 'txtSnote'", TextView.class);
    target.lvlNote = Utils.findRequiredViewAsType(source, R.id.lvl_note, "field 'lvlNote'", LinearLayout.class);
    target.imgFooter = Utils.findRequiredViewAsType(source, R.id.img_footer, "field 'imgFooter'", ImageView.class);
    // This view is both a field and a click target. It is fetched once as a plain View and cast in
    // a separate step, and the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.lyt_location, "field 'lyt_location' and method 'onClick'");
    target.lyt_location = Utils.castView(view, R.id.lyt_location, "field 'lyt_location'", LinearLayout.class);
    // Saves the uncast reference so that unbind can clear the listener after the fragment's field
    // has already been nulled.
    lytLocationView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once. The enable flag is shared by all debouncing
    // listeners, so near-simultaneous taps on two of these views also dispatch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view through unchanged, so the fragment's onClick
        // has to tell them apart itself, for example by view id.
        target.onClick(p0);
      }
    });
    target.lyt_pop = Utils.findRequiredViewAsType(source, R.id.lyt_pop, "field 'lyt_pop'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.my_pager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'my_pager'", ImageView.class);
    target.swipe_to_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipe_to_refresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lyt_rest = Utils.findRequiredViewAsType(source, R.id.lyt_rest, "field 'lyt_rest'", LinearLayout.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.shimmer_view_container_rest = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_rest, "field 'shimmer_view_container_rest'", ShimmerFrameLayout.class);
    target.rel_topbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'rel_topbar'", LinearLayout.class);
    target.relRecentOrder = Utils.findRequiredViewAsType(source, R.id.rel_recent_order, "field 'relRecentOrder'", RelativeLayout.class);
    target.festival_layout = Utils.findRequiredViewAsType(source, R.id.festival_layout, "field 'festival_layout'", AppBarLayout.class);
    target.img_location_pin = Utils.findRequiredViewAsType(source, R.id.img_location_pin, "field 'img_location_pin'", ImageView.class);
    target.table_booking_ll = Utils.findRequiredViewAsType(source, R.id.table_booking_ll, "field 'table_booking_ll'", LinearLayout.class);
    target.txt_hotel = Utils.findRequiredViewAsType(source, R.id.txt_hotel, "field 'txt_hotel'", TextView.class);
    target.txt_hotel_date = Utils.findRequiredViewAsType(source, R.id.txt_hotel_date, "field 'txt_hotel_date'", TextView.class);
    target.txt_hotel_time = Utils.findRequiredViewAsType(source, R.id.txt_hotel_time, "field 'txt_hotel_time'", TextView.class);
    target.ayodhya_banner_cardview = Utils.findRequiredViewAsType(source, R.id.ayodhya_banner_cardview, "field 'ayodhya_banner_cardview'", CardView.class);
    target.ll_ayodhya_mobileno = Utils.findRequiredViewAsType(source, R.id.ll_ayodhya_mobileno, "field 'll_ayodhya_mobileno'", LinearLayout.class);
    target.searchmenutxt = Utils.findRequiredViewAsType(source, R.id.searchmenutxt, "field 'searchmenutxt'", TextView.class);
    // Reuses the local variable. Only existence is checked here, since no fragment field receives
    // this view.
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
    // Reads the fragment into a local and clears this.target before doing anything else. A second
    // call therefore sees null and throws instead of touching the fields again.
    FestivalHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views, so that view
    // hierarchy can be released while the fragment object lives on. The fragment must not use
    // these fields after unbind.
    target.ivDown = null;
    target.recyclerCategory = null;
    target.recyclerBanner = null;
    target.recyclerPopular = null;
    target.recyclerRestorent = null;
    target.horizontal_layout_ = null;
    target.recyclerRecentOrder = null;
    target.txtAddress = null;
    target.txtType = null;
    target.txtSnote = null;
    target.lvlNote = null;
    target.imgFooter = null;
    target.lyt_location = null;
    target.lyt_pop = null;
    target.no_data = null;
    target.my_pager = null;
    target.swipe_to_refresh = null;
    target.toolbar = null;
    target.lyt_rest = null;
    target.img_notification = null;
    target.shimmer_view_container = null;
    target.shimmer_view_container_rest = null;
    target.rel_topbar = null;
    target.relRecentOrder = null;
    target.festival_layout = null;
    target.img_location_pin = null;
    target.table_booking_ll = null;
    target.txt_hotel = null;
    target.txt_hotel_date = null;
    target.txt_hotel_time = null;
    target.ayodhya_banner_cardview = null;
    target.ll_ayodhya_mobileno = null;
    target.searchmenutxt = null;

    // Listeners are removed as well because each anonymous listener captures the fragment. Without
    // this, a view that outlives the binding would keep the fragment reachable and still route
    // clicks to it.
    lytLocationView.setOnClickListener(null);
    lytLocationView = null;
    txtOffersView.setOnClickListener(null);
    txtOffersView = null;
    offerImgView.setOnClickListener(null);
    offerImgView = null;
  }
}
