/*
 * Connects VerifyPhoneActivity to its layout. The constructor looks up two view fields and three
 * clickable views in the given root, and it routes every click to the activity's single onClick,
 * which receives the clicked view. The binding keeps its own references to the clickable views so
 * that unbind can detach their listeners after the activity's fields are nulled. unbind may run
 * only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;
  private View viewBtnReenter;
  private View viewImgBack;
  private View viewBtnSend;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups throw.
   */
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;
    View view;
    target.txtMob = Utils.findRequiredViewAsType(source, R.id.txt_mob, "field 'txtMob'", TextView.class);
    target.edOtp = Utils.findRequiredViewAsType(source, R.id.ed_otp, "field 'edOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reenter, "method 'onClick'");
    viewBtnReenter = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    VerifyPhoneActivity target = this.target;
    // Clearing this.target first makes any later unbind fail at this check, while the local copy
    // still lets the fields be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.txtMob = null;
    target.edOtp = null;
    // The listeners capture target, so detaching them stops the views from holding on to the
    // activity.
    viewBtnReenter.setOnClickListener(null);
    viewBtnReenter = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
