/*
 * Binds the restaurant list screen's title, category image, list and not-found views into the
 * activity's fields. The back image is wired to the activity's onClick. The bound fields must
 * exist in the layout with these classes, or binding throws. unbind() clears the same fields,
 * removes the listener and may run only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * The view lookups run in the constructor, so it must be created after setContentView.
 */
public class RestorentListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  private RestorentListActivity target;
  private View imgBackView;

  public RestorentListActivity_ViewBinding(RestorentListActivity target) {
    // Binds against the window's decor view, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RestorentListActivity_ViewBinding(final RestorentListActivity target, View source) {
    this.target = target;
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", ImageView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Taps are debounced: a second tap is ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestorentListActivity target = this.target;
    // A second unbind() throws because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgCat = null;
    target.myRecyclerView = null;
    target.lvlNotfound = null;
    // Removing the listener drops its reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
