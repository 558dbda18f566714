/*
 * Connects CoupunActivity to its views. The constructor finds the coupon list and the not-found
 * panel under the root, failing with the named field if either is missing, and sends back taps to
 * onClick. unbind clears those references and the back listener, and throws if called twice.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CoupunActivity_ViewBinding implements Unbinder {
  private CoupunActivity target;
  private View viewImgBack;

  public CoupunActivity_ViewBinding(CoupunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupunActivity_ViewBinding(final CoupunActivity target, View source) {
    this.target = target;
    View view;
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Debounced, so repeated fast taps on back call onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoupunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerCoupon = null;
    target.lvlNotfound = null;
    // Removing the listener drops the reference to the activity that the anonymous class captured.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
