/*
 * Binds the list and the empty-state panel, and connects the back and add views to onClick, which
 * tells them apart by view id. unbind releases everything once and throws if called again.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;
  private View viewImgBack;
  private View viewTxtAddaddress;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the id is missing from the layout or the view is not of the given class.
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    // The back and add views have no fields; only their views are kept so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_addaddress, "method 'onClick'");
    viewTxtAddaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails the null check above.
    this.target = null;
    target.recyclerAddress = null;
    target.lvlNotfound = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtAddaddress.setOnClickListener(null);
    viewTxtAddaddress = null;
  }
}
