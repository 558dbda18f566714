/*
 * Binds the name view of a CategoryRestAdp row and clears it in unbind. item_filter must hold a
 * TextView with id txt_filter, and unbind throws on a second call. FilterAdapter's holder binds
 * the same id, since both inflate item_filter.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CategoryRestAdp$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryRestAdp.MyViewHolder target;

  public CategoryRestAdp$MyViewHolder_ViewBinding(CategoryRestAdp.MyViewHolder target, View source) {
    this.target = target;
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryRestAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilter = null;
  }
}
