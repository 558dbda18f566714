/*
 * Lists payment options from the view model using two row layouts: selected rows have view type 1
 * and a highlighted layout, and all other rows have view type 0. A tap on an unselected row clears
 * the view model's selection, flags the tapped option and reports the position to the listener.
 * The adapter itself calls no notify method after a tap. Binding a selected row is what opens its
 * payment form through openPaymentFragment, so every rebind of that row opens the form again.
 */
package app.payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import fragments.CardPaymentFragment;
import fragments.PayLaterFragment;
import fragments.PaytmFragment;
import fragments.SavedCardsFragment;
import app.upi.UpiPaymentFragment;
import fragments.UpiQrFragment;
import fragments.WalletFragment;
import fragments.EmiFragment;
import fragments.NetBankingFragment;
import fragments.MobilePaymentFragment;
import fragments.NeftFragment;
import fragments.CashCardFragment;
import fragments.OtherPaymentFragment;

import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.PayOptionsListViewActivity;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayOptionsModel;

import listeners.PayOptionListener;
import viewmodel.PayOptionsViewModel;

import java.util.List;

public class PaymentOptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Supplies the options list and the UPI account; openPaymentFragment also writes the selected
     * position to it.
     */
    private PayOptionsViewModel viewModel;
    private List<CCPayOptionsModel> options;

    /**
     * Passed unchanged to the listener with every click.
     */
    private static int sourceCode = 1;
    PayOptionListener listener;

    public PaymentOptionsListAdapter(Context context, PayOptionsViewModel model, PayOptionListener onItemClickListener) {
        this.context = context;
        this.viewModel = model;

        // The list the view model returns at construction; openPaymentFragment looks options up
        // through the view model again, so both lookups must give the same order.
        options = model.getPayOptions();
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Selection decides the layout, so a row that changes selected state gets a holder of the
        // other type when it is rebound.
        return options.get(position).isSelected() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                CCPayOptionsModel paymentOptionType1 = options.get(position);
                ListItemViewHolder listItemViewHolder1 = (ListItemViewHolder) holder;
                listItemViewHolder1.icon.setImageResource(paymentOptionType1.getDrawable1());
                // Every "<br>" is removed from the description before the HTML is rendered into
                // the label.
                listItemViewHolder1.label.setText(Html.fromHtml(paymentOptionType1.getPayOptDesc().replace("<br>", "")));
                break;
            case 1:
                CCPayOptionsModel paymentOptionTypeS1 = options.get(position);
                SelectedListItemViewHolder selectedlistItemViewHolder1 = (SelectedListItemViewHolder) holder;

                selectedlistItemViewHolder1.icon.setImageResource(paymentOptionTypeS1.getDrawable1());
                selectedlistItemViewHolder1.label.setText(Html.fromHtml(paymentOptionTypeS1.getPayOptDesc().replace("<br>", "")));
                // Selected rows tint both icon and label with the accent colour.
                selectedlistItemViewHolder1.icon.setColorFilter(AvenuesApplication.COLOR_ACCENT);
                ColorStateList colorStateList = ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT);
                selectedlistItemViewHolder1.label.setTextColor(colorStateList);
                // Because the form opens from binding, any rebind of the selected row, such as a
                // data refresh or a scroll back into view, replaces the form again.
                openPaymentFragment(position);
                break;
        }
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The types match getItemViewType; the code after the switch gives any other type the
        // plain layout.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_list, parent, false);
                return new ListItemViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_list1, parent, false);
                return new SelectedListItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_list, parent, false);
        return new ListItemViewHolder(view);
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private TextView label;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * Clears selection through the view model, flags the tapped option in this adapter's list
         * and tells the listener; nothing is redrawn here.
         */
        private void onItemClick(View view) {
            viewModel.clearSelection();
            options.get(getAdapterPosition()).setSelected(true);
            if (listener != null)
                listener.onOptionClicked(getAdapterPosition(), sourceCode);
        }
    }


    /**
     * Holder for the selected row; it has no click handler, so tapping the option that is already
     * selected does nothing.
     */
    public class SelectedListItemViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private TextView label;

        public SelectedListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
        }
    }

    /**
     * position indexes the view model's options. context must be a PayOptionsListViewActivity, whose
     * item_container receives the fragment.
     */
    public void openPaymentFragment(int position) {
        CCPayOptionsModel model = viewModel.getPayOptions().get(position);
        viewModel.setSelectedPosition(position);

        Bundle bundle = new Bundle();
        Fragment fragment = null;
        switch (model.getPayOptType()) {
            case "OPTNBK":
                fragment = new NetBankingFragment();
                break;
            case "OPTMOBP":
                fragment = new MobilePaymentFragment();
                break;
            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;
            case "OPTUPI":

                // An account containing "I" or "B" opens the QR form and anything else the UPI
                // payment form; both receive it as "account_upiqr".
                String upiAccount = viewModel.getUpiAccount();
                bundle.putString("account_upiqr", upiAccount);


                if (upiAccount.contains("I") || upiAccount.contains("B"))
                    fragment = new UpiQrFragment();
                else
                    fragment = new UpiPaymentFragment();
                break;
            case "OPTNEFT":
                fragment = new NeftFragment();
                break;
            case "OPTEMI":
                fragment = new EmiFragment();
                break;
            case "OPTWLT":
                fragment = new WalletFragment();
                break;
            // Credit and debit cards open the same card form with no type argument, so that form
            // gets an empty bundle.
            case "OPTCRDC":
            case "OPTDBCRD":
                fragment = new CardPaymentFragment();
                break;
            case "SAVED_CARDS":
                fragment = new SavedCardsFragment();
                break;
            case "PAYTM":
                fragment = new PaytmFragment();
                break;
            case "OPTPL":
                // The pay-later fragment is created but not shown; falls through to the generic option
                new PayLaterFragment();
            // Unmatched codes get the generic form with no description argument.
            default:
                fragment = new OtherPaymentFragment();
                break;
        }
        // Replaces whatever form is in item_container, tagged "frag", without custom animations.
        fragment.setArguments(bundle);
        ((PayOptionsListViewActivity) context).
                getSupportFragmentManager().
                beginTransaction().
                replace(R.id.item_container, fragment, "frag").
                commit();
    }
}
