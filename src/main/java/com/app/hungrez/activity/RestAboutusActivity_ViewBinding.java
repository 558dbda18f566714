/*
 * Fills every @BindView field of RestAboutusActivity with the view found by id and type under a
 * root view, and clears those fields again on unbind. Each lookup throws, naming the field, when a
 * view is missing or of another class, so the layout must contain all twenty-two ids. Unlike
 * ReferlActivity's binding, no click listeners are attached here; the activity wires its own in
 * onCreate, so unbind only has to null the fields.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class RestAboutusActivity_ViewBinding implements Unbinder {
  private RestAboutusActivity target;

  /**
   * The decor view is the search root, so setContentView must run first; RestAboutusActivity binds
   * right after setContentView, which meets this.
   */
  public RestAboutusActivity_ViewBinding(RestAboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestAboutusActivity_ViewBinding(RestAboutusActivity target, View source) {
    // Kept so unbind can reach the activity; it is nulled there to mark the binding as cleared.
    this.target = target;

    // findRequiredViewAsType looks up the id, checks the view's class and uses the quoted text in
    // its error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFavrit = Utils.findRequiredViewAsType(source, R.id.img_favrit, "field 'imgFavrit'", ImageView.class);
    target.iimgRestorent = Utils.findRequiredViewAsType(source, R.id.iimg_restorent, "field 'iimgRestorent'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtKmRestau = Utils.findRequiredViewAsType(source, R.id.txt_km_restau, "field 'txtKmRestau'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtFulladdress = Utils.findRequiredViewAsType(source, R.id.txt_fulladdress, "field 'txtFulladdress'", TextView.class);
    target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", ImageView.class);
    target.txtServes = Utils.findRequiredViewAsType(source, R.id.txt_serves, "field 'txtServes'", TextView.class);
    target.txtOpenrest = Utils.findRequiredViewAsType(source, R.id.txt_openrest, "field 'txtOpenrest'", TextView.class);
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    target.lvlDining = Utils.findRequiredViewAsType(source, R.id.lvl_dining, "field 'lvlDining'", LinearLayout.class);
    target.card_aboutUs = Utils.findRequiredViewAsType(source, R.id.card_aboutUs, "field 'card_aboutUs'", CardView.class);
    target.card_dinein = Utils.findRequiredViewAsType(source, R.id.card_dinein, "field 'card_dinein'", CardView.class);
    target.txtDiningTab = Utils.findRequiredViewAsType(source, R.id.txt_dining_tab, "field 'txtDiningTab'", TextView.class);
    target.rating_restau = Utils.findRequiredViewAsType(source, R.id.rating_restau, "field 'rating_restau'", RatingBar.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_direction = Utils.findRequiredViewAsType(source, R.id.img_direction, "field 'img_direction'", ImageView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
  }

  @Override
  public void unbind() {
    RestAboutusActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any later use of these
    // fields meets null.
    target.imgBack = null;
    target.imgFavrit = null;
    target.iimgRestorent = null;
    target.txtName = null;
    target.txtType = null;
    target.txtAddress = null;
    target.txtKmRestau = null;
    target.txtRating = null;
    target.txtTime = null;
    target.txtFulladdress = null;
    target.img_call = null;
    target.txtServes = null;
    target.txtOpenrest = null;
    target.txt_no = null;
    target.lvlDining = null;
    target.card_aboutUs = null;
    target.card_dinein = null;
    target.txtDiningTab = null;
    target.rating_restau = null;
    target.img_share = null;
    target.img_direction = null;
    target.txtCost = null;
  }
}
