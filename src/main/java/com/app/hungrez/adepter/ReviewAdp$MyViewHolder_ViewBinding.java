/*
 * Connects a ReviewAdp.MyViewHolder to the five text views of one review row, and later detaches
 * it. Each lookup fails with an exception naming the field if the view is missing or of another
 * class. unbind clears the fields and throws if called a second time.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class ReviewAdp$MyViewHolder_ViewBinding implements Unbinder {
  private ReviewAdp.MyViewHolder target;

  public ReviewAdp$MyViewHolder_ViewBinding(ReviewAdp.MyViewHolder target, View source) {
    this.target = target;

    // The txt_descs id feeds the txtDesc field, so the id name and the field name differ here.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_descs, "field 'txtDesc'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.txtReview = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'txtReview'", TextView.class);
    target.time_r = Utils.findRequiredViewAsType(source, R.id.time_r, "field 'time_r'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtTitle = null;
    target.txtSubtitle = null;
    target.txtReview = null;
    target.time_r = null;
  }
}
