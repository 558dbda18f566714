/*
 * Binds fourteen views of the table-booking payment screen into fields of a
 * MakePaymentTableBookingActivity by resource ID. No click handlers are attached, so the class
 * keeps no view references of its own. Its only state is the target, and unbind just clears the
 * target's fields.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class MakePaymentTableBookingActivity_ViewBinding implements Unbinder {
  private MakePaymentTableBookingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the required lookups throw IllegalStateException.
   */
  public MakePaymentTableBookingActivity_ViewBinding(MakePaymentTableBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakePaymentTableBookingActivity_ViewBinding(MakePaymentTableBookingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing or the view
    // is not of the requested class. The layout must therefore contain all fourteen views with
    // matching types.
    target.txt_hotel = Utils.findRequiredViewAsType(source, R.id.txt_hotel, "field 'txt_hotel'", TextView.class);
    target.txt_mob_no = Utils.findRequiredViewAsType(source, R.id.txt_mob_no, "field 'txt_mob_no'", TextView.class);
    target.txt_couponId = Utils.findRequiredViewAsType(source, R.id.txt_couponId, "field 'txt_couponId'", TextView.class);
    target.couponcodetxt = Utils.findRequiredViewAsType(source, R.id.couponcodetxt, "field 'couponcodetxt'", TextView.class);
    target.show_amt = Utils.findRequiredViewAsType(source, R.id.show_amt, "field 'show_amt'", TextView.class);
    target.txt_itemtotal = Utils.findRequiredViewAsType(source, R.id.txt_itemtotal, "field 'txt_itemtotal'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_ttl = Utils.findRequiredViewAsType(source, R.id.txt_ttl, "field 'txt_ttl'", TextView.class);
    target.txt_waayusaving = Utils.findRequiredViewAsType(source, R.id.txt_waayusaving, "field 'txt_waayusaving'", TextView.class);
    // The field totals is read from R.id.total, whose name differs, so renaming either one
    // requires updating this line.
    target.totals = Utils.findRequiredViewAsType(source, R.id.total, "field 'totals'", TextView.class);
    target.bill_img = Utils.findRequiredViewAsType(source, R.id.bill_img, "field 'bill_img'", ImageView.class);
    target.txt_society = Utils.findRequiredViewAsType(source, R.id.txt_society, "field 'txt_society'", TextView.class);
    // et_amount is the only EditText here. txt_proceed is bound as a plain TextView with no
    // listener attached by this class.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.txt_proceed = Utils.findRequiredViewAsType(source, R.id.txt_proceed, "field 'txt_proceed'", TextView.class);
  }

  @Override
  public void unbind() {
    MakePaymentTableBookingActivity target = this.target;
    // Nulling the target before clearing fields means a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_hotel = null;
    target.txt_mob_no = null;
    target.txt_couponId = null;
    target.couponcodetxt = null;
    target.show_amt = null;
    target.txt_itemtotal = null;
    target.txt_discount = null;
    target.txt_ttl = null;
    target.txt_waayusaving = null;
    target.totals = null;
    target.bill_img = null;
    target.txt_society = null;
    target.et_amount = null;
    target.txt_proceed = null;
  }
}
