/*
 * Connects one row view of the past-bookings list to the fields of PastBookingAdapter's holder,
 * and later cuts that link. The constructor runs when the holder calls ButterKnife.bind(this,
 * view), finding each view by resource id in the row so onBindViewHolder can fill it. unbind
 * clears the target and every field, and can run once only.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class DininHistoryActivity$PastBookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private DininHistoryActivity.PastBookingAdapter.MyViewHolder target;

  /**
   * Each lookup is required and typed: a missing id or a view of another class makes ButterKnife
   * throw here, naming the quoted field in the message. A view added to the holder needs a lookup
   * here and a matching null in unbind, so the two sets stay the same.
   */
  public DininHistoryActivity$PastBookingAdapter$MyViewHolder_ViewBinding(
      DininHistoryActivity.PastBookingAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_rest_past_booking = Utils.findRequiredViewAsType(source, R.id.img_rest_past_booking, "field 'img_rest_past_booking'", ImageView.class);
    target.txt_resttitle_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_resttitle_past_booking, "field 'txt_resttitle_past_booking'", TextView.class);
    target.txt_rest_address_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_rest_address_past_booking, "field 'txt_rest_address_past_booking'", TextView.class);
    target.txt_order_status_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_order_status_past_booking, "field 'txt_order_status_past_booking'", TextView.class);
    // Same id as the cancel-reason view in the upcoming row; each holder looks it up only within
    // its own row view, so the two lookups do not clash.
    target.txt_canecelled_reason_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_canecelled_reason_past_booking, "field 'txt_canecelled_reason_past_booking'", TextView.class);
    target.txt_paid_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_paid_past_booking, "field 'txt_paid_past_booking'", TextView.class);
    target.txt_view_menu_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_view_menu_past_booking, "field 'txt_view_menu_past_booking'", TextView.class);
    target.txt_delivery_time_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time_past_booking, "field 'txt_delivery_time_past_booking'", TextView.class);
    target.txt_totoal_amount1_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_totoal_amount1_past_booking, "field 'txt_totoal_amount1_past_booking'", TextView.class);
    target.txt_name_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_name_past_booking, "field 'txt_name_past_booking'", TextView.class);
    target.txt_dateandstatus_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_dateandstatus_past_booking, "field 'txt_dateandstatus_past_booking'", TextView.class);
    target.txt_pmode_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_pmode_past_booking, "field 'txt_pmode_past_booking'", TextView.class);
    target.txt_mobile_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_mobile_past_booking, "field 'txt_mobile_past_booking'", TextView.class);
    target.txt_order_dates_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_order_dates_past_booking, "field 'txt_order_dates_past_booking'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind sees the null target and throws IllegalStateException instead of clearing
    // the fields twice.
    DininHistoryActivity.PastBookingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_rest_past_booking = null;
    target.txt_resttitle_past_booking = null;
    target.txt_rest_address_past_booking = null;
    target.txt_order_status_past_booking = null;
    target.txt_canecelled_reason_past_booking = null;
    target.txt_paid_past_booking = null;
    target.txt_view_menu_past_booking = null;
    target.txt_delivery_time_past_booking = null;
    target.txt_totoal_amount1_past_booking = null;
    target.txt_name_past_booking = null;
    target.txt_dateandstatus_past_booking = null;
    target.txt_pmode_past_booking = null;
    target.txt_mobile_past_booking = null;
    target.txt_order_dates_past_booking = null;
  }
}
