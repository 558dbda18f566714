/*
 * Fills the four views of one saved-address row in DeliveryLocationActivity's list from that row's
 * root view. It throws with the field name if any id is absent or of another type. No click
 * listener is set here, because the adapter attaches the row's tap handler on every bind, so
 * unbind only nulls the fields and rejects a second call.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class DeliveryLocationActivity$AdepterAddress$BannerHolder_ViewBinding implements Unbinder {
  private DeliveryLocationActivity.AdepterAddress.BannerHolder target;

  public DeliveryLocationActivity$AdepterAddress$BannerHolder_ViewBinding(DeliveryLocationActivity.AdepterAddress.BannerHolder target, View source) {
    this.target = target;
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.lvlHome = Utils.findRequiredViewAsType(source, R.id.lvl_home, "field 'lvlHome'", LinearLayout.class);
    target.txtFulladdress = Utils.findRequiredViewAsType(source, R.id.txt_fulladdress, "field 'txtFulladdress'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryLocationActivity.AdepterAddress.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.lvlHome = null;
    target.txtFulladdress = null;
    target.txtType = null;
  }
}
