/*
 * Fills a notification row holder's three text fields from its row view and empties them again on
 * unbind. ButterKnife.bind(this, view) in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class NotificationActivity$NotificationAdp$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationActivity.NotificationAdp.MyViewHolder target;

  public NotificationActivity$NotificationAdp$MyViewHolder_ViewBinding(NotificationActivity.NotificationAdp.MyViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the row layout or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity.NotificationAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtMsg = null;
    target.txtDate = null;
  }
}
