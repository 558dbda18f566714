/*
 * Connects an OrderActivity to the views of its layout and later releases them. The two-argument
 * constructor looks up each view id under a source view, casts the view to the declared widget
 * type and stores it in the matching field of the activity. Only the back image also gets a click
 * listener, which forwards to the activity's onClick. unbind undoes all of this once: it nulls
 * every field, detaches that one listener and drops its own reference to the activity, so the same
 * binding cannot be cleared twice.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the instance returned at bind time calls
 * unbind when the activity's views go away.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to mark the binding as already
   * cleared.
   */
  private OrderActivity target;

  /**
   * The activity's imgBack field is nulled before the listener is detached, so unbind uses this
   * separate reference for that step.
   */
  private View imgBackView;

  /**
   * Binds against the activity window's decor view, so each id is searched in the whole window
   * content.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another widget type, stops the
   * constructor with an exception that quotes the field description passed in, so the layout and
   * these fields must change together.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    target.txtInvoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'txtInvoice'", TextView.class);
    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the raw View
    // is still needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_order, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_order, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // After one click is let through, DebouncingOnClickListener ignores further clicks until a
    // posted reset runs on the main thread, so a rapid repeat tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick receives the clicked view itself, so it can tell this click apart
        // by its id.
        target.onClick(p0);
      }
    });
    target.txtRtitle = Utils.findRequiredViewAsType(source, R.id.txt_rtitle, "field 'txtRtitle'", TextView.class);
    target.txtRlocation = Utils.findRequiredViewAsType(source, R.id.txt_rlocation, "field 'txtRlocation'", TextView.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    target.txtCaddress = Utils.findRequiredViewAsType(source, R.id.txt_caddress, "field 'txtCaddress'", TextView.class);
    target.lvlCompletdate = Utils.findRequiredViewAsType(source, R.id.lvl_completdate, "field 'lvlCompletdate'", LinearLayout.class);
    target.txtDeliveryboy = Utils.findRequiredViewAsType(source, R.id.txt_deliveryboy, "field 'txtDeliveryboy'", TextView.class);
    target.txtCompletdate = Utils.findRequiredViewAsType(source, R.id.txt_completdate, "field 'txtCompletdate'", TextView.class);
    target.lvlItmelist = Utils.findRequiredViewAsType(source, R.id.lvl_itmelist, "field 'lvlItmelist'", LinearLayout.class);
    target.txtItemtotal = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal, "field 'txtItemtotal'", TextView.class);
    target.txtDcharge = Utils.findRequiredViewAsType(source, R.id.txt_dcharge, "field 'txtDcharge'", TextView.class);
    target.txt_delivery_km = Utils.findRequiredViewAsType(source, R.id.txt_delivery_km, "field 'txt_delivery_km'", TextView.class);
    target.add_txt = Utils.findRequiredViewAsType(source, R.id.add_txt, "field 'add_txt'", TextView.class);
    target.txtTopay = Utils.findRequiredViewAsType(source, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", TextView.class);
    target.lvlDeliverytips = Utils.findRequiredViewAsType(source, R.id.lvl_deliverytips, "field 'lvlDeliverytips'", LinearLayout.class);
    target.txtDtips = Utils.findRequiredViewAsType(source, R.id.txt_dtips, "field 'txtDtips'", TextView.class);
    target.lvlStorecharge = Utils.findRequiredViewAsType(source, R.id.lvl_storecharge, "field 'lvlStorecharge'", LinearLayout.class);
    target.txtStorecharge = Utils.findRequiredViewAsType(source, R.id.txt_storecharge, "field 'txtStorecharge'", TextView.class);
    target.lvlTexandcharge = Utils.findRequiredViewAsType(source, R.id.lvl_texandcharge, "field 'lvlTexandcharge'", LinearLayout.class);
    target.txtTaxcharge = Utils.findRequiredViewAsType(source, R.id.txt_taxcharge, "field 'txtTaxcharge'", TextView.class);
    target.txt_dmode = Utils.findRequiredViewAsType(source, R.id.txt_dmode, "field 'txt_dmode'", TextView.class);
    target.relDelBoy = Utils.findRequiredViewAsType(source, R.id.rel_del_boy, "field 'relDelBoy'", RelativeLayout.class);
    target.txtDboy = Utils.findRequiredViewAsType(source, R.id.txt_dboy, "field 'txtDboy'", TextView.class);
    target.relDelOtp = Utils.findRequiredViewAsType(source, R.id.rel_del_otp, "field 'relDelOtp'", RelativeLayout.class);
    target.txtDotp = Utils.findRequiredViewAsType(source, R.id.txt_dOTP, "field 'txtDotp'", TextView.class);
    target.linAdditionalNotes = Utils.findRequiredViewAsType(source, R.id.linAdditionalNotes, "field 'linAdditionalNotes'", LinearLayout.class);
    target.cd_additional_notes = Utils.findRequiredViewAsType(source, R.id.cd_additional_notes, "field 'cd_additional_notes'", CardView.class);
    target.rest_calling = Utils.findRequiredViewAsType(source, R.id.rest_calling, "field 'rest_calling'", TextView.class);
    target.txt_oid = Utils.findRequiredViewAsType(source, R.id.txt_oid, "field 'txt_oid'", TextView.class);
    target.txt_pmethod = Utils.findRequiredViewAsType(source, R.id.txt_pmethod, "field 'txt_pmethod'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_phonenumber = Utils.findRequiredViewAsType(source, R.id.txt_phonenumber, "field 'txt_phonenumber'", TextView.class);
    target.txt_deliverto = Utils.findRequiredViewAsType(source, R.id.txt_deliverto, "field 'txt_deliverto'", TextView.class);
    // Bound as a LinearLayout, not a TextView, so the activity field must have a type that accepts
    // a LinearLayout or the cast fails here.
    target.txt_total_saving = Utils.findRequiredViewAsType(source, R.id.txt_total_saving, "field 'txt_total_saving'", LinearLayout.class);
    target.cashback_layout = Utils.findRequiredViewAsType(source, R.id.cashback_layout, "field 'cashback_layout'", LinearLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.txt_discount_value = Utils.findRequiredViewAsType(source, R.id.txt_discount_value, "field 'txt_discount_value'", TextView.class);
    target.txt_cashback_amount = Utils.findRequiredViewAsType(source, R.id.txt_cashback_amount, "field 'txt_cashback_amount'", TextView.class);
    target.txt_cashback = Utils.findRequiredViewAsType(source, R.id.txt_cashback, "field 'txt_cashback'", TextView.class);
    target.txt_totalsavings = Utils.findRequiredViewAsType(source, R.id.txt_totalsavings, "field 'txt_totalsavings'", TextView.class);
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call stops at the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; activity code that reads these fields after unbind gets null.
    target.txtInvoice = null;
    target.imgBack = null;
    target.txtRtitle = null;
    target.txtRlocation = null;
    target.txtCustomer = null;
    target.txtCaddress = null;
    target.lvlCompletdate = null;
    target.txtDeliveryboy = null;
    target.txtCompletdate = null;
    target.lvlItmelist = null;
    target.txtItemtotal = null;
    target.txtDcharge = null;
    target.txt_delivery_km = null;
    target.add_txt = null;
    target.txtTopay = null;
    target.txtOrderid = null;
    target.lvlDeliverytips = null;
    target.txtDtips = null;
    target.lvlStorecharge = null;
    target.txtStorecharge = null;
    target.lvlTexandcharge = null;
    target.txtTaxcharge = null;
    target.txt_dmode = null;
    target.relDelBoy = null;
    target.txtDboy = null;
    target.relDelOtp = null;
    target.txtDotp = null;
    target.linAdditionalNotes = null;
    target.cd_additional_notes = null;
    target.rest_calling = null;
    target.txt_oid = null;
    target.txt_pmethod = null;
    target.txt_date = null;
    target.txt_phonenumber = null;
    target.txt_deliverto = null;
    target.txt_total_saving = null;
    target.cashback_layout = null;
    target.phone_layout = null;
    target.txt_discount_value = null;
    target.txt_cashback_amount = null;
    target.txt_cashback = null;
    target.txt_totalsavings = null;

    // Removes the debouncing listener, which holds the activity through target, before the
    // reference to the view is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
