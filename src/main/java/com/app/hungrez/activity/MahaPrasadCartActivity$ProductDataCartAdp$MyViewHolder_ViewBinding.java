/*
 * Fills one cart product row holder's title, price, quantity, second price text and image views
 * from the row's item view.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds MahaPrasadCartActivity.ProductDataCartAdp.MyViewHolder's view fields to its layout,
 * written by hand as there is no ButterKnife processor. Every id must exist with the class it is
 * cast to, or binding throws. unbind() clears them and runs only once.
 */
public class MahaPrasadCartActivity$ProductDataCartAdp$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind(), so only the first call clears fields.
   */
  private MahaPrasadCartActivity.ProductDataCartAdp.MyViewHolder target;

  /**
   * source must be the inflated row. A row layout lacking any of these ids throws here, at the
   * moment the holder is built.
   */
  public MahaPrasadCartActivity$ProductDataCartAdp$MyViewHolder_ViewBinding(MahaPrasadCartActivity.ProductDataCartAdp.MyViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    // txt_pricet is a separate id from txt_price, and the layout must contain both.
    target.txt_pricet = Utils.findRequiredViewAsType(source, R.id.txt_pricet, "field 'txt_pricet'", TextView.class);
    target.imgRest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'imgRest'", ImageView.class);
  }

  @Override
  public void unbind() {
    MahaPrasadCartActivity.ProductDataCartAdp.MyViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null and any later use of them throws.
    target.txtTitle = null;
    target.txtPrice = null;
    target.txt_quantity = null;
    target.txt_pricet = null;
    target.imgRest = null;
  }
}
