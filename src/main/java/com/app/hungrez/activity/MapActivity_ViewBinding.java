/*
 * Gives MapActivity its marker, pulsator, address and layout views, and routes taps on the
 * location button, the change text and the back image to onClick. btnLocation and txtChange are
 * both fields and click targets. Each is found once as a plain View, cast for the field, and kept
 * as that same View for its listener. img_back gets only a listener. The one-argument constructor
 * must run after setContentView, and unbind() runs once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds MapActivity's view fields and click handlers to its layout, written by hand as there is no
 * ButterKnife processor. Every id must exist with the class it is cast to, or binding throws.
 * unbind() clears them and runs only once.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is null after unbind(), which blocks a second call.
   */
  private MapActivity target;

  /**
   * These are the same objects as btnLocation and txtChange, held here so unbind() can still reach
   * them after nulling the activity's fields.
   */
  private View btnLocationView;
  private View txtChangeView;
  private View imgBackView;

  public MapActivity_ViewBinding(MapActivity target) {
    // The decor view is searched, so this constructor must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.imageMarker = Utils.findRequiredViewAsType(source, R.id.imageMarker, "field 'imageMarker'", ImageView.class);
    target.locationMarker = Utils.findRequiredViewAsType(source, R.id.locationMarker, "field 'locationMarker'", LinearLayout.class);
    target.locationMarkertext = Utils.findRequiredViewAsType(source, R.id.locationMarkertext, "field 'locationMarkertext'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClick'");
    // castView throws if the view is not a TextView; the listener below goes on this same object.
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", TextView.class);
    btnLocationView = view;
    // Debouncing drops a rapid second tap, so onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pulsator = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsator'", PulsatorLayout.class);
    // imgCurrentloc must be a TextView or a subclass of it in the layout, or binding throws.
    target.imgCurrentloc = Utils.findRequiredViewAsType(source, R.id.imgCurrentloc, "field 'imgCurrentloc'", TextView.class);
    target.txtSociety = Utils.findRequiredViewAsType(source, R.id.txt_society, "field 'txtSociety'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'txtChange' and method 'onClick'");
    target.txtChange = Utils.castView(view, R.id.txt_change, "field 'txtChange'", TextView.class);
    txtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field frameLayout maps to the id map_touch_layer; renaming either one must keep this
    // pairing.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.map_touch_layer, "field 'frameLayout'", FrameLayout.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layoutMap, "field 'layoutMap'", LinearLayout.class);
    // The back image has no field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.imageMarker = null;
    target.locationMarker = null;
    target.locationMarkertext = null;
    target.btnLocation = null;
    target.pulsator = null;
    target.imgCurrentloc = null;
    target.txtSociety = null;
    target.txtAddress = null;
    target.txtChange = null;
    target.frameLayout = null;
    target.layoutMap = null;

    // The listeners are removed through the saved views, because the matching activity fields were
    // already nulled above.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    txtChangeView.setOnClickListener(null);
    txtChangeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
