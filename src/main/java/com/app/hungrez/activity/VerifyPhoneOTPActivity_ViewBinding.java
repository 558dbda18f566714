/*
 * Binds seven views of VerifyPhoneOTPActivity into its fields. The re-enter view and the send view
 * both forward clicks to the activity's one onClick, which gets the clicked view. The binding
 * keeps its own references to those two views because unbind nulls the activity's fields first and
 * the send button has no field on the activity at all.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chaos.view.PinView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds VerifyPhoneOTPActivity's view fields and click handlers to its layout, written by hand as
 * there is no ButterKnife processor. Every id must exist with the class it is cast to, or binding
 * throws. unbind() clears them and runs only once.
 */
public class VerifyPhoneOTPActivity_ViewBinding implements Unbinder {
  private VerifyPhoneOTPActivity target;

  private View btnReenterView;
  private View btnSendView;

  public VerifyPhoneOTPActivity_ViewBinding(VerifyPhoneOTPActivity target) {
    // The decor view is the search root, so this may only run once the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneOTPActivity_ViewBinding(final VerifyPhoneOTPActivity target, View source) {
    this.target = target;

    // btn_reenter is looked up once and used both as the btnReenter field and as the click source.
    // castView checks that this same view is a TextView, and the quoted text names the field in
    // the error.
    View view = Utils.findRequiredView(source, R.id.btn_reenter, "field 'btnReenter' and method 'onClick'");
    target.btnReenter = Utils.castView(view, R.id.btn_reenter, "field 'btnReenter'", TextView.class);
    btnReenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the fields are plain lookups with no listeners. A missing id or a view of the
    // wrong class throws IllegalStateException, and the fields assigned before it stay set.
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", RelativeLayout.class);
    target.txtMob = Utils.findRequiredViewAsType(source, R.id.txt_mob, "field 'txtMob'", TextView.class);
    target.btnTimer = Utils.findRequiredViewAsType(source, R.id.btn_timer, "field 'btnTimer'", TextView.class);
    target.btnTimerText = Utils.findRequiredViewAsType(source, R.id.btn_timer_text, "field 'btnTimerText'", TextView.class);
    // The id and the field name differ: the layout's firstPinView becomes edOtp1, typed as the
    // library's PinView.
    target.edOtp1 = Utils.findRequiredViewAsType(source, R.id.firstPinView, "field 'edOtp1'", PinView.class);
    target.img_back_recent_order = Utils.findRequiredViewAsType(source, R.id.img_back_recent_order, "field 'img_back_recent_order'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneOTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before touching anything makes a second call fail at the check above
    // instead of working on views that are already cleared.
    this.target = null;

    target.btnReenter = null;
    target.coordinator_layout = null;
    target.txtMob = null;
    target.btnTimer = null;
    target.btnTimerText = null;
    target.edOtp1 = null;
    target.img_back_recent_order = null;

    // The anonymous listeners capture target, so clearing them lets the activity be released.
    btnReenterView.setOnClickListener(null);
    btnReenterView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
