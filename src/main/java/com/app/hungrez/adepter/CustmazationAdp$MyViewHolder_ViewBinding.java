/*
 * Binds an add-on row's check box and price view from its item view and clears them in unbind.
 * chk_addon must be a CheckBox and txt_price a TextView, or binding throws, and unbind throws if
 * called again.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CustmazationAdp$MyViewHolder_ViewBinding implements Unbinder {
  private CustmazationAdp.MyViewHolder target;

  public CustmazationAdp$MyViewHolder_ViewBinding(CustmazationAdp.MyViewHolder target, View source) {
    this.target = target;
    target.chkAddon = Utils.findRequiredViewAsType(source, R.id.chk_addon, "field 'chkAddon'", CheckBox.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CustmazationAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkAddon = null;
    target.txtPrice = null;
  }
}
