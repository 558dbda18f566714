/*
 * Binds PaytmPaymentActivity's five view fields through ButterKnife and clears them again on
 * unbind.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class PaytmPaymentActivity_ViewBinding implements Unbinder {
  private PaytmPaymentActivity target;

  public PaytmPaymentActivity_ViewBinding(PaytmPaymentActivity target) {
    // Looks the views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PaytmPaymentActivity_ViewBinding(PaytmPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.txt_hotel = Utils.findRequiredViewAsType(source, R.id.txt_hotel, "field 'txt_hotel'", TextView.class);
    target.txt_mob_no = Utils.findRequiredViewAsType(source, R.id.txt_mob_no, "field 'txt_mob_no'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.txt_proceed = Utils.findRequiredViewAsType(source, R.id.txt_proceed, "field 'txt_proceed'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaytmPaymentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_hotel = null;
    target.txt_mob_no = null;
    target.et_amount = null;
    target.txt_proceed = null;
    target.img_back = null;
  }
}
