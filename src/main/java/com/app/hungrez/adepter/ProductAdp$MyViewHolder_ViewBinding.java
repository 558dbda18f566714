/*
 * Looks up the eleven views of a ProductAdp product row by id and stores them in the holder's
 * fields, then clears them again on unbind. Each lookup uses ButterKnife's required-view helper,
 * so a row layout without one of these ids fails when the holder is built, with a message naming
 * the field.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ProductAdp$MyViewHolder_ViewBinding implements Unbinder {
  private ProductAdp.MyViewHolder target;

  public ProductAdp$MyViewHolder_ViewBinding(ProductAdp.MyViewHolder target, View source) {
    this.target = target;
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.imgVeg = Utils.findRequiredViewAsType(source, R.id.img_veg, "field 'imgVeg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCustom = Utils.findRequiredViewAsType(source, R.id.txt_custom, "field 'txtCustom'", TextView.class);
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txtAdd'", TextView.class);
    target.lvlQty = Utils.findRequiredViewAsType(source, R.id.lvl_qty, "field 'lvlQty'", LinearLayout.class);
    target.txtMins = Utils.findRequiredViewAsType(source, R.id.txt_mins, "field 'txtMins'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtPlus = Utils.findRequiredViewAsType(source, R.id.txt_plus, "field 'txtPlus'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdp.MyViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first so that any later call fails the check above; the field nulls that
    // follow release the holder's view references.
    this.target = null;

    target.imgItem = null;
    target.imgVeg = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
    target.txtCustom = null;
    target.txtAdd = null;
    target.lvlQty = null;
    target.txtMins = null;
    target.txtCount = null;
    target.txtPlus = null;
  }
}
