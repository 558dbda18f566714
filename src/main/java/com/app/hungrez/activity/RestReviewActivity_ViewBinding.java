/*
 * Connects RestReviewActivity's annotated view fields to views in its layout for ButterKnife, and
 * clears them again. Binding looks up each of the fourteen ids in a root view and assigns the
 * match to the field of the same name. unbind sets every field and the stored target to null, so
 * each binding object can be released only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;
import com.google.android.material.tabs.TabLayout;

public class RestReviewActivity_ViewBinding implements Unbinder {
  private RestReviewActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public RestReviewActivity_ViewBinding(RestReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestReviewActivity_ViewBinding(RestReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the given class;
    // the quoted field name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFavrit = Utils.findRequiredViewAsType(source, R.id.img_favrit, "field 'imgFavrit'", ImageView.class);
    target.iimgRestorent = Utils.findRequiredViewAsType(source, R.id.iimg_restorent, "field 'iimgRestorent'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtKmRestau = Utils.findRequiredViewAsType(source, R.id.txt_km_restau, "field 'txtKmRestau'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.tab_bt = Utils.findRequiredViewAsType(source, R.id.tab_bt, "field 'tab_bt'", TabLayout.class);
    target.txtDiningTab = Utils.findRequiredViewAsType(source, R.id.txt_dining_tab, "field 'txtDiningTab'", TextView.class);
    target.img_notfound = Utils.findRequiredViewAsType(source, R.id.img_notfound, "field 'img_notfound'", ImageView.class);
    target.recycler_review = Utils.findRequiredViewAsType(source, R.id.recycler_review, "field 'recycler_review'", RecyclerView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestReviewActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be collected even though this binding object
    // may still be held.
    this.target = null;

    target.imgBack = null;
    target.imgFavrit = null;
    target.iimgRestorent = null;
    target.txtName = null;
    target.txtType = null;
    target.txtAddress = null;
    target.txtKmRestau = null;
    target.txtRating = null;
    target.txtTime = null;
    target.tab_bt = null;
    target.txtDiningTab = null;
    target.img_notfound = null;
    target.recycler_review = null;
    target.img_share = null;
  }
}
