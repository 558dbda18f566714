/*
 * Connects one row view of the dine-in payments list to the fields of PaymentAdapter's holder, and
 * later cuts that link. The constructor is reached through ButterKnife.bind(this, view) in the
 * holder and stores each view found by id. unbind nulls them all and may be called once only.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class DininHistoryActivity$PaymentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind.
   */
  private DininHistoryActivity.PaymentAdapter.MyViewHolder target;

  /**
   * A missing id or a view of a different class makes the lookup throw here, with the quoted field
   * name in the message, so a layout change shows up as soon as a payment row is created.
   */
  public DininHistoryActivity$PaymentAdapter$MyViewHolder_ViewBinding(DininHistoryActivity.PaymentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_rest_payment_dine = Utils.findRequiredViewAsType(source, R.id.img_rest_payment_dine, "field 'img_rest_payment_dine'", ImageView.class);
    // Unlike the dotted view in the upcoming row, this one is requested as an ImageView, so the
    // layout must declare an ImageView at this id.
    target.dotted_33_payment_dine = Utils.findRequiredViewAsType(source, R.id.dotted_33_payment_dine, "field 'dotted_33_payment_dine'", ImageView.class);
    target.txt_resttitle_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_resttitle_payment_dine, "field 'txt_resttitle_payment_dine'", TextView.class);
    target.txt_rest_address_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_rest_address_payment_dine, "field 'txt_rest_address_payment_dine'", TextView.class);
    target.txt_order_status_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_order_status_payment_dine, "field 'txt_order_status_payment_dine'", TextView.class);
    target.txt_delivery_time_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time_payment_dine, "field 'txt_delivery_time_payment_dine'", TextView.class);
    target.txt_view_menu_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_view_menu_payment_dine, "field 'txt_view_menu_payment_dine'", TextView.class);
    target.txt_name_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_name_payment_dine, "field 'txt_name_payment_dine'", TextView.class);
    target.txt_payment_type_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_payment_type_payment_dine, "field 'txt_payment_type_payment_dine'", TextView.class);
    target.txt_order_dates_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_order_dates_payment_dine, "field 'txt_order_dates_payment_dine'", TextView.class);
    target.txt_totoal_amount1_payment_dine = Utils.findRequiredViewAsType(source, R.id.txt_totoal_amount1_payment_dine, "field 'txt_totoal_amount1_payment_dine'", TextView.class);
    target.call_rest_ll_payment_dine = Utils.findRequiredViewAsType(source, R.id.call_rest_ll_payment_dine, "field 'call_rest_ll_payment_dine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled first; a second call finds null and
    // throws IllegalStateException.
    DininHistoryActivity.PaymentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_rest_payment_dine = null;
    target.dotted_33_payment_dine = null;
    target.txt_resttitle_payment_dine = null;
    target.txt_rest_address_payment_dine = null;
    target.txt_order_status_payment_dine = null;
    target.txt_delivery_time_payment_dine = null;
    target.txt_view_menu_payment_dine = null;
    target.txt_name_payment_dine = null;
    target.txt_payment_type_payment_dine = null;
    target.txt_order_dates_payment_dine = null;
    target.txt_totoal_amount1_payment_dine = null;
    target.call_rest_ll_payment_dine = null;
  }
}
