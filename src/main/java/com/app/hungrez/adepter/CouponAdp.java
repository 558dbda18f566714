/*
 * Renders coupons against one bill amount. For each row, onBindViewHolder reads the currency
 * symbol from SessionManager and fills in the coupon text. It then either enables the apply button
 * with a click that reports the coupon, or disables it and shows the shortfall. amount is set only
 * in the constructor, so a changed bill needs a new adapter.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.CouponItem;
import com.app.hungrez.utiles.SessionManager;

import java.util.List;

/**
 * A list of coupons: code, title and terms. amount is the bill the coupons would apply to: a coupon
 * whose minimum it reaches can be applied (the RecyclerTouchListener gets "apply" and the coupon);
 * one it doesn't reach tells how much more the bill needs.
 */
public class CouponAdp extends RecyclerView.Adapter<CouponAdp.MyViewHolder> {

    private List<CouponItem> list;
    private RecyclerTouchListener listener;
    /**
     * The bill total the coupons are checked against, compared directly with getCouMin().
     */
    private int amount;
    SessionManager sessionManager;

    public CouponAdp(Context mContext, List<CouponItem> list, RecyclerTouchListener listener, int amount) {
        this.list = list;
        this.listener = listener;
        this.amount = amount;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CouponItem item = list.get(position);
        // The symbol is read on every bind, so a currency change in the session shows on the next
        // redraw.
        String currency = sessionManager.getStringData(SessionManager.currency);
        holder.txtCode.setText(item.getCouCode());
        holder.txtTitle.setText(item.getCouTitle());
        // The minimum is appended to the terms. For example, subtitle "Flat off", currency "$" and
        // minimum 200 give "Flat off", a line break, then "Minimum order $200".
        holder.txtSubtitle.setText(item.getCouSubtitle() + "\nMinimum order " + currency + item.getCouMin());
        // A bill equal to the minimum already qualifies, so amount 200 against minimum 200 shows
        // APPLY.
        if (amount >= item.getCouMin()) {
            holder.txtApply.setText("APPLY");
            holder.txtApply.setEnabled(true);
            holder.txtApply.setOnClickListener(v -> listener.onCouponItem("apply", item));
        } else {
            // The shortfall is the minimum minus amount. With amount 150 and minimum 200, the
            // button reads "Add $50 more".
            holder.txtApply.setText("Add " + currency + (item.getCouMin() - amount) + " more");
            holder.txtApply.setEnabled(false);
            // The listener is removed as well as the button disabled, so a recycled row that once
            // showed APPLY cannot fire for this coupon.
            holder.txtApply.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_code)
        TextView txtCode;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_subtitle)
        TextView txtSubtitle;
        @BindView(R.id.txt_apply)
        TextView txtApply;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onCouponItem(String action, CouponItem couponItem);
    }
}
