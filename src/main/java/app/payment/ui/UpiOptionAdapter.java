/*
 * Renders each CCPayOptionDetail's card name in a grid cell and draws its selected look from the
 * option's own isSelected flag, not from any adapter state. The adapter reports the selection to
 * the PaymentBaseFragment through selectOption in two places: in the constructor, before any view
 * exists, and in each cell's click handler. The click handler also rewrites the flags on the
 * shared options list and then rebinds every cell.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayOptionDetail;

import java.util.ArrayList;

import app.upi.PaymentBaseFragment;

/**
 * Grid of UPI apps on the UPI payment screen, styled like the payment-mode grid. A tap moves the
 * selection to that app and tells the fragment (selectOption); the option selected when the adapter is
 * made is told at once, so the fragment's handle spinner is filled before the user types.
 */
public class UpiOptionAdapter extends RecyclerView.Adapter<UpiOptionAdapter.ViewHolder> {
    /**
     * Assigned directly from the constructor argument, so taps change the selected flags on the
     * caller's own list objects.
     */
    private final ArrayList<CCPayOptionDetail> options;
    private final PaymentBaseFragment fragment;

    public UpiOptionAdapter(ArrayList<CCPayOptionDetail> options, PaymentBaseFragment fragment) {
        this.options = options;
        this.fragment = fragment;
        // selectOption runs once for every option that arrives flagged as selected, all before the
        // RecyclerView asks for its first view.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) fragment.selectOption(i);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CCPayOptionDetail option = options.get(position);
        holder.textView.setText(option.getCardName());
        // Both branches set the text colour and the background because a recycled holder still
        // carries the previous row's styling.
        if (option.isSelected()) {
            holder.textView.setTextColor(AvenuesApplication.COLOR_ACCENT);
            holder.itemView.setBackgroundResource(R.drawable.cc_avenues_bg_item);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cc_avenues_dark_gray));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cc_avenues_bg_white));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // The shared payment-mode grid layout has an icon slot, and UPI options show only
            // text, so the icon is hidden.
            itemView.findViewById(R.id.imageView).setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // All flags are cleared before the tapped one is set, so after any tap exactly one
                // option is selected. notifyDataSetChanged then rebinds every cell, which takes
                // the accent off the cell that was selected before.
                for (CCPayOptionDetail o : options) o.setSelected(false);
                options.get(position).setSelected(true);
                notifyDataSetChanged();
                fragment.selectOption(position);
            });
        }
    }
}
