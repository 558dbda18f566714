/*
 * Shows a list of CatlistItem owned by the caller in a RecyclerView. onCreateViewHolder inflates
 * item_category and ButterKnife binds the holder. onBindViewHolder sets the title, loads the
 * picture with Glide and forwards taps. A null list counts as empty.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.CatlistItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The home screen's food categories (getHome's Catlist): an image and a title each; a tap hands the
 * category's id, title and image to the RecyclerTouchListener.
 */
public class CategoryAdp extends RecyclerView.Adapter<CategoryAdp.MyViewHolder> {

    private Context mContext;
    private List<CatlistItem> list;
    private RecyclerTouchListener listener;

    public CategoryAdp(Context mContext, List<CatlistItem> list, RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CatlistItem item = list.get(position);
        holder.txtTitle.setText(item.getTitle());
        // The picture address is a fixed host prefix plus getImg(), and animationbg shows until it
        // loads.
        Glide.with(mContext).load("https://backend.example//" + item.getImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgCat);
        // The listener gets the raw getImg() value, without the host prefix the picture load adds.
        holder.itemView.setOnClickListener(v -> listener.onCategoryItem(item.getId(), item.getTitle(), item.getImg()));
    }

    @Override
    public int getItemCount() {
        // The null guard lets the adapter exist before the categories arrive; until then it shows
        // nothing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cat)
        ImageView imgCat;
        @BindView(R.id.txt_title)
        TextView txtTitle;

        /**
         * ButterKnife.bind sets imgCat and txtTitle through CategoryAdp$MyViewHolder_ViewBinding.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onCategoryItem(String cid, String title, String image);
    }
}
