/*
 * Wires the cart screen's layout to CartActivity. The constructor looks up each required view by
 * resource id, casts it and stores it in the matching activity field, then attaches click
 * listeners to nine views. Eight listeners forward to the activity's onClick, and the back image's
 * listener forwards to onClickback, so the activity has to tell clicks apart by the view it
 * receives. The views that carry listeners are also kept in this object's own fields so that
 * unbind can detach them later. Build the binding only after the layout is inflated, and call
 * unbind at most once, when the activity is done with its views.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;
import com.google.android.material.appbar.AppBarLayout;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is also how unbind
   * tells that the bindings were already cleared.
   */
  private CartActivity target;

  /**
   * Views that carry click listeners. Some have no activity field at all (txt_viewll,
   * btn_addaddres, txt_change, txt_process), so unbind needs these references to remove each
   * listener.
   */
  private View frameCouponView;
  private View storeCloseView;
  private View loginView;
  private View addressNextView;
  private View imgBackCartView;
  private View txtViewllView;
  private View addAddressView;
  private View changeView;
  private View processView;

  /**
   * Searches the activity's whole window from the decor view, so call it only after
   * setContentView. Otherwise the first required lookup finds nothing and throws.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. If an id is missing under source, or a view has the wrong
   * class, Butter Knife throws IllegalStateException using the description string. A layout change
   * that drops or retypes one of these views therefore fails here at startup rather than later as
   * a null field.
   */
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a listener. Each view is copied to its own
    // field before the next lookup overwrites this variable.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.recyclerTips = Utils.findRequiredViewAsType(source, R.id.recycler_tips, "field 'recyclerTips'", RecyclerView.class);
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.add_item = Utils.findRequiredViewAsType(source, R.id.add_item, "field 'add_item'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'imgRest'", ImageView.class);
    // A view bound to both a field and a click handler is found once with findRequiredView and
    // then cast separately. The same instance ends up in the activity field, in frameCouponView
    // and as the listener's host.
    view = Utils.findRequiredView(source, R.id.frame_coupon, "field 'imgCoopncode' and method 'onClick'");
    target.imgCoopncode = Utils.castView(view, R.id.frame_coupon, "field 'imgCoopncode'", FrameLayout.class);
    frameCouponView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released. Its guard is shared by every debouncing listener, so after one tap, taps on any of
    // these views are dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives the clicked view itself and must branch on its id, since eight
        // views share this one handler.
        target.onClick(p0);
      }
    });
    target.txtItemtotal = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal, "field 'txtItemtotal'", TextView.class);
    target.txtDcharge = Utils.findRequiredViewAsType(source, R.id.txt_dcharge, "field 'txtDcharge'", TextView.class);
    target.d_dis = Utils.findRequiredViewAsType(source, R.id.d_dis, "field 'd_dis'", TextView.class);
    target.lvlDiscount = Utils.findRequiredViewAsType(source, R.id.lvl_discount, "field 'lvlDiscount'", LinearLayout.class);
    target.txt_waayusaving = Utils.findRequiredViewAsType(source, R.id.txt_waayusaving, "field 'txt_waayusaving'", TextView.class);
    target.txt_cashback_code = Utils.findRequiredViewAsType(source, R.id.txt_cashback_code, "field 'txt_cashback_code'", TextView.class);
    target.txt_cashback_word = Utils.findRequiredViewAsType(source, R.id.txt_cashback_word, "field 'txt_cashback_word'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", TextView.class);
    target.ViewMoreCoupon = Utils.findRequiredViewAsType(source, R.id.view_more_coupon, "field 'ViewMoreCoupon'", TextView.class);
    target.txtScharge = Utils.findRequiredViewAsType(source, R.id.txt_scharge, "field 'txtScharge'", TextView.class);
    target.txtTopay = Utils.findRequiredViewAsType(source, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    target.txtDeliverytip = Utils.findRequiredViewAsType(source, R.id.txt_deliverytip, "field 'txtDeliverytip'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txtTax'", TextView.class);
    target.lvlMain = Utils.findRequiredViewAsType(source, R.id.lvl_main, "field 'lvlMain'", LinearLayout.class);
    target.lvlBottom = Utils.findRequiredViewAsType(source, R.id.lvl_bottom, "field 'lvlBottom'", LinearLayout.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    target.lvlDtips = Utils.findRequiredViewAsType(source, R.id.lvl_dtips, "field 'lvlDtips'", LinearLayout.class);
    target.lvlDtipview = Utils.findRequiredViewAsType(source, R.id.lvl_dtipview, "field 'lvlDtipview'", LinearLayout.class);
    target.lvlTaxs = Utils.findRequiredViewAsType(source, R.id.lvl_taxs, "field 'lvlTaxs'", LinearLayout.class);
    target.lvlNotlogin = Utils.findRequiredViewAsType(source, R.id.lvl_notlogin, "field 'lvlNotlogin'", LinearLayout.class);
    target.lvlResprent = Utils.findRequiredViewAsType(source, R.id.lvl_resprent, "field 'lvlResprent'", LinearLayout.class);
    // The store-closed panel is also clickable and routes into the same onClick as the coupon
    // frame, so onClick must handle its id as well.
    view = Utils.findRequiredView(source, R.id.lvl_storeclose, "field 'lvlStoreclose' and method 'onClick'");
    target.lvlStoreclose = Utils.castView(view, R.id.lvl_storeclose, "field 'lvlStoreclose'", LinearLayout.class);
    storeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvlAddaadress = Utils.findRequiredViewAsType(source, R.id.lvl_addaadress, "field 'lvlAddaadress'", LinearLayout.class);
    target.lvlWallet = Utils.findRequiredViewAsType(source, R.id.lvl_wallet, "field 'lvlWallet'", LinearLayout.class);
    target.couponLinearLayout = Utils.findRequiredViewAsType(source, R.id.coupon_linear_layout, "field 'couponLinearLayout'", LinearLayout.class);
    target.txtWalletname = Utils.findRequiredViewAsType(source, R.id.txt_walletname, "field 'txtWalletname'", TextView.class);
    target.chWallet = Utils.findRequiredViewAsType(source, R.id.ch_wallet, "field 'chWallet'", CheckBox.class);
    // btnLogin is typed as TextView, so btn_login in the layout must be a TextView or a subclass
    // of it. A Button passes the cast; an ImageView would throw.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvlTwal = Utils.findRequiredViewAsType(source, R.id.lvl_twal, "field 'lvlTwal'", LinearLayout.class);
    target.lvlScharge = Utils.findRequiredViewAsType(source, R.id.lvl_scharge, "field 'lvlScharge'", LinearLayout.class);
    target.txtWaltea = Utils.findRequiredViewAsType(source, R.id.txt_waltea, "field 'txtWaltea'", TextView.class);
    target.srcollview = Utils.findRequiredViewAsType(source, R.id.srcollview, "field 'srcollview'", NestedScrollView.class);
    // mImgBack holds the same view that gets the onClickback listener further down. The field is
    // bound here, and the listener is attached later in this constructor.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back_cart, "field 'mImgBack'", ImageView.class);
    target.couponcodetxt = Utils.findRequiredViewAsType(source, R.id.couponcodetxt, "field 'couponcodetxt'", TextView.class);
    target.txt_itemtotal_cut = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal_cut, "field 'txt_itemtotal_cut'", TextView.class);
    target.txt_tdis = Utils.findRequiredViewAsType(source, R.id.txt_tdis, "field 'txt_tdis'", TextView.class);
    target.txt_item_viewll = Utils.findRequiredViewAsType(source, R.id.txt_item_viewll, "field 'txt_item_viewll'", TextView.class);
    target.txt_subtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txt_subtotal'", TextView.class);
    target.dis_card = Utils.findRequiredViewAsType(source, R.id.dis_card, "field 'dis_card'", CardView.class);
    target.radiogp = Utils.findRequiredViewAsType(source, R.id.radiogp, "field 'radiogp'", RadioGroup.class);
    target.rd1 = Utils.findRequiredViewAsType(source, R.id.rd1, "field 'rd1'", RadioButton.class);
    target.rd2 = Utils.findRequiredViewAsType(source, R.id.rd2, "field 'rd2'", RadioButton.class);
    target.lvlDelAdd = Utils.findRequiredViewAsType(source, R.id.lvl_del_add, "field 'lvlDelAdd'", LinearLayout.class);
    target.lvlTotal = Utils.findRequiredViewAsType(source, R.id.lvl_total, "field 'lvlTotal'", LinearLayout.class);
    // The layout id is lvl_addAddressNextStep while the field is lvlAddressNext. Renaming the id
    // in the layout means updating both this lookup and the cast below.
    view = Utils.findRequiredView(source, R.id.lvl_addAddressNextStep, "field 'lvlAddressNext' and method 'onClick'");
    target.lvlAddressNext = Utils.castView(view, R.id.lvl_addAddressNextStep, "field 'lvlAddressNext'", LinearLayout.class);
    addressNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_couponId = Utils.findRequiredViewAsType(source, R.id.txt_couponId, "field 'txt_couponId'", TextView.class);
    target.unserviceble_layout = Utils.findRequiredViewAsType(source, R.id.unserviceble_layout, "field 'unserviceble_layout'", LinearLayout.class);
    target.img_not = Utils.findRequiredViewAsType(source, R.id.img_not, "field 'img_not'", ImageView.class);
    target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.ll_delivery_time = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'll_delivery_time'", LinearLayout.class);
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
    // txt_viewll, btn_addaddres, txt_change and txt_process are looked up only for their
    // listeners. No activity field receives them, so after binding they are reachable only through
    // this object's fields.
    view = Utils.findRequiredView(source, R.id.txt_viewll, "method 'onClick'");
    txtViewllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addaddres, "method 'onClick'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_process, "method 'onClick'");
    processView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity no longer keeps the
    // views alive through them.
    target.appbar = null;
    target.toolbar = null;
    target.recyclerCart = null;
    target.recyclerTips = null;
    target.edNote = null;
    target.txtTotal = null;
    target.add_item = null;
    target.txtType = null;
    target.txtAddress = null;
    target.txtLocation = null;
    target.txtTitle = null;
    target.imgRest = null;
    target.imgCoopncode = null;
    target.txtItemtotal = null;
    target.txtDcharge = null;
    target.d_dis = null;
    target.lvlDiscount = null;
    target.txt_waayusaving = null;
    target.txt_cashback_code = null;
    target.txt_cashback_word = null;
    target.txtDiscount = null;
    target.ViewMoreCoupon = null;
    target.txtScharge = null;
    target.txtTopay = null;
    target.txtDeliverytip = null;
    target.txtTax = null;
    target.lvlMain = null;
    target.lvlBottom = null;
    target.lvlNotfound = null;
    target.lvlDtips = null;
    target.lvlDtipview = null;
    target.lvlTaxs = null;
    target.lvlNotlogin = null;
    target.lvlResprent = null;
    target.lvlStoreclose = null;
    target.lvlAddaadress = null;
    target.lvlWallet = null;
    target.couponLinearLayout = null;
    target.txtWalletname = null;
    target.chWallet = null;
    target.btnLogin = null;
    target.lvlTwal = null;
    target.lvlScharge = null;
    target.txtWaltea = null;
    target.srcollview = null;
    target.mImgBack = null;
    target.couponcodetxt = null;
    target.txt_itemtotal_cut = null;
    target.txt_tdis = null;
    target.txt_item_viewll = null;
    target.txt_subtotal = null;
    target.dis_card = null;
    target.radiogp = null;
    target.rd1 = null;
    target.rd2 = null;
    target.lvlDelAdd = null;
    target.lvlTotal = null;
    target.lvlAddressNext = null;
    target.txt_couponId = null;
    target.unserviceble_layout = null;
    target.img_not = null;
    target.txt_msg = null;
    target.txt_tip = null;
    target.ll_delivery_time = null;

    // Detaches listeners through the views saved here, not through the activity fields just
    // nulled. Each listener captures the activity, so removing it drops the view-to-activity
    // reference. Each saved field is then cleared too.
    frameCouponView.setOnClickListener(null);
    frameCouponView = null;
    storeCloseView.setOnClickListener(null);
    storeCloseView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    addressNextView.setOnClickListener(null);
    addressNextView = null;
    // imgBackCartView is the same view that was in mImgBack. Passing null removes whichever
    // listener it holds now, which is not necessarily the onClickback one.
    imgBackCartView.setOnClickListener(null);
    imgBackCartView = null;
    txtViewllView.setOnClickListener(null);
    txtViewllView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    // Last step. The binding now holds no references and cannot be used to bind again.
    processView.setOnClickListener(null);
    processView = null;
  }
}
