/*
 * Wires ChanegPasswordActivity to its layout. The constructor looks up the two password fields and
 * the back and submit views under the given root, and routes both clicks to the activity's single
 * onClick, which tells them apart by view id. The click views are kept so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ChanegPasswordActivity_ViewBinding implements Unbinder {
  private ChanegPasswordActivity target;
  private View viewImgBack;
  private View viewBtnSubmit;

  public ChanegPasswordActivity_ViewBinding(ChanegPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChanegPasswordActivity_ViewBinding(final ChanegPasswordActivity target, View source) {
    this.target = target;
    View view;
    // Throws, naming the field, when the id is absent or the view is of another type.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edConpassword = Utils.findRequiredViewAsType(source, R.id.ed_conpassword, "field 'edConpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Debounced by the library, so a fast double tap on one view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanegPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.edPassword = null;
    target.edConpassword = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
