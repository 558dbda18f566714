/*
 * Binds the five views of a restaurant row from its item view: imgRest and faviourite as
 * ImageView, and txtTitle, txtStar and txtTime as TextView. Each id must exist with its class or
 * the constructor throws. unbind nulls all five and throws if called a second time.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class PopularRestaurantsAdp$MyViewHolder_ViewBinding implements Unbinder {
  private PopularRestaurantsAdp.MyViewHolder target;

  /**
   * Fields are assigned in order, so when a lookup throws, the ones before it are already set on
   * target.
   */
  public PopularRestaurantsAdp$MyViewHolder_ViewBinding(PopularRestaurantsAdp.MyViewHolder target, View source) {
    this.target = target;
    target.imgRest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'imgRest'", ImageView.class);
    target.faviourite = Utils.findRequiredViewAsType(source, R.id.faviourite, "field 'faviourite'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtStar = Utils.findRequiredViewAsType(source, R.id.txt_star, "field 'txtStar'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularRestaurantsAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRest = null;
    target.faviourite = null;
    target.txtTitle = null;
    target.txtStar = null;
    target.txtTime = null;
  }
}
