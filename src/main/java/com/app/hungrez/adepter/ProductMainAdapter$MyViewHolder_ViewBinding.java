/*
 * Finds the category title and the nested product list in a ProductMainAdapter row and stores them
 * in its holder. unbind nulls both and refuses to run twice, throwing once target has been
 * cleared.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ProductMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductMainAdapter.MyViewHolder target;

  public ProductMainAdapter$MyViewHolder_ViewBinding(ProductMainAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductMainAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerProduct = null;
  }
}
