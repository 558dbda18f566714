/*
 * Connects RecentOrderDetails to its layout according to its @BindView and @OnClick annotations.
 * The constructor looks up each annotated id under a root view, checks its type, stores it in the
 * matching activity field, and routes back-arrow taps through a debounced listener to the
 * activity's onClick. unbind reverses this by nulling each of those fields and removing that
 * listener, and it can run only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RecentOrderDetails_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RecentOrderDetails target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View imgBackView;

    public RecentOrderDetails_ViewBinding(RecentOrderDetails target) {
        // Searches the window's decor view, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RecentOrderDetails_ViewBinding(final RecentOrderDetails target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // the id is missing or the view has another type.
        target.img_rest = Utils.findRequiredViewAsType(source, R.id.img_rest, "field 'img_rest'", ImageView.class);
        // Looked up once, and used for both the imgBack field and the click routing; the
        // description names both.
        view = Utils.findRequiredView(source, R.id.img_back_order, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back_order, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops further clicks until the one being handled has been
        // reset on the main thread, so a quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", ImageView.class);
        target.txtRtitle = Utils.findRequiredViewAsType(source, R.id.txt_rtitle, "field 'txtRtitle'", TextView.class);
        target.txt_view_order_summary = Utils.findRequiredViewAsType(source, R.id.txt_view_order_summary, "field 'txt_view_order_summary'", TextView.class);
        target.txtRlocation = Utils.findRequiredViewAsType(source, R.id.txt_rlocation, "field 'txtRlocation'", TextView.class);
        target.txtCaddress = Utils.findRequiredViewAsType(source, R.id.txt_caddress1, "field 'txtCaddress'", TextView.class);
        target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
        target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", TextView.class);
        target.txt_order_status = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txt_order_status'", TextView.class);
        target.txt_order_message = Utils.findRequiredViewAsType(source, R.id.txt_order_message, "field 'txt_order_message'", TextView.class);
        target.rating_bar_food = Utils.findRequiredViewAsType(source, R.id.rating_bar_food, "field 'rating_bar_food'", MaterialRatingBar.class);
        target.rating_bar_delivery_boy = Utils.findRequiredViewAsType(source, R.id.rating_bar_delivery_boy, "field 'rating_bar_delivery_boy'", MaterialRatingBar.class);
        target.trackingid = Utils.findRequiredViewAsType(source, R.id.trackingid, "field 'trackingid'", TextView.class);
        target.txtcopy = Utils.findRequiredViewAsType(source, R.id.txtcopy, "field 'txtcopy'", TextView.class);
        target.tracking_ll = Utils.findRequiredViewAsType(source, R.id.tracking_ll, "field 'tracking_ll'", LinearLayout.class);
        target.trackingrecycoerview = Utils.findRequiredViewAsType(source, R.id.trackingrecycoerview, "field 'trackingrecycoerview'", RecyclerView.class);
        target.lvlItmelist = Utils.findRequiredViewAsType(source, R.id.lvl_itmelist, "field 'lvlItmelist'", LinearLayout.class);
        target.ll_paymentStatus = Utils.findRequiredViewAsType(source, R.id.ll_paymentStatus, "field 'll_paymentStatus'", LinearLayout.class);
        target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
        target.tv_food_rate = Utils.findRequiredViewAsType(source, R.id.tv_food_rate, "field 'tv_food_rate'", TextView.class);
        target.tv_food_rate_info = Utils.findRequiredViewAsType(source, R.id.tv_food_rate_info, "field 'tv_food_rate_info'", TextView.class);
        target.card_delivery_rate = Utils.findRequiredViewAsType(source, R.id.card_delivery_rate, "field 'card_delivery_rate'", CardView.class);
        target.card_delivery_tracker = Utils.findRequiredViewAsType(source, R.id.card_delivery_tracker, "field 'card_delivery_tracker'", CardView.class);
    }

    @Override
    public void unbind() {
        RecentOrderDetails target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches any repeat call.
        this.target = null;

        target.img_rest = null;
        target.imgBack = null;
        target.img_call = null;
        target.txtRtitle = null;
        target.txt_view_order_summary = null;
        target.txtRlocation = null;
        target.txtCaddress = null;
        target.customer_name = null;
        target.txtOrderid = null;
        target.txt_order_status = null;
        target.txt_order_message = null;
        target.rating_bar_food = null;
        target.rating_bar_delivery_boy = null;
        target.trackingid = null;
        target.txtcopy = null;
        target.tracking_ll = null;
        target.trackingrecycoerview = null;
        target.lvlItmelist = null;
        target.ll_paymentStatus = null;
        target.txt_payment_status = null;
        target.tv_food_rate = null;
        target.tv_food_rate_info = null;
        target.card_delivery_rate = null;
        target.card_delivery_tracker = null;

        // Removes the listener so the back-arrow view no longer holds a path back to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
