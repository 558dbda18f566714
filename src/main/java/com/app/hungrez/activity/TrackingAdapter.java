/*
 * Shows an order's status history as a vertical list of steps in a RecyclerView. Each row shows a
 * status label and an icon for reached or not reached, chosen by whether the step has a date. A
 * step whose status is "On Route" and that has a tracking link also shows a note and a tappable
 * link, which opens that URL in another app. The list given to the constructor is kept by
 * reference and read on every bind and count.
 */
package com.app.hungrez.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.R;
import com.app.hungrez.model.OrderInfo;
import com.app.hungrez.utiles.SessionManager;

import java.util.List;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.MyViewHolder>
{
private Context mContext;

/**
 * One entry per status step, in display order; its last index decides which row hides the
 * connector.
 */
private List<OrderInfo.OrderItemsHistory> itemList;
SessionManager sessionManager;

    /**
     * The context is an activity (RecentOrderDetails or OrderTrackerActivity), so startActivity
     * below needs no new-task flag.
     */
    public TrackingAdapter(Context context, List<OrderInfo.OrderItemsHistory> order_history) {
        this.mContext =context;
        this.itemList =order_history;
    }
    
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.tracking_layout,parent,false);
        return new TrackingAdapter.MyViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position)
    {
        OrderInfo.OrderItemsHistory item = itemList.get(position);
        
        holder.text1.setText(item.getOrder_status());

        // A non-empty date and time marks a step as reached and shows the delivered icon; a step
        // not yet reached shows no date (a recycled row may carry another step's).
        if(item.getDate_time() != null && !item.getDate_time().equals("")) {
            holder.img1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.delivered));
            holder.d1.setText(item.getDate_time());
        } else {
            holder.img1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.notdelivered));
            holder.d1.setText("");
        }

        // The note and link appear only when the URL is non-empty and the status is exactly "On
        // Route"; both views are reset otherwise because rows are recycled.
        if(item.getTracking_url() != null && !item.getTracking_url().equals("") && item.getOrder_status().equals("On Route"))
        {
            holder.txtnote.setVisibility(View.VISIBLE);
            holder.txt_on_route.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txtnote.setVisibility(View.GONE);
            holder.txt_on_route.setVisibility(View.GONE);
        }
            
        
        // The last step hides view1 so no connector trails below it; with 4 steps, position 3
        // hides it and positions 0 to 2 show it.
        if(position == itemList.size()-1)
            holder.view1.setVisibility(View.GONE);
        else
            holder.view1.setVisibility(View.VISIBLE);

        // A fresh listener is set on every bind, replacing the recycled row's old one, so a tap
        // opens the URL of the item now shown; ACTION_VIEW lets the system pick the app.
        holder.txt_on_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTracking_url() != null && !item.getTracking_url().equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(item.getTracking_url()));
                    mContext.startActivity(intent);
                }
            }
        });
                
                
           
    }
    
    @Override
    public int getItemCount()
    {
       return itemList.size();
    }
    
    /**
     * Looks up each child view once per inflated row, so binding reuses these references instead
     * of searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
       
        TextView text1, d1, txtnote, txt_on_route;

        ImageView img1;     
                View view1;
        
        public MyViewHolder(View view)
        {
            super(view);
            img1 = view.findViewById(R.id.img1);          
            
            text1 = view.findViewById(R.id.text1);
            d1 = view.findViewById(R.id.d1);
            txtnote = view.findViewById(R.id.txtnote);
            txt_on_route = view.findViewById(R.id.txt_on_route);
            view1 = view.findViewById(R.id.view1);
        }
    }
 
}
