package com.app.hungrez.activity;

import android.view.View;
import android.widget.TextView;

public final class MapAddressClickListener implements View.OnClickListener {
    public MapAddressClickListener(MapActivity activity, TextView address, TextView city, TextView pinCode, View view) {
        this.activity = activity;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        activity._lambda$bottonAddressadd$4$MapActivity(address, city, pinCode, this.view, view);
    }

    public final MapActivity activity;
    public final TextView address;
    public final TextView city;
    public final TextView pinCode;
    public final View view;
}
