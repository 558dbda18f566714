/*
 * Binds the two fields and connects both clickable views to the same onClick, which tells them
 * apart by view id. unbind clears everything once and throws if called again.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class AddMoneyActivity_ViewBinding implements Unbinder {
  private AddMoneyActivity target;
  private View viewImgBack;
  private View viewBtnAddmoney;

  public AddMoneyActivity_ViewBinding(AddMoneyActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddMoneyActivity_ViewBinding(final AddMoneyActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the id is missing from the layout or the view is not of the given class.
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add button has no field of its own; only its view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_addmoney, "method 'onClick'");
    viewBtnAddmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMoneyActivity target = this.target;
    // target is nulled before anything else, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.txtWallet = null;
    target.edAmount = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnAddmoney.setOnClickListener(null);
    viewBtnAddmoney = null;
  }
}
