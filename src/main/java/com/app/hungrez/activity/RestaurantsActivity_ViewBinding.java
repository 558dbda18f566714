/*
 * Looks up every view RestaurantsActivity uses in the given root, casts each to its declared type
 * and stores it on the activity. It also routes fourteen clickable views to the activity's single
 * onClick(View), which must tell them apart by id. Views that both hold a field and take clicks
 * are found once and then cast, and their View is also kept here. unbind() nulls the activity's
 * fields and detaches each stored listener, so no view still reaches the activity.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds RestaurantsActivity's view fields and click handlers to its layout, written by hand as
 * there is no ButterKnife processor. Every id must exist with the class it is cast to, or binding
 * throws. unbind() clears them and runs only once.
 */
public class RestaurantsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that is already
   * cleared.
   */
  private RestaurantsActivity target;

  /**
   * Each of these holds a clickable view so that unbind can detach its listener. txtViewcartView
   * and imgCallView have no activity field, so these are their only references.
   */
  private View imgBackView;
  private View imgSearchView;
  private View txtFulladdressView;
  private View txtVegnonView;
  private View card_aboutUsView;
  private View ivShowView;
  private View txtDiningTabView;
  private View txtDeliveryTabView;
  private View txtReviewTabView;
  private View txtMenuView;
  private View txtOfferView;
  private View imgFavritView;
  private View txtViewcartView;
  private View imgCallView;

  /**
   * Activity form: the ids are searched in the window's decor view, the same root
   * ButterKnife.bind(activity) passes.
   */
  public RestaurantsActivity_ViewBinding(RestaurantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are looked up in source and its descendants. The first missing id or wrong class throws,
   * which leaves the activity with only the fields bound before that point.
   */
  public RestaurantsActivity_ViewBinding(final RestaurantsActivity target, View source) {
    this.target = target;

    // Clickable fields are found once with findRequiredView and then cast, so the field and the
    // listener share the same View. The description string names both for the error message.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener forwards to the same onClick(View), which has to branch on the view's id. A
    // click on any debounced view blocks further clicks until the main thread runs the re-enable
    // it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields that only display data use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.rating_restau = Utils.findRequiredViewAsType(source, R.id.rating_restau, "field 'rating_restau'", RatingBar.class);
    // txtName and txtNameresto are two separate TextViews, and menu_rest_name below is a third.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNameresto = Utils.findRequiredViewAsType(source, R.id.txt_nameresto, "field 'txtNameresto'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    // txtFulladdres (id txt_fulladdres) is a display field. txtFulladdress below, one letter
    // longer, is a different, clickable view with id txt_fulladdress.
    target.txtFulladdres = Utils.findRequiredViewAsType(source, R.id.txt_fulladdres, "field 'txtFulladdres'", TextView.class);
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    target.txtKmRestau = Utils.findRequiredViewAsType(source, R.id.txt_km_restau, "field 'txtKmRestau'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_fulladdress, "field 'txtFulladdress' and method 'onClick'");
    target.txtFulladdress = Utils.castView(view, R.id.txt_fulladdress, "field 'txtFulladdress'", TextView.class);
    txtFulladdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    // Both recycler views here, this one and recyclerReview, are bound bare; no layout manager or
    // adapter is set on them here.
    target.recyclerProductMain = Utils.findRequiredViewAsType(source, R.id.recycler_product_main, "field 'recyclerProductMain'", RecyclerView.class);
    target.txtServes = Utils.findRequiredViewAsType(source, R.id.txt_serves, "field 'txtServes'", TextView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtViewtotal = Utils.findRequiredViewAsType(source, R.id.txt_viewtotal, "field 'txtViewtotal'", TextView.class);
    target.lvlViewcart = Utils.findRequiredViewAsType(source, R.id.lvl_viewcart, "field 'lvlViewcart'", LinearLayout.class);
    target.lvlDelivery = Utils.findRequiredViewAsType(source, R.id.lvl_delivery, "field 'lvlDelivery'", LinearLayout.class);
    target.lvlPureveg = Utils.findRequiredViewAsType(source, R.id.lvl_pureveg, "field 'lvlPureveg'", LinearLayout.class);
    target.lvlVegnoveg = Utils.findRequiredViewAsType(source, R.id.lvl_vegnoveg, "field 'lvlVegnoveg'", LinearLayout.class);
    // appBarLayout and collapsingToolbar are cast to the material library classes, so the layout
    // must declare those classes at these ids.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    // The field name differs from its id: page is the ViewPager with id my_pager.
    target.page = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'page'", ViewPager.class);
    target.menu_rest_name = Utils.findRequiredViewAsType(source, R.id.menu_rest_name, "field 'menu_rest_name'", TextView.class);
    // imgFas is cast to LinearLayout and crdImge to CardView, so the views at img_fas and crd_imge
    // must be of those classes.
    target.imgFas = Utils.findRequiredViewAsType(source, R.id.img_fas, "field 'imgFas'", LinearLayout.class);
    target.crdImge = Utils.findRequiredViewAsType(source, R.id.crd_imge, "field 'crdImge'", CardView.class);
    // txtVegnon is the clickable text, while lvlVegnoveg, lvlPureveg and lvl_vn are separate
    // containers bound as LinearLayouts.
    view = Utils.findRequiredView(source, R.id.txt_vegnon, "field 'txtVegnon' and method 'onClick'");
    target.txtVegnon = Utils.castView(view, R.id.txt_vegnon, "field 'txtVegnon'", TextView.class);
    txtVegnonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvlReview = Utils.findRequiredViewAsType(source, R.id.lvl_review, "field 'lvlReview'", LinearLayout.class);
    // card_aboutUs is cast to CardView, so the layout view must be a CardView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.card_aboutUs, "field 'card_aboutUs' and method 'onClick'");
    target.card_aboutUs = Utils.castView(view, R.id.card_aboutUs, "field 'card_aboutUs'", CardView.class);
    card_aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onClick'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvlDining = Utils.findRequiredViewAsType(source, R.id.lvl_dining, "field 'lvlDining'", LinearLayout.class);
    // The dining, delivery and review tabs are three separate clickable texts, each with its own
    // listener, and are not items of tabLayout.
    view = Utils.findRequiredView(source, R.id.txt_dining_tab, "field 'txtDiningTab' and method 'onClick'");
    target.txtDiningTab = Utils.castView(view, R.id.txt_dining_tab, "field 'txtDiningTab'", TextView.class);
    txtDiningTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delivery_tab, "field 'txtDeliveryTab' and method 'onClick'");
    target.txtDeliveryTab = Utils.castView(view, R.id.txt_delivery_tab, "field 'txtDeliveryTab'", TextView.class);
    txtDeliveryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_review_tab, "field 'txtReviewTab' and method 'onClick'");
    target.txtReviewTab = Utils.castView(view, R.id.txt_review_tab, "field 'txtReviewTab'", TextView.class);
    txtReviewTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iimgRestorent = Utils.findRequiredViewAsType(source, R.id.iimg_restorent, "field 'iimgRestorent'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // lvl_vn is found by the id linVegNon, not by its own name.
    target.lvl_vn = Utils.findRequiredViewAsType(source, R.id.linVegNon, "field 'lvl_vn'", LinearLayout.class);
    target.recyclerReview = Utils.findRequiredViewAsType(source, R.id.recycler_review, "field 'recyclerReview'", RecyclerView.class);
    target.txtOpenrest = Utils.findRequiredViewAsType(source, R.id.txt_openrest, "field 'txtOpenrest'", TextView.class);
    target.txtFssai = Utils.findRequiredViewAsType(source, R.id.txt_fssai, "field 'txtFssai'", TextView.class);
    // tabLayout is found by the id tabs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.imgNotfound = Utils.findRequiredViewAsType(source, R.id.img_notfound, "field 'imgNotfound'", ImageView.class);
    target.linFas = Utils.findRequiredViewAsType(source, R.id.linFas, "field 'linFas'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onClick'");
    // txtMenu is cast to ImageView, so the view at txt_menu must be an ImageView or castView
    // throws.
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", ImageView.class);
    txtMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_not, shimmer_view_container and img_share are bound for display only; no listener is set
    // on them here.
    target.img_not = Utils.findRequiredViewAsType(source, R.id.img_not, "field 'img_not'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_offer, "field 'txtOffer' and method 'onClick'");
    target.txtOffer = Utils.castView(view, R.id.txt_offer, "field 'txtOffer'", TextView.class);
    txtOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_favrit, "field 'imgFavrit' and method 'onClick'");
    target.imgFavrit = Utils.castView(view, R.id.img_favrit, "field 'imgFavrit'", ImageView.class);
    imgFavritView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    // txt_viewcart and img_call are bound for clicks only, with no field on the activity. Their
    // Views live only in txtViewcartView and imgCallView.
    view = Utils.findRequiredView(source, R.id.txt_viewcart, "method 'onClick'");
    txtViewcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs at most once: the second call finds target null and throws.
   */
  @Override
  public void unbind() {
    RestaurantsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one place must be
    // added to the other as well.
    target.imgBack = null;
    target.imgSearch = null;
    target.rating_restau = null;
    target.txtName = null;
    target.txtNameresto = null;
    target.txtType = null;
    target.txtFulladdres = null;
    target.txt_no = null;
    target.txtKmRestau = null;
    target.txtAddress = null;
    target.txtFulladdress = null;
    target.txtRating = null;
    target.recyclerProductMain = null;
    target.txtServes = null;
    target.txtItem = null;
    target.txtTotal = null;
    target.txtViewtotal = null;
    target.lvlViewcart = null;
    target.lvlDelivery = null;
    target.lvlPureveg = null;
    target.lvlVegnoveg = null;
    target.appBarLayout = null;
    target.txtTime = null;
    target.txtCost = null;
    target.page = null;
    target.menu_rest_name = null;
    target.imgFas = null;
    target.crdImge = null;
    target.txtVegnon = null;
    target.lvlReview = null;
    target.card_aboutUs = null;
    target.ivShow = null;
    target.lvlDining = null;
    target.txtDiningTab = null;
    target.txtDeliveryTab = null;
    target.txtReviewTab = null;
    target.iimgRestorent = null;
    target.collapsingToolbar = null;
    target.lvl_vn = null;
    target.recyclerReview = null;
    target.txtOpenrest = null;
    target.txtFssai = null;
    target.tabLayout = null;
    target.imgNotfound = null;
    target.linFas = null;
    target.txtMenu = null;
    target.img_not = null;
    target.txtOffer = null;
    target.imgFavrit = null;
    target.shimmer_view_container = null;
    target.img_share = null;

    // Listeners are detached from the kept Views, not from the activity's fields, which are
    // already null above. This is why the clickable Views are stored separately.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    txtFulladdressView.setOnClickListener(null);
    txtFulladdressView = null;
    txtVegnonView.setOnClickListener(null);
    txtVegnonView = null;
    card_aboutUsView.setOnClickListener(null);
    card_aboutUsView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    txtDiningTabView.setOnClickListener(null);
    txtDiningTabView = null;
    txtDeliveryTabView.setOnClickListener(null);
    txtDeliveryTabView = null;
    txtReviewTabView.setOnClickListener(null);
    txtReviewTabView = null;
    txtMenuView.setOnClickListener(null);
    txtMenuView = null;
    txtOfferView.setOnClickListener(null);
    txtOfferView = null;
    imgFavritView.setOnClickListener(null);
    imgFavritView = null;
    // The two click-only views are detached like the rest. After this, no view holds a listener
    // that points at the activity.
    txtViewcartView.setOnClickListener(null);
    txtViewcartView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}
