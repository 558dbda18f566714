/*
 * Connects one row view of the upcoming-bookings list to the fields of DiningAdapter's holder, and
 * later cuts that link. The constructor runs when the holder calls ButterKnife.bind(this, view).
 * It looks up each view by resource id inside the row and stores it in the holder's matching
 * field, so the adapter's onBindViewHolder can fill it. unbind reverses this, and can run once
 * only, by clearing the stored target and every field the constructor set.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class DininHistoryActivity$DiningAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DininHistoryActivity.DiningAdapter.MyViewHolder target;

  /**
   * Every lookup is required. If the row layout lacks an id, or the view there is not of the
   * requested class, ButterKnife throws while the holder is built, and the quoted field name
   * appears in that error so the broken binding can be traced. A view added to the holder needs a
   * lookup here and a matching null in unbind.
   */
  public DininHistoryActivity$DiningAdapter$MyViewHolder_ViewBinding(DininHistoryActivity.DiningAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_rest_upcoming = Utils.findRequiredViewAsType(source, R.id.img_rest_upcoming, "field 'img_rest_upcoming'", ImageView.class);
    target.img_call_upcoming = Utils.findRequiredViewAsType(source, R.id.img_call_upcoming, "field 'img_call_upcoming'", ImageView.class);
    target.txt_resttitle_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_resttitle_upcoming, "field 'txt_resttitle_upcoming'", TextView.class);
    target.txt_rest_address_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_rest_address_upcoming, "field 'txt_rest_address_upcoming'", TextView.class);
    target.txt_order_status_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_order_status_upcoming, "field 'txt_order_status_upcoming'", TextView.class);
    target.txt_paid_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_paid_upcoming, "field 'txt_paid_upcoming'", TextView.class);
    target.txt_view_menu_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_view_menu_upcoming, "field 'txt_view_menu_upcoming'", TextView.class);
    // This id carries the past_booking spelling although it is looked up in the upcoming row; it
    // must match the id the row layout declares, and the past-booking holder binds the same id
    // within its own row.
    target.txt_canecelled_reason_past_booking = Utils.findRequiredViewAsType(source, R.id.txt_canecelled_reason_past_booking, "field 'txt_canecelled_reason_past_booking'", TextView.class);
    target.txt_delivery_time_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time_upcoming, "field 'txt_delivery_time_upcoming'", TextView.class);
    target.img_options_upcoming = Utils.findRequiredViewAsType(source, R.id.img_options_upcoming, "field 'img_options_upcoming'", ImageView.class);
    target.img_direct_upcoming = Utils.findRequiredViewAsType(source, R.id.img_direct_upcoming, "field 'img_direct_upcoming'", ImageView.class);
    target.txt_name_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_name_upcoming, "field 'txt_name_upcoming'", TextView.class);
    target.txt_dateandstatus_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_dateandstatus_upcoming, "field 'txt_dateandstatus_upcoming'", TextView.class);
    target.txt_pmode_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_pmode_upcoming, "field 'txt_pmode_upcoming'", TextView.class);
    target.ll_paynow_upcoming = Utils.findRequiredViewAsType(source, R.id.ll_paynow_upcoming, "field 'll_paynow_upcoming'", LinearLayout.class);
    target.ll_only_pending = Utils.findRequiredViewAsType(source, R.id.ll_only_pending, "field 'll_only_pending'", LinearLayout.class);
    target.small_call_direction = Utils.findRequiredViewAsType(source, R.id.small_call_direction, "field 'small_call_direction'", LinearLayout.class);
    target.ll_call_pending_dining = Utils.findRequiredViewAsType(source, R.id.ll_call_pending_dining, "field 'll_call_pending_dining'", LinearLayout.class);
    target.ll_direction_pending_dining = Utils.findRequiredViewAsType(source, R.id.ll_direction_pending_dining, "field 'll_direction_pending_dining'", LinearLayout.class);
    target.txt_mobile_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_mobile_upcoming, "field 'txt_mobile_upcoming'", TextView.class);
    target.txt_order_dates_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_order_dates_upcoming, "field 'txt_order_dates_upcoming'", TextView.class);
    target.txt_totoal_guest_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_totoal_guest_upcoming, "field 'txt_totoal_guest_upcoming'", TextView.class);
    // findRequiredView is used without a type cast because the holder field is a plain View, so
    // any view class at this id is accepted.
    target.dotted_6_upcoming = Utils.findRequiredView(source, R.id.dotted_6_upcoming, "field 'dotted_6_upcoming'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so the field can be nulled before the holder's fields
    // are cleared; a second call finds null and throws IllegalStateException.
    DininHistoryActivity.DiningAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps no references to the row's views, and code that still
    // reads these fields gets null.
    target.img_rest_upcoming = null;
    target.img_call_upcoming = null;
    target.txt_resttitle_upcoming = null;
    target.txt_rest_address_upcoming = null;
    target.txt_order_status_upcoming = null;
    target.txt_paid_upcoming = null;
    target.txt_view_menu_upcoming = null;
    target.txt_canecelled_reason_past_booking = null;
    target.txt_delivery_time_upcoming = null;
    target.img_options_upcoming = null;
    target.img_direct_upcoming = null;
    target.txt_name_upcoming = null;
    target.txt_dateandstatus_upcoming = null;
    target.txt_pmode_upcoming = null;
    target.ll_paynow_upcoming = null;
    target.ll_only_pending = null;
    target.small_call_direction = null;
    target.ll_call_pending_dining = null;
    target.ll_direction_pending_dining = null;
    target.txt_mobile_upcoming = null;
    target.txt_order_dates_upcoming = null;
    target.txt_totoal_guest_upcoming = null;
    target.dotted_6_upcoming = null;
  }
}
