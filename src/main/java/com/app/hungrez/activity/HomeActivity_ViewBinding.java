/*
 * Gives HomeActivity references to its fragment container and to two linear layouts from its
 * layout. No click handling is wired here.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds HomeActivity's view fields to its layout, written by hand as there is no ButterKnife
 * processor. Every id must exist with the class it is cast to, or binding throws. unbind() clears
 * them and runs only once.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The window's decor view is searched, so this must run after setContentView.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The view at fragment_frame must be a FrameLayout or a subclass of it, or the cast check
    // throws.
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrame'", FrameLayout.class);
    target.lvl_notfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvl_notfound'", LinearLayout.class);
    target.lvlDmode = Utils.findRequiredViewAsType(source, R.id.lvl_dmode, "field 'lvlDmode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.fragmentFrame = null;
    target.lvl_notfound = null;
    target.lvlDmode = null;
  }
}
