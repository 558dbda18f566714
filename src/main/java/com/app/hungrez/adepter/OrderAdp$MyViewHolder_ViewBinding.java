/*
 * Looks up each view of an order row inside the given root view, stores it in the matching field
 * of an OrderAdp.MyViewHolder, and clears those same fields again on unbind. The constructor does
 * all the lookups at once, when MyViewHolder calls ButterKnife.bind. Apart from the constructor,
 * unbind is the only operation. The two lists of fields must stay in step so that every field set
 * here is also released. The held target reference also records whether the bindings are still
 * live.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderAdp$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is set in the constructor and nulled by unbind, so a
   * null value means the bindings were already cleared.
   */
  private OrderAdp.MyViewHolder target;

  /**
   * source is the inflated row root, and each id is looked up beneath it. A missing id, or a view
   * of another class, makes the lookup throw with the quoted field description in the message. The
   * layout must therefore contain all 28 ids with these view types.
   */
  public OrderAdp$MyViewHolder_ViewBinding(OrderAdp.MyViewHolder target, View source) {
    this.target = target;

    target.img_rest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'img_rest'", ImageView.class);
    target.txt_resttitle = Utils.findRequiredViewAsType(source, R.id.txt_resttitle, "field 'txt_resttitle'", TextView.class);
    target.txt_rest_address = Utils.findRequiredViewAsType(source, R.id.txt_rest_address, "field 'txt_rest_address'", TextView.class);
    target.txt_delivery_time = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time, "field 'txt_delivery_time'", TextView.class);
    target.txt_order_status = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txt_order_status'", TextView.class);
    target.txt_view_menu = Utils.findRequiredViewAsType(source, R.id.txt_view_menu, "field 'txt_view_menu'", TextView.class);
    target.img_vegnonveg = Utils.findRequiredViewAsType(source, R.id.img_vegnonveg, "field 'img_vegnonveg'", ImageView.class);
    target.txt_product_title = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txt_product_title'", TextView.class);
    target.txt_product_subtitletitle = Utils.findRequiredViewAsType(source, R.id.txt_product_subtitletitle, "field 'txt_product_subtitletitle'", TextView.class);
    target.img_vegnonveg2 = Utils.findRequiredViewAsType(source, R.id.img_vegnonveg2, "field 'img_vegnonveg2'", ImageView.class);
    target.dotted_3 = Utils.findRequiredViewAsType(source, R.id.dotted_3, "field 'dotted_3'", ImageView.class);
    target.dotted_2 = Utils.findRequiredViewAsType(source, R.id.dotted_2, "field 'dotted_2'", ImageView.class);
    target.dotted_1 = Utils.findRequiredViewAsType(source, R.id.dotted_1, "field 'dotted_1'", ImageView.class);
    target.txt_product_title2 = Utils.findRequiredViewAsType(source, R.id.txt_product_title2, "field 'txt_product_title2'", TextView.class);
    target.txt_product_subtitletitle2 = Utils.findRequiredViewAsType(source, R.id.txt_product_subtitletitle2, "field 'txt_product_subtitletitle2'", TextView.class);
    target.txt_more = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txt_more'", TextView.class);
    target.txt_order_dates = Utils.findRequiredViewAsType(source, R.id.txt_order_dates, "field 'txt_order_dates'", TextView.class);
    target.txt_totoal_amount = Utils.findRequiredViewAsType(source, R.id.txt_totoal_amount, "field 'txt_totoal_amount'", TextView.class);
    target.ll_tracking = Utils.findRequiredViewAsType(source, R.id.ll_tracking, "field 'll_tracking'", LinearLayout.class);
    target.all_status = Utils.findRequiredViewAsType(source, R.id.all_status, "field 'all_status'", LinearLayout.class);
    target.reorder_payment_incomplete_ll = Utils.findRequiredViewAsType(source, R.id.reorder_payment_incomplete_ll, "field 'reorder_payment_incomplete_ll'", LinearLayout.class);
    target.ll_menu_item_second = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_second, "field 'll_menu_item_second'", LinearLayout.class);
    target.ll_paymentStatus = Utils.findRequiredViewAsType(source, R.id.ll_paymentStatus, "field 'll_paymentStatus'", LinearLayout.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
    target.ll_reorder_item = Utils.findRequiredViewAsType(source, R.id.ll_reorder_item, "field 'll_reorder_item'", LinearLayout.class);
    target.ll_rateus = Utils.findRequiredViewAsType(source, R.id.ll_rateus, "field 'll_rateus'", LinearLayout.class);
    target.lvl_itemclick = Utils.findRequiredViewAsType(source, R.id.lvl_itemclick, "field 'lvl_itemclick'", LinearLayout.class);
    // The rating bar is checked against the MaterialRatingBar class, so the layout must declare
    // that class at this id rather than the platform RatingBar.
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first so that this.target can be nulled before the fields are
    // cleared. A second call then finds null and throws IllegalStateException instead of doing
    // nothing.
    OrderAdp.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the views can be
    // garbage collected even if the holder object lives on.
    target.img_rest = null;
    target.txt_resttitle = null;
    target.txt_rest_address = null;
    target.txt_delivery_time = null;
    target.txt_order_status = null;
    target.txt_view_menu = null;
    target.img_vegnonveg = null;
    target.txt_product_title = null;
    target.txt_product_subtitletitle = null;
    target.img_vegnonveg2 = null;
    target.dotted_3 = null;
    target.dotted_2 = null;
    target.dotted_1 = null;
    target.txt_product_title2 = null;
    target.txt_product_subtitletitle2 = null;
    target.txt_more = null;
    target.txt_order_dates = null;
    target.txt_totoal_amount = null;
    target.ll_tracking = null;
    target.all_status = null;
    target.reorder_payment_incomplete_ll = null;
    target.ll_menu_item_second = null;
    target.ll_paymentStatus = null;
    target.txt_payment_status = null;
    target.ll_reorder_item = null;
    target.ll_rateus = null;
    target.lvl_itemclick = null;
    target.rating_bar = null;
  }
}
