/*
 * Shows a list of past and current food orders in a RecyclerView, with one item_order row per
 * Order.OrderHistory. onBindViewHolder fills the row from the order and decides which sections are
 * visible (tracking, second item, payment status, rating prompt, menu link) from the order status
 * and restaurant id. It then attaches click handlers: three open tracking, rating or restaurant
 * screens directly, and the row body reports the order to the caller's RecyclerTouchListener. The
 * list can be swapped through filterList, which triggers a full rebind. The session manager
 * supplies the currency prefix shown before totals.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.RecentOrderDetails;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.Order;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderAdp extends RecyclerView.Adapter<OrderAdp.MyViewHolder> {
    /**
     * Backing list. filterList replaces the reference rather than copying it, so the adapter reads
     * whatever list the caller passes.
     */
    private List<Order.OrderHistory> itemList;
    private Context mContext;
    /**
     * Receives the order id and restaurant image path when a row body is tapped.
     */
    private RecyclerTouchListener listener;
    /**
     * Created once in the constructor from the adapter's context and read at each bind for the
     * currency prefix.
     */
    SessionManager sessionManager;

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type. A holder is therefore only reused for the row at
        // the same position, which after filterList may hold a different order.
        return  position;
    }

    /**
     * Swaps in a new list and redraws every row. An empty list shows no rows, since getItemCount
     * returns its size.
     */
    public void filterList(List<Order.OrderHistory> filterlist) {
        itemList = filterlist;
        notifyDataSetChanged();
    }

    /**
     * The context is kept for image loading, for resource lookups and for starting activities from
     * the click handlers.
     */
    public OrderAdp(Context mContext, final List<Order.OrderHistory> categoryList, final RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.itemList = categoryList;
        this.listener = listener;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        // viewType is ignored, so every type gets the same layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // item is final so that the click handlers below capture the order bound at this position.
        final Order.OrderHistory item = itemList.get(position);
        // Glide loads the restaurant image by appending getRest_img() to a fixed prefix, and the
        // request is tied to mContext.
        Glide.with(mContext)
                .load("https://cdn.example//" + item.getRest_img()).into(holder.img_rest);
        // The "" + prefix turns a null field into the text "null" instead of throwing.
        holder.txt_resttitle.setText("" + item.getRest_name());
        holder.txt_rest_address.setText("" + item.getRest_full_address());
        holder.txt_order_status.setText("" + item.getO_status());
        // Restaurant 830 delivers in days and offers no menu, tracking or rating
        if(item.getRest_id().equals("830")){
            // Example: a delivery time of "3" shows "3 days" here, while "45" for any other
            // restaurant shows "45 min".
            holder.txt_delivery_time.setText(item.getRest_deliverytime() + " days");
            holder.txt_view_menu.setVisibility(View.GONE);
            holder.ll_tracking.setVisibility(View.GONE);
            holder.dotted_3.setVisibility(View.GONE);
            holder.dotted_1.setVisibility(View.GONE);
            holder.ll_rateus.setVisibility(View.GONE);
        }else{
            holder.txt_delivery_time.setText(item.getRest_deliverytime() + " min");
            holder.txt_view_menu.setVisibility(View.VISIBLE);
            holder.ll_tracking.setVisibility(View.VISIBLE);
            holder.dotted_1.setVisibility(View.VISIBLE);
            holder.dotted_3.setVisibility(View.VISIBLE);
        }

        // The rating bar only displays a value in this list and cannot be changed by touch.
        holder.rating_bar.setEnabled(false);

        // Precondition: getOrder_items() has at least one entry, since get(0) throws
        // IndexOutOfBoundsException on an empty list. An empty addon string hides the subtitle
        // line.
        holder.txt_product_title.setText("" + item.getOrder_items().get(0).getTitle());
        if (!item.getOrder_items().get(0).getAddon().equals("")) {
            holder.txt_product_subtitletitle.setVisibility(View.VISIBLE);
            holder.txt_product_subtitletitle.setText("" + item.getOrder_items().get(0).getAddon());
        } else {
            holder.txt_product_subtitletitle.setVisibility(View.GONE);
        }

        // Example: 1 item hides both the second row and the "more" label, 2 items show the second
        // row only, and 3 or more show both. At most two item titles ever appear.
        if (item.getOrder_items().size() > 1) {
            holder.ll_menu_item_second.setVisibility(View.VISIBLE);
            holder.txt_product_title2.setText("" + item.getOrder_items().get(1).getTitle());

            if (!item.getOrder_items().get(1).getAddon().equals("")) {
                holder.txt_product_subtitletitle2.setVisibility(View.VISIBLE);
                holder.txt_product_subtitletitle2.setText("" + item.getOrder_items().get(1).getAddon());
            } else {
                holder.txt_product_subtitletitle2.setVisibility(View.GONE);
            }

        } else {
            holder.ll_menu_item_second.setVisibility(View.GONE);
        }
        if (item.getOrder_items().size() > 2) {
            holder.txt_more.setVisibility(View.VISIBLE);
        } else {
            holder.txt_more.setVisibility(View.GONE);
        }

        holder.txt_order_dates.setText("" + item.getOrder_date());
        // Example: a currency prefix "$" and a total "12.50" give "$12.50". No space or number
        // formatting is added.
        holder.txt_totoal_amount.setText(sessionManager.getStringData(SessionManager.currency) + item.getOrder_total());

        // This branch is for active orders, meaning any status other than Completed or Cancelled.
        // Tracking is shown except for restaurant 830, the payment status, rating and reorder are
        // hidden, and the badge is shown green (the holder may have shown a finished order).
        if (!item.getO_status().equals("Completed") && !item.getO_status().equals("Cancelled")) {
            if(item.getRest_id().equals("830")){
                holder.ll_tracking.setVisibility(View.GONE);
            }else {
                holder.ll_tracking.setVisibility(View.VISIBLE);
            }
            holder.dotted_1.setVisibility(View.VISIBLE);
            holder.txt_order_status.setVisibility(View.VISIBLE);
            holder.ll_paymentStatus.setVisibility(View.GONE);
            holder.txt_payment_status.setVisibility(View.GONE);
            holder.ll_reorder_item.setVisibility(View.GONE);
            holder.ll_rateus.setVisibility(View.GONE);
            holder.dotted_3.setVisibility(View.GONE);
            holder.reorder_payment_incomplete_ll.setVisibility(View.GONE);
            holder.dotted_2.setVisibility(View.GONE);
            holder.txt_order_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_rounded_rectangle));
        } else {
            if (item.getO_status().equals("Pending")){
                holder.txt_order_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_yellow));
            }else {
                holder.reorder_payment_incomplete_ll.setVisibility(View.VISIBLE);
                holder.dotted_2.setVisibility(View.VISIBLE);
                if (item.getO_status().equals("Cancelled")) {
                    holder.ll_reorder_item.setVisibility(View.GONE);
                    holder.txt_order_status.setVisibility(View.GONE);
                    holder.reorder_payment_incomplete_ll.setVisibility(View.VISIBLE);
                    holder.ll_paymentStatus.setVisibility(View.VISIBLE);
                    holder.txt_payment_status.setVisibility(View.VISIBLE);
                    holder.txt_payment_status.setText(item.getO_status());
                    holder.ll_rateus.setVisibility(View.GONE);
                    holder.dotted_3.setVisibility(View.GONE);
                }
                // Completed rows get a gray badge with the status text and hide the payment-status
                // and reorder parts.
                if (item.getO_status().equals("Completed")) {
                    holder.txt_order_status.setVisibility(View.VISIBLE);
                    holder.txt_payment_status.setVisibility(View.GONE);
                    holder.ll_paymentStatus.setVisibility(View.GONE);
                    holder.ll_reorder_item.setVisibility(View.GONE);
                    holder.reorder_payment_incomplete_ll.setVisibility(View.GONE);
                    holder.txt_order_status.setText(item.getO_status());
                    holder.txt_order_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_rounded_rectangle));
                    // The rating prompt shows only when the order has not been rated yet, meaning
                    // both rates are "0" and both texts are empty. Example: a rest_rate of "4"
                    // with everything else unset hides it. Restaurant 830 also hides it, even when
                    // unrated.
                    if (item.getRest_rate().equals("0") && item.getRider_rate().equals("0") && item.getRest_text().equals("") && item.getRider_text().equals("")) {
                        if(item.getRest_id().equals("830")){
                            holder.ll_rateus.setVisibility(View.GONE);
                            holder.dotted_3.setVisibility(View.GONE);
                        }else {
                            holder.ll_rateus.setVisibility(View.VISIBLE);
                            holder.dotted_3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.ll_rateus.setVisibility(View.GONE);
                        holder.dotted_3.setVisibility(View.GONE);
                    }
                }
                // Tracking and the dotted_1 and dotted_2 separators are hidden for every order
                // that reaches this point, after the status-specific settings above.
                holder.ll_tracking.setVisibility(View.GONE);
                holder.dotted_1.setVisibility(View.GONE);
                holder.dotted_2.setVisibility(View.GONE);
            }
        }
        // Runs after the whole branch, so a Cancelled row always ends with the status badge hidden
        // and the status text shown in the payment-status area.
        if (item.getO_status().equals("Cancelled")) {
            holder.ll_reorder_item.setVisibility(View.GONE);
            holder.txt_order_status.setVisibility(View.GONE);
            holder.reorder_payment_incomplete_ll.setVisibility(View.VISIBLE);
            holder.ll_paymentStatus.setVisibility(View.VISIBLE);
            holder.txt_payment_status.setVisibility(View.VISIBLE);
            holder.txt_payment_status.setText(item.getO_status());
            holder.ll_rateus.setVisibility(View.GONE);
            holder.dotted_3.setVisibility(View.GONE);
        }

        // Each bind sets new listeners, replacing those left from the holder's previous order.
        // Only the row body goes through listener; the other three handlers start activities
        // directly.
        holder.lvl_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderItem(item.getOrder_id(), item.getRest_img());
            }
        });

        holder.ll_tracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id travels under the key "oid".
                mContext.startActivity(new Intent(mContext, OrderTrackerActivity.class)
                        .putExtra("oid", item.getOrder_id()));
            }
        });

        holder.ll_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order details, passing the order id under "oid" and the restaurant
                // image path under "image_pic".
                mContext.startActivity(new Intent(mContext, RecentOrderDetails.class)
                        .putExtra("oid", item.getOrder_id())
                        .putExtra("image_pic", item.getRest_img()));
            }
        });

        holder.txt_view_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the restaurant's screen, passing its id under "rid".
                mContext.startActivity(new Intent(mContext, RestaurantsActivity.class)
                        .putExtra("rid",item.getRest_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Sized from the current list. Because getItemViewType returns the position, this count
        // also bounds the number of view types in use.
        return itemList.size();
    }

    /**
     * Each holder binds its views once, at creation, through ButterKnife. The annotated fields are
     * the ones the binding class fills and clears.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rest)
        ImageView img_rest;
        @BindView(R.id.txt_resttitle)
        TextView txt_resttitle;
        @BindView(R.id.txt_rest_address)
        TextView txt_rest_address;
        @BindView(R.id.txt_delivery_time)
        TextView txt_delivery_time;
        @BindView(R.id.txt_order_status)
        TextView txt_order_status;
        @BindView(R.id.txt_view_menu)
        TextView txt_view_menu;
        @BindView(R.id.img_vegnonveg)
        ImageView img_vegnonveg;
        @BindView(R.id.txt_product_title)
        TextView txt_product_title;
        @BindView(R.id.txt_product_subtitletitle)
        TextView txt_product_subtitletitle;
        @BindView(R.id.img_vegnonveg2)
        ImageView img_vegnonveg2;
        @BindView(R.id.dotted_3)
        ImageView dotted_3;
        @BindView(R.id.dotted_2)
        ImageView dotted_2;
        @BindView(R.id.dotted_1)
        ImageView dotted_1;
        @BindView(R.id.txt_product_title2)
        TextView txt_product_title2;
        @BindView(R.id.txt_product_subtitletitle2)
        TextView txt_product_subtitletitle2;
        @BindView(R.id.txt_more)
        TextView txt_more;
        @BindView(R.id.txt_order_dates)
        TextView txt_order_dates;
        @BindView(R.id.txt_totoal_amount)
        TextView txt_totoal_amount;
        @BindView(R.id.ll_tracking)
        LinearLayout ll_tracking;
        @BindView(R.id.all_status)
        LinearLayout all_status;
        @BindView(R.id.reorder_payment_incomplete_ll)
        LinearLayout reorder_payment_incomplete_ll;
        @BindView(R.id.ll_menu_item_second)
        LinearLayout ll_menu_item_second;
        @BindView(R.id.ll_paymentStatus)
        LinearLayout ll_paymentStatus;
        @BindView(R.id.txt_payment_status)
        TextView txt_payment_status;
        @BindView(R.id.ll_reorder_item)
        LinearLayout ll_reorder_item;
        @BindView(R.id.ll_rateus)
        LinearLayout ll_rateus;
        @BindView(R.id.lvl_itemclick)
        LinearLayout lvl_itemclick;
        @BindView(R.id.rating_bar)
        MaterialRatingBar rating_bar;

        public MyViewHolder(View v) {
            super(v);
            // The Unbinder returned by bind is not kept, so the views stay referenced for the
            // holder's whole lifetime.
            ButterKnife.bind(this, v);

        }
    }

    /**
     * Callback for taps on a row body. It receives that row's order id and restaurant image path.
     */
    public interface RecyclerTouchListener {
        public void onOrderItem(String orderid,String image_restaurant);
    }
}
