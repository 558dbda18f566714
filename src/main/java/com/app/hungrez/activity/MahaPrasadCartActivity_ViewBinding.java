/*
 * Binds the cart screen's views into fields of a MahaPrasadCartActivity and wires click handlers
 * on eight of them. Seven of the handlers forward to onClick and the one on img_back_cart forwards
 * to onClickback. Each clicked view is kept in a private field so that unbind can detach its
 * listener even when the activity has no field for it. The constructor performs every lookup up
 * front and throws on the first missing or mistyped view. unbind clears both the target's fields
 * and these listeners, and it may run only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;
import com.google.android.material.appbar.AppBarLayout;

public class MahaPrasadCartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private MahaPrasadCartActivity target;

  private View frameCouponView;
  private View btnLoginView;
  private View lvlAddressNextView;
  private View imgBackCartView;
  private View txtViewllView;
  private View btnAddAddressView;
  private View txtChangeView;
  private View txtProcessView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this runs. Otherwise every required lookup fails with IllegalStateException.
   */
  public MahaPrasadCartActivity_ViewBinding(MahaPrasadCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MahaPrasadCartActivity_ViewBinding(final MahaPrasadCartActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.txtTotals = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotals'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Field names here often differ from their IDs. For example, frame_coupon is stored as
    // imgCoopncode, txt_total as txtTotals and lvl_addAddressNextStep as lvlAddressNext. A rename
    // must change the ID, the cast type and the description string together.
    View view = Utils.findRequiredView(source, R.id.frame_coupon, "field 'imgCoopncode' and method 'onClick'");
    target.imgCoopncode = Utils.castView(view, R.id.frame_coupon, "field 'imgCoopncode'", FrameLayout.class);
    frameCouponView = view;
    // The debouncing listener shares one gate with all other debouncing listeners. A second click
    // that arrives before the main thread reopens the gate is ignored, so onClick cannot run twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtItemtotal = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal, "field 'txtItemtotal'", TextView.class);
    target.txtDcharge = Utils.findRequiredViewAsType(source, R.id.txt_dcharge, "field 'txtDcharge'", TextView.class);
    target.d_dis = Utils.findRequiredViewAsType(source, R.id.d_dis, "field 'd_dis'", TextView.class);
    target.ViewMoreCoupon = Utils.findRequiredViewAsType(source, R.id.view_more_coupon, "field 'ViewMoreCoupon'", TextView.class);
    target.txtTopay = Utils.findRequiredViewAsType(source, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    target.lvlMain = Utils.findRequiredViewAsType(source, R.id.lvl_main, "field 'lvlMain'", LinearLayout.class);
    target.lvlBottom = Utils.findRequiredViewAsType(source, R.id.lvl_bottom, "field 'lvlBottom'", LinearLayout.class);
    target.lvlNotlogin = Utils.findRequiredViewAsType(source, R.id.lvl_notlogin, "field 'lvlNotlogin'", LinearLayout.class);
    target.lvlAddaadress = Utils.findRequiredViewAsType(source, R.id.lvl_addaadress, "field 'lvlAddaadress'", LinearLayout.class);
    target.couponLinearLayout = Utils.findRequiredViewAsType(source, R.id.coupon_linear_layout, "field 'couponLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srcollview = Utils.findRequiredViewAsType(source, R.id.srcollview, "field 'srcollview'", NestedScrollView.class);
    // img_back_cart is looked up here for the mImgBack field and again below for its click
    // binding. Both lookups yield the same view, so that view is bound twice.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back_cart, "field 'mImgBack'", ImageView.class);
    target.couponcodetxt = Utils.findRequiredViewAsType(source, R.id.couponcodetxt, "field 'couponcodetxt'", TextView.class);
    target.txt_itemtotal_cut = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal_cut, "field 'txt_itemtotal_cut'", TextView.class);
    // txt_item_viewll is a different ID from the clickable txt_viewll bound further down. Only
    // txt_viewll receives a listener.
    target.txt_item_viewll = Utils.findRequiredViewAsType(source, R.id.txt_item_viewll, "field 'txt_item_viewll'", TextView.class);
    target.lvlDiscount = Utils.findRequiredViewAsType(source, R.id.lvl_discount, "field 'lvlDiscount'", LinearLayout.class);
    target.txt_waayusaving = Utils.findRequiredViewAsType(source, R.id.txt_waayusaving, "field 'txt_waayusaving'", TextView.class);
    target.lvlDelAdd = Utils.findRequiredViewAsType(source, R.id.lvl_del_add, "field 'lvlDelAdd'", LinearLayout.class);
    target.lvlTotal = Utils.findRequiredViewAsType(source, R.id.lvl_total, "field 'lvlTotal'", LinearLayout.class);
    // lvl_addAddressNextStep is both stored on the activity and wired to onClick. The view
    // reference is also kept privately so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.lvl_addAddressNextStep, "field 'lvlAddressNext' and method 'onClick'");
    target.lvlAddressNext = Utils.castView(view, R.id.lvl_addAddressNextStep, "field 'lvlAddressNext'", LinearLayout.class);
    lvlAddressNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_couponId = Utils.findRequiredViewAsType(source, R.id.txt_couponId, "field 'txt_couponId'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", TextView.class);
    // The back image calls onClickback rather than onClick. The activity's onCreate sets its own
    // listener on mImgBack afterwards (onBackPressed).
    view = Utils.findRequiredView(source, R.id.img_back_cart, "method 'onClickback'");
    imgBackCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickback(p0);
      }
    });
    // From here on, the views are bound only for clicks. The activity has no fields for them, so
    // these private references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.txt_viewll, "method 'onClick'");
    txtViewllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addaddres, "method 'onClick'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "method 'onClick'");
    txtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_process, "method 'onClick'");
    txtProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MahaPrasadCartActivity target = this.target;
    // Checking and then clearing the reference makes a repeated unbind fail fast instead of
    // calling setOnClickListener on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views. Any code that reads these fields after unbind
    // gets null.
    target.appbar = null;
    target.toolbar = null;
    target.recyclerCart = null;
    target.txtTotals = null;
    target.txtType = null;
    target.txtAddress = null;
    target.txtTitle = null;
    target.imgCoopncode = null;
    target.txtItemtotal = null;
    target.txtDcharge = null;
    target.d_dis = null;
    target.ViewMoreCoupon = null;
    target.txtTopay = null;
    target.lvlMain = null;
    target.lvlBottom = null;
    target.lvlNotlogin = null;
    target.lvlAddaadress = null;
    target.couponLinearLayout = null;
    target.btnLogin = null;
    target.srcollview = null;
    target.mImgBack = null;
    target.couponcodetxt = null;
    target.txt_itemtotal_cut = null;
    target.txt_item_viewll = null;
    target.lvlDiscount = null;
    target.txt_waayusaving = null;
    target.lvlDelAdd = null;
    target.lvlTotal = null;
    target.lvlAddressNext = null;
    target.txt_couponId = null;
    target.txtDiscount = null;

    frameCouponView.setOnClickListener(null);
    frameCouponView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    lvlAddressNextView.setOnClickListener(null);
    lvlAddressNextView = null;
    // This is the same view as mImgBack, so passing null here also removes any listener the
    // activity set on it after binding. setOnClickListener replaces the view's current listener.
    imgBackCartView.setOnClickListener(null);
    imgBackCartView = null;
    txtViewllView.setOnClickListener(null);
    txtViewllView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    txtChangeView.setOnClickListener(null);
    txtChangeView = null;
    txtProcessView.setOnClickListener(null);
    txtProcessView = null;
  }
}
