/*
 * Lists orders that are still on their way: each bind fills a card from one OrderDatum and loads
 * the restaurant image from the shared base URL. A tap starts RecentOrderDetails directly, with no
 * listener in between.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.RecentOrderDetails;
import com.app.hungrez.model.OrderDatum;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home screen's card of orders on their way: restaurant, order number and status. A tap opens
 * the order's details with the same extras as the order history (oid, image_pic).
 */
public class RecentOrderAdp extends RecyclerView.Adapter<RecentOrderAdp.MyViewHolder> {

    private Context mContext;
    private List<OrderDatum> list;

    public RecentOrderAdp(Context mContext, List<OrderDatum> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderDatum item = list.get(position);
        holder.txtTitle.setText(item.getRest_name());
        // e.g. order id 1042 reads "Order #1042".
        holder.txtOrderid.setText("Order #" + item.getOrder_id());
        holder.txtStatus.setText(item.getO_status());
        // Same base URL and animationbg placeholder as the other cards.
        Glide.with(mContext).load("https://backend.example//" + item.getRest_img())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgRest);
        // oid and image_pic are the keys RecentOrderDetails receives; the image path goes out raw,
        // without the base URL.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, RecentOrderDetails.class)
                .putExtra("oid", item.getOrder_id()).putExtra("image_pic", item.getRest_img())));
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rest)
        ImageView imgRest;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_orderid)
        TextView txtOrderid;
        @BindView(R.id.txt_status)
        TextView txtStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
