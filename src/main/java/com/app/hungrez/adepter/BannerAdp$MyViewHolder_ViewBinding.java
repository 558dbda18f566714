/*
 * Sets a banner holder's imgBanner from its item view and throws if img_banner is missing or is
 * not an ImageView. unbind nulls it again and may run only once.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class BannerAdp$MyViewHolder_ViewBinding implements Unbinder {
  private BannerAdp.MyViewHolder target;

  public BannerAdp$MyViewHolder_ViewBinding(BannerAdp.MyViewHolder target, View source) {
    this.target = target;
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
