/*
 * Lists a restaurant's menu categories from a list owned by the caller and keeps one selection
 * across it. A tap marks only the tapped category as selected, redraws every row, then tells the
 * listener. The selection is stored in the list's own items, so it survives rebinding and anyone
 * else holding the list sees it too.
 */
package com.app.hungrez.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.RestaurantMainCat;

import java.util.List;

/**
 * A restaurant's menu categories as a list of names; the selected one is shown in bold. A tap
 * selects the category and hands it to the RecyclerTouchListener, which can jump to its
 * scrollPosition in the menu.
 */
public class CategoryRestAdp extends RecyclerView.Adapter<CategoryRestAdp.MyViewHolder> {

    private List<RestaurantMainCat.PCategoryList> list;
    private RecyclerTouchListener listener;

    public CategoryRestAdp(List<RestaurantMainCat.PCategoryList> list, RecyclerTouchListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RestaurantMainCat.PCategoryList item = list.get(position);
        holder.txtFilter.setText(item.getCat_name());
        // The typeface is set on every bind because holders are reused; without the NORMAL branch,
        // a recycled row could stay bold.
        holder.txtFilter.setTypeface(null, item.isSelected(true) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        holder.txtFilter.setOnClickListener(v -> {
            // Every item is written, not just the tapped one, which clears the old selection. The
            // comparison is by reference, so only this exact object is selected even if another
            // has the same name.
            for (RestaurantMainCat.PCategoryList cat : list) {
                cat.setSelected(cat == item);
            }
            // Redraws all rows so that the previously bold row turns normal.
            notifyDataSetChanged();
            listener.onCategoryRestItem(item);
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called without a check.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_filter)
        TextView txtFilter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onCategoryRestItem(RestaurantMainCat.PCategoryList category);
    }
}
