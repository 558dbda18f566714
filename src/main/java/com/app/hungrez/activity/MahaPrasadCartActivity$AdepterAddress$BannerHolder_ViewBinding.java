/*
 * Fills an address row holder on the cart screen with its type text, full-address text, image and
 * row layout, all found inside the row view passed in. It sets no listeners, so any tap handling
 * for the row is attached outside this binder.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds MahaPrasadCartActivity.AdepterAddress.BannerHolder's view fields to its layout, written by
 * hand as there is no ButterKnife processor. Every id must exist with the class it is cast to, or
 * binding throws. unbind() clears them and runs only once.
 */
public class MahaPrasadCartActivity$AdepterAddress$BannerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind(), which is how a second call is detected.
   */
  private MahaPrasadCartActivity.AdepterAddress.BannerHolder target;

  /**
   * source must be the inflated row, since a holder has no window to search.
   */
  public MahaPrasadCartActivity$AdepterAddress$BannerHolder_ViewBinding(MahaPrasadCartActivity.AdepterAddress.BannerHolder target, View source) {
    this.target = target;

    // Binding order does not matter; each id is looked up independently inside source.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtFulladdress = Utils.findRequiredViewAsType(source, R.id.txt_fulladdress, "field 'txtFulladdress'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.lvlHome = Utils.findRequiredViewAsType(source, R.id.lvl_home, "field 'lvlHome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MahaPrasadCartActivity.AdepterAddress.BannerHolder target = this.target;
    // A repeated unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null and any later use of them throws.
    target.txtType = null;
    target.txtFulladdress = null;
    target.imgBanner = null;
    target.lvlHome = null;
  }
}
