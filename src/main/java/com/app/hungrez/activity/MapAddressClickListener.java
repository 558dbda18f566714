/*
 * Forwards a click to MapActivity.onOtherTypeClick, along with the three address-type labels and
 * the extra view captured at construction, so the activity can update them together as one group.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.TextView;

public final class MapAddressClickListener implements View.OnClickListener {
    public MapAddressClickListener(MapActivity activity, TextView txtAther, TextView txtHome, TextView txtOffice, View dummyView) {
        this.activity = activity;
        this.txtAther = txtAther;
        this.txtHome = txtHome;
        this.txtOffice = txtOffice;
        this.dummyView = dummyView;
    }

    @Override
    public final void onClick(View view) {
        activity.onOtherTypeClick(txtAther, txtHome, txtOffice, dummyView, view);
    }

    public final MapActivity activity;
    public final TextView txtAther;
    public final TextView txtHome;
    public final TextView txtOffice;
    public final View dummyView;
}
