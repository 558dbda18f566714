/*
 * Binds the four text views of a coupon row (code, title, terms and the apply button) from the row
 * view and nulls them in unbind. Each id must be a TextView in the row's layout or binding throws,
 * and a second unbind throws IllegalStateException.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CouponAdp$MyViewHolder_ViewBinding implements Unbinder {
  private CouponAdp.MyViewHolder target;

  public CouponAdp$MyViewHolder_ViewBinding(CouponAdp.MyViewHolder target, View source) {
    this.target = target;
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'txtApply'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCode = null;
    target.txtTitle = null;
    target.txtSubtitle = null;
    target.txtApply = null;
  }
}
