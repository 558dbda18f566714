/*
 * Drives a RecyclerView from a list of gallery entries owned by the caller. onCreateViewHolder
 * inflates item_gallery, and the holder binds its views through ButterKnife. onBindViewHolder then
 * loads the entry's picture with Glide and wires the tap. The adapter stores the list reference it
 * is given, so after changing the list the caller has to call the adapter's notify methods.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.AyodhyaImageVideosModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The festival shop's gallery grid: each tile shows the entry's image, with a play mark over a
 * video (is_img "0"); a tap hands the entry and its list index to the RecyclerTouchListener.
 */
public class AyodhyaimageAdapter extends RecyclerView.Adapter<AyodhyaimageAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Must not be null, because getItemCount calls size() on it without a check.
     */
    private List<AyodhyaImageVideosModel.GalleryData.Gallery> list;
    private RecyclerTouchListener listener;

    public AyodhyaimageAdapter(Context mContext, List<AyodhyaImageVideosModel.GalleryData.Gallery> list, RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AyodhyaImageVideosModel.GalleryData.Gallery item = list.get(position);
        // The picture address is a fixed host prefix followed by getImg_url(). While it loads,
        // Glide shows the animationbg drawable as the thumbnail.
        Glide.with(mContext).load("https://master.shopapp.example//" + item.getImg_url())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgGallery);
        // equals is called on the literal, so a null is_img hides the play mark without throwing,
        // and only the exact string "0" shows it.
        holder.imgPlay.setVisibility("0".equals(item.getIs_img()) ? View.VISIBLE : View.GONE);
        // The listener receives the position captured when this row was bound, together with the
        // entry.
        holder.itemView.setOnClickListener(v -> listener.onBannerItem(item, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_gallery)
        ImageView imgGallery;
        @BindView(R.id.img_play)
        ImageView imgPlay;

        /**
         * ButterKnife.bind looks up the matching MyViewHolder_ViewBinding by name, and that class
         * sets imgGallery and imgPlay. The returned Unbinder is discarded here.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onBannerItem(AyodhyaImageVideosModel.GalleryData.Gallery item, int position);
    }
}
