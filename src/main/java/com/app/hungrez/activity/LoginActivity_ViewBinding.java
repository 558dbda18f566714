/*
 * Binds the login screen's views into fields of a LoginActivity and sends clicks on five of them
 * to its onClick method. The constructor finds each view by resource ID under a root view, casts
 * it and stores it on the target. Clickable views are also kept in private fields so that unbind
 * can detach their listeners later. unbind clears the target's fields and listeners, and a second
 * call throws.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the binding has already been
   * released.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View txtForgotView;
  private View lvlOfferView;
  private View lvlSendfeedbackView;
  private View lvlCreateView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. Otherwise
   * the required lookups find nothing and throw IllegalStateException.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.edMobilenumber = Utils.findRequiredViewAsType(source, R.id.ed_mobilenumber, "field 'edMobilenumber'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    // The quoted description appears only in the exception message, raised when the ID is missing
    // or the view has the wrong type.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The debouncing listener shares one on/off gate with every other such listener. A click that
    // arrives before the main thread reopens the gate is dropped, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onClick'");
    target.txtForgot = Utils.castView(view, R.id.txt_forgot, "field 'txtForgot'", TextView.class);
    txtForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_offer, "field 'lvlOffer' and method 'onClick'");
    target.lvlOffer = Utils.castView(view, R.id.lvl_offer, "field 'lvlOffer'", LinearLayout.class);
    lvlOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_sendfeedback, "field 'lvlSendfeedback' and method 'onClick'");
    target.lvlSendfeedback = Utils.castView(view, R.id.lvl_sendfeedback, "field 'lvlSendfeedback'", LinearLayout.class);
    lvlSendfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", RelativeLayout.class);
    // The activity has no field for lvl_create, so this private reference is the only handle
    // unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.lvl_create, "method 'onClick'");
    lvlCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edMobilenumber = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.txt_no = null;
    target.txtForgot = null;
    target.lvlOffer = null;
    target.lvlSendfeedback = null;
    target.coordinator_layout = null;

    // Passing null replaces whatever listener the view holds at this point, including one the
    // activity may have set after binding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtForgotView.setOnClickListener(null);
    txtForgotView = null;
    lvlOfferView.setOnClickListener(null);
    lvlOfferView = null;
    lvlSendfeedbackView.setOnClickListener(null);
    lvlSendfeedbackView = null;
    lvlCreateView.setOnClickListener(null);
    lvlCreateView = null;
  }
}
