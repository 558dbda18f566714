/*
 * Ties CreateAcountActivity to its layout. The constructor fills the four text fields and the
 * country code picker from the root view, and hooks the back and create views to the shared
 * onClick. Each lookup throws, naming the field, when its id is missing or has the wrong type.
 * unbind reverses all of this once and fails on a second call.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class CreateAcountActivity_ViewBinding implements Unbinder {
  private CreateAcountActivity target;
  private View viewImgBack;
  private View viewBtnCreate;

  public CreateAcountActivity_ViewBinding(CreateAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAcountActivity_ViewBinding(final CreateAcountActivity target, View source) {
    this.target = target;
    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.codePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'codePicker'", CountryCodePicker.class);
    target.edMobilenumber = Utils.findRequiredViewAsType(source, R.id.ed_mobilenumber, "field 'edMobilenumber'", EditText.class);
    // The referral field must exist in the layout even though validation never checks its content.
    target.edRefercode = Utils.findRequiredViewAsType(source, R.id.ed_refercode, "field 'edRefercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    viewBtnCreate = view;
    // Both buttons share one debounced path into onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAcountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.edName = null;
    target.edEmail = null;
    target.codePicker = null;
    target.edMobilenumber = null;
    target.edRefercode = null;
    // The fields are nulled first, then the listeners are removed, so the activity keeps no
    // references to these views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
  }
}
