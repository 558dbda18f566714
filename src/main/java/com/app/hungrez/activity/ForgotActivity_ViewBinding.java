/*
 * Fills ForgotActivity's country picker and mobile field from its layout. It sends taps on the
 * back image and the send button to onClick, which tells them apart by id. The one-argument
 * constructor searches the window, so binding must follow setContentView, and unbind() may run
 * once only.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;
  /**
   * Held only so unbind() can remove the listeners; the activity has no field for these views.
   */
  private View viewImgBack;
  private View viewBtnSend;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;
    View view;
    target.codePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'codePicker'", CountryCodePicker.class);
    target.edMobilenumber = Utils.findRequiredViewAsType(source, R.id.ed_mobilenumber, "field 'edMobilenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Debouncing drops a rapid second tap, so a quick double press of send does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // A repeated unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.codePicker = null;
    target.edMobilenumber = null;
    // Each listener references the activity, so it is removed before the view reference is
    // dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
