/*
 * Connects ReferlActivity's text fields and click handling to views found under a root view, and
 * undoes that on unbind. The constructor looks up seven TextViews and the back image by id and
 * assigns them to the activity's fields. It attaches a debouncing listener to the code, share,
 * copy and back views, and each one forwards to the activity's single onClick, which must tell
 * them apart by view id. The four clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ReferlActivity_ViewBinding implements Unbinder {
  private ReferlActivity target;

  /**
   * Kept only so unbind can remove the listeners; the back image has no activity field, so its
   * field here is its sole reference.
   */
  private View txtCodeView;

  private View txtShareView;

  private View txtCopyView;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ReferlActivity_ViewBinding(ReferlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferlActivity_ViewBinding(final ReferlActivity target, View source) {
    this.target = target;

    View view;
    target.txtT1 = Utils.findRequiredViewAsType(source, R.id.txt_t1, "field 'txtT1'", TextView.class);
    target.txtT2 = Utils.findRequiredViewAsType(source, R.id.txt_t2, "field 'txtT2'", TextView.class);
    target.txtT3 = Utils.findRequiredViewAsType(source, R.id.txt_t3, "field 'txtT3'", TextView.class);
    // The quoted description ends up in the exception thrown when the id is missing; castView then
    // checks that the found view really is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'onClick'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", TextView.class);
    txtCodeView = view;
    // The debouncing wrapper filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onClick'");
    target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
    txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onClick'");
    target.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWalletname = Utils.findRequiredViewAsType(source, R.id.txt_walletname, "field 'txtWalletname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtT1 = null;
    target.txtT2 = null;
    target.txtT3 = null;
    target.txtCode = null;
    target.txtShare = null;
    target.txtCopy = null;
    target.txtWalletname = null;

    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
