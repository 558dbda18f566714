/*
 * Binds RecentOrderActivity's order list, empty panel, search box and back button, and undoes all
 * of it on unbind.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class RecentOrderActivity_ViewBinding implements Unbinder {
  private RecentOrderActivity target;
  private View viewImgBack;

  public RecentOrderActivity_ViewBinding(RecentOrderActivity target) {
    // The one-argument form searches the activity's decor view, which is the root
    // ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  public RecentOrderActivity_ViewBinding(final RecentOrderActivity target, View source) {
    this.target = target;
    View view;
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The back button is looked up only for its click. It has no field on the activity, so its
    // View is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentOrderActivity target = this.target;
    // Throws on a second unbind because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerOrder = null;
    target.lvlNotfound = null;
    target.edSearch = null;
    // Detaching the listener drops the view's reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
