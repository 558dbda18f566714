/*
 * Wires DeliveryLocationActivity's address text, saved-address list and saved section to their
 * layout views. It sends taps on the back button, the current-location row and the map row to the
 * activity's single onClick, which tells them apart by view id. The one-argument constructor binds
 * against the window, so it must run after setContentView. unbind() may be called only once; after
 * it, the activity's bound fields are null.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class DeliveryLocationActivity_ViewBinding implements Unbinder {
  private DeliveryLocationActivity target;
  /**
   * These three views are kept only so unbind() can detach their listeners, because the activity
   * holds no field for them.
   */
  private View imgBackView;
  private View lvlCurrentView;
  private View lvlMapView;

  public DeliveryLocationActivity_ViewBinding(DeliveryLocationActivity target) {
    // The decor view spans the whole window, so every id below is looked up in the content that
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryLocationActivity_ViewBinding(final DeliveryLocationActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the class given.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.lvlSaved = Utils.findRequiredViewAsType(source, R.id.lvl_saved, "field 'lvlSaved'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_current, "method 'onClick'");
    lvlCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvl_map, "method 'onClick'");
    lvlMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryLocationActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.rvList = null;
    target.lvlSaved = null;
    // Each listener is removed before its view reference is dropped, because each anonymous
    // listener holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lvlCurrentView.setOnClickListener(null);
    lvlCurrentView = null;
    lvlMapView.setOnClickListener(null);
    lvlMapView = null;
  }
}
