/*
 * Builds the two-level menu: each category row shows its title with an item count and gets its own
 * ProductAdp for the items. The open and serviceable flags are passed unchanged to every
 * ProductAdp, and the context serves as the cart listener when it implements that interface.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.ProductDataItem;

import java.util.List;

/**
 * A restaurant's menu, one row per category: the category's title and its items (ProductAdp).
 * restIsopen and isServiceable (1 or 0) tell the items whether they can go into the cart; a
 * context that is a ProductAdp.RecyclerTouchListener hears of each cart change.
 */
public class ProductMainAdapter extends RecyclerView.Adapter<ProductMainAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProductDataItem> list;
    private int restIsopen;
    private int isServiceable;

    public ProductMainAdapter(Context mContext, List<ProductDataItem> list, int restIsopen, int isServiceable) {
        this.mContext = mContext;
        this.list = list;
        this.restIsopen = restIsopen;
        this.isServiceable = isServiceable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_main, parent, false));
        // The layout manager and nested scrolling are set once per holder, because rows are
        // reused; nested scrolling is turned off for the inner list.
        holder.recyclerProduct.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerProduct.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductDataItem item = list.get(position);
        // e.g. "Starters" with five items reads "Starters (5)".
        holder.txtTitle.setText(item.getTitle() + " (" + item.getMenuitemData().size() + ")");
        // When the context isn't a ProductAdp.RecyclerTouchListener, null is passed and ProductAdp
        // skips the callback.
        ProductAdp.RecyclerTouchListener listener = mContext instanceof ProductAdp.RecyclerTouchListener ? (ProductAdp.RecyclerTouchListener) mContext : null;
        // A new ProductAdp on every bind, so a reused row never shows the previous category's
        // items.
        holder.recyclerProduct.setAdapter(new ProductAdp(mContext, item.getMenuitemData(), listener, restIsopen, isServiceable));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.recycler_product)
        RecyclerView recyclerProduct;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
