/*
 * Looks up eleven views of DininHistoryActivity and stores them in its fields: a back image, an
 * orders list, texts, plain views, a search box and a clear icon. It sets no click listeners, so
 * any handling for these views has to be attached by the activity itself.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds DininHistoryActivity's view fields to its layout, written by hand as there is no
 * ButterKnife processor. Every id must exist with the class it is cast to, or binding throws.
 * unbind() clears them and runs only once.
 */
public class DininHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null once unbind() has run, which is how a repeated
   * unbind is detected.
   */
  private DininHistoryActivity target;

  public DininHistoryActivity_ViewBinding(DininHistoryActivity target) {
    // The decor view is searched, so this constructor must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DininHistoryActivity_ViewBinding(DininHistoryActivity target, View source) {
    this.target = target;

    // The back image is found under img_back_recent_order, not img_back, so the layout must use
    // that exact id.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back_recent_order, "field 'mImgBack'", ImageView.class);
    target.mRecyclerOrders = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'mRecyclerOrders'", RecyclerView.class);
    target.txt_nodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txt_nodata'", TextView.class);
    target.txt_upcoming = Utils.findRequiredViewAsType(source, R.id.txt_upcoming, "field 'txt_upcoming'", TextView.class);
    target.txt_history = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txt_history'", TextView.class);
    target.txt_payment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txt_payment'", TextView.class);
    // The three view_ fields are bound as plain View with no cast, so any view type at these ids
    // is accepted.
    target.view_upcoming = Utils.findRequiredView(source, R.id.view_upcoming, "field 'view_upcoming'");
    target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
    target.view_payment = Utils.findRequiredView(source, R.id.view_payment, "field 'view_payment'");
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    DininHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call throws rather than quietly nulling
    // again.
    this.target = null;

    // After this, any use of these fields by the activity throws NullPointerException, so unbind
    // belongs in teardown only.
    target.mImgBack = null;
    target.mRecyclerOrders = null;
    target.txt_nodata = null;
    target.txt_upcoming = null;
    target.txt_history = null;
    target.txt_payment = null;
    target.view_upcoming = null;
    target.view_history = null;
    target.view_payment = null;
    target.ed_search = null;
    target.img_clear = null;
  }
}
