/*
 * Shows ReviewDatum entries as RecyclerView rows, one profile_review_view row each, with no click
 * handling. The list is held by reference and is read on every bind and count, so changes to it
 * appear only after the caller notifies the adapter.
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
import com.app.hungrez.model.ReviewDatum;

import java.util.List;

public class ReviewAdp extends RecyclerView.Adapter<ReviewAdp.MyViewHolder> {

    private Context mContext;
    private List<ReviewDatum> reviewData;


    public ReviewAdp(Context mContext, List<ReviewDatum> reviewData) {
        this.mContext = mContext;
        this.reviewData = reviewData;
    }

    @Override
    public ReviewAdp.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_review_view, parent, false);

        return new ReviewAdp.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReviewDatum item = reviewData.get(position);

    // Builds the heading from the name and the rating. For example, a name of "Guest" and a rating
    // of 4 read "Guest Wrote a 4 star review".
    holder.txtTitle.setText(item.getName()+" Wrote a "+item.getRestReview()+" star review");
    holder.txtReview.setText(item.getRestReview());
    holder.txtSubtitle.setText(item.getReviewTitle());
    // The "" prefix turns the order items and the completion date into text, and gives "null" when
    // either value is missing.
    holder.txtDesc.setText(""+item.getOrderItems());
    holder.time_r.setText(""+item.getOrderCompleteDate());

    }
    /**
     * Holds the five text views of one row, filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_descs)
        TextView txtDesc;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_subtitle)
        TextView txtSubtitle;
        @BindView(R.id.txt_review)
        TextView txtReview;
        @BindView(R.id.time_r)
        TextView time_r;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return reviewData.size();
    }

}
