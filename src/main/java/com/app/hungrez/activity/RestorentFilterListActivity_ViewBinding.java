/*
 * Looks up the filter list screen's views under one root view and stores them in the activity's
 * fields. Taps on the back image and on the txt_brestorent view both go to the activity's single
 * onClick, which has to tell them apart by view id. The constructor must run after the activity
 * has set its content view, because the ids are searched under the given root. unbind() undoes
 * exactly the same set of fields and listeners.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds RestorentFilterListActivity's view fields and click handlers to its layout, written by
 * hand as there is no ButterKnife processor. Every id must exist with the class it is cast to, or
 * binding throws. unbind() clears them and runs only once.
 */
public class RestorentFilterListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the activity's fields. It is null once unbind() has run, which is
   * how a second call is detected.
   */
  private RestorentFilterListActivity target;

  /**
   * The two clickable views are held only so unbind() can detach the listeners set on them.
   */
  private View imgBackView;
  private View txtBrestorentView;

  public RestorentFilterListActivity_ViewBinding(RestorentFilterListActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RestorentFilterListActivity_ViewBinding(final RestorentFilterListActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_brestorent, "method 'onClick'");
    txtBrestorentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestorentFilterListActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing, because the fields would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.myRecyclerView = null;
    target.lvlNotfound = null;

    // The listeners are removed because each anonymous listener holds the activity. Once cleared,
    // a tap after unbind does nothing.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtBrestorentView.setOnClickListener(null);
    txtBrestorentView = null;
  }
}
