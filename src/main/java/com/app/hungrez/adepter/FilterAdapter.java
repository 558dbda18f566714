/*
 * Serves a fixed set of six chips from a static table, so it takes no data and no listener. Each
 * bind labels a chip and gives it a click that starts RestorentFilterListActivity from the clicked
 * view's context.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.RestorentFilterListActivity;

/**
 * The home screen's strip of filter chips. Each chip opens the filtered restaurant list with the
 * same sort code (cid) and title as the screen's quick-filter buttons.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {

    /**
     * Each row is {cid, title}. The row order is the chip order, and getItemCount is the table's
     * length.
     */
    private static final String[][] FILTERS = {
            {"1", "Rating 4.0+"}, {"2", "Fast Delivery"}, {"3", "Low Cost"},
            {"4", "High Cost"}, {"5", "Pure Veg"}, {"6", "New Arrivals"}};

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String[] filter = FILTERS[position];
        holder.txtFilter.setText(filter[1]);
        holder.txtFilter.setOnClickListener(v -> {
            Context context = v.getContext();
            // Taking the context from the clicked view means the adapter stores none. image is
            // passed as an empty string, so the extra is present rather than absent.
            context.startActivity(new Intent(context, RestorentFilterListActivity.class)
                    .putExtra("cid", filter[0]).putExtra("title", filter[1]).putExtra("image", ""));
        });
    }

    @Override
    public int getItemCount() {
        return FILTERS.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_filter)
        TextView txtFilter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
