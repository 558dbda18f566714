/*
 * Finds the image, restaurant title, order number and status views in a RecentOrderAdp row and
 * stores them in the holder. Each view is required, so a missing id fails when the holder is made.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class RecentOrderAdp$MyViewHolder_ViewBinding implements Unbinder {
  private RecentOrderAdp.MyViewHolder target;

  public RecentOrderAdp$MyViewHolder_ViewBinding(RecentOrderAdp.MyViewHolder target, View source) {
    this.target = target;
    target.imgRest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'imgRest'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentOrderAdp.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target before nulling the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRest = null;
    target.txtTitle = null;
    target.txtOrderid = null;
    target.txtStatus = null;
  }
}
