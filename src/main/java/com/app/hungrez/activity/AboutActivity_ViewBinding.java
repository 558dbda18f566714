/*
 * For each bound id, the constructor looks up the view, casts it into the activity's field and,
 * for the clickable views, attaches a debounced listener that forwards to onClick. The views that
 * carry listeners are also kept in this object so unbind can detach them later. unbind nulls the
 * target first, which makes any second call throw.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds AboutActivity's view fields and click handlers to its layout, written by hand as there is
 * no ButterKnife processor. Every id must exist with the class it is cast to, or binding throws.
 * unbind() clears them and runs only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View imgBackView;
  private View relTermView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener makes a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_term, "field 'relTerm' and method 'onClick'");
    target.relTerm = Utils.castView(view, R.id.rel_term, "field 'relTerm'", RelativeLayout.class);
    relTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_app_v = Utils.findRequiredViewAsType(source, R.id.txt_app_v, "field 'txt_app_v'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call to unbind fails the null
    // check above.
    this.target = null;

    target.imgBack = null;
    target.relTerm = null;
    target.txt_app_v = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relTermView.setOnClickListener(null);
    relTermView = null;
  }
}
