/*
 * Binds AccountFragment's four text fields and six clickable rows to views found under a source
 * view. Every row's click goes to the fragment's single onClick, which has to tell the rows apart
 * by view id. The row views are kept in fields only so unbind can detach their listeners. unbind
 * clears both the fragment's fields and these fields, and it may run only once per binding.
 */
package com.app.hungrez.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a second unbind throw.
   */
  private AccountFragment target;
  private View lvlOrdersView;
  private View lvlAddressView;
  private View lvlReferView;
  private View lvlWalletView;
  private View lvlAboutView;
  private View lvlLogoutView;

  /**
   * Every lookup is required: if an id is absent under source, or a text field is not a TextView,
   * Utils throws and the fragment is left partly bound. The quoted strings only name the field or
   * method in that error message.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;
    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvl_orders, "method 'onClick'");
    lvlOrdersView = view;
    // DebouncingOnClickListener ignores a click that follows too closely after one it has just
    // passed on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_address, "method 'onClick'");
    lvlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_refer, "method 'onClick'");
    lvlReferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_wallet, "method 'onClick'");
    lvlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_about, "method 'onClick'");
    lvlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_logout, "method 'onClick'");
    lvlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields still be cleared after this.target has been set to
    // null.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtWallet = null;
    // Each anonymous listener holds the fragment, so the listeners are removed to stop the views
    // from keeping it reachable.
    lvlOrdersView.setOnClickListener(null);
    lvlOrdersView = null;
    lvlAddressView.setOnClickListener(null);
    lvlAddressView = null;
    lvlReferView.setOnClickListener(null);
    lvlReferView = null;
    lvlWalletView.setOnClickListener(null);
    lvlWalletView = null;
    lvlAboutView.setOnClickListener(null);
    lvlAboutView = null;
    lvlLogoutView.setOnClickListener(null);
    lvlLogoutView = null;
  }
}
