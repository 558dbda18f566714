/*
 * Binds a category holder's picture and title views from its item view. A missing id or a wrong
 * class throws during binding, and unbind clears both fields and throws if called a second time.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CategoryAdp$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryAdp.MyViewHolder target;

  public CategoryAdp$MyViewHolder_ViewBinding(CategoryAdp.MyViewHolder target, View source) {
    this.target = target;
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCat = null;
    target.txtTitle = null;
  }
}
