/*
 * Finds OrderTrackerActivity's five bound views and its back and details controls under a root
 * view, and sends both clicks to the activity's onClick. unbind undoes all of it. The two
 * clickable views are held only so their listeners can be removed, and unbind may be called once.
 */
package com.app.hungrez.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class OrderTrackerActivity_ViewBinding implements Unbinder {
  private OrderTrackerActivity target;
  private View viewImgBack;
  private View viewTxtDetails;

  /**
   * The one-argument form searches from the window's decor view, so it must run after
   * setContentView has attached the layout.
   */
  public OrderTrackerActivity_ViewBinding(OrderTrackerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source or has the wrong class. The
   * quoted text only names the member in that error.
   */
  public OrderTrackerActivity_ViewBinding(final OrderTrackerActivity target, View source) {
    this.target = target;
    View view;
    target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", TextView.class);
    target.txtRestName = Utils.findRequiredViewAsType(source, R.id.txt_rest_name, "field 'txtRestName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.recyclerTracking = Utils.findRequiredViewAsType(source, R.id.recycler_tracking, "field 'recyclerTracking'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_details, "method 'onClick'");
    viewTxtDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderTrackerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above instead of
    // touching the views again.
    this.target = null;
    target.txtOrderid = null;
    target.txtRestName = null;
    target.txtStatus = null;
    target.txtTotal = null;
    target.recyclerTracking = null;
    // Removing the listeners drops the hold their anonymous classes keep on the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtDetails.setOnClickListener(null);
    viewTxtDetails = null;
  }
}
