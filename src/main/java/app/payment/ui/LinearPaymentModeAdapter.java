/*
 * Lists payment options in a single column and, on tap, highlights the tapped option and opens its
 * payment form in the activity's container. The click handler clears every option's selected flag
 * and sets the tapped one. It then records the position in the activity-scoped view model, picks a
 * fragment by payment type code and replaces the shown form. Finally it rebinds all rows so bind
 * repaints the highlight. Every option in the list is shown, so adapter positions index options
 * directly.
 */
package app.payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.upi.CardPagerFragment;
import fragments.CashCardFragment;
import fragments.EmiFragment;
import fragments.MobilePaymentFragment;
import fragments.NeftFragment;
import fragments.NetBankingFragment;
import fragments.OtherPaymentFragment;
import fragments.PayLaterFragment;
import fragments.SavedCardsFragment;
import app.upi.UpiPaymentFragment;
import fragments.UpiQrFragment;
import fragments.WalletFragment;

import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.PayOptionsActivity;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayOptionsModel;

import viewmodel.PayOptionsViewModel;

import java.util.List;

/**
 * The context must be a PayOptionsActivity, because the click handler casts it both to get the
 * view model and to reach the fragment manager.
 */
public class LinearPaymentModeAdapter extends RecyclerView.Adapter<LinearPaymentModeAdapter.LinearViewHolder> {

    private Context context;
    private Bundle extras;
    /**
     * The list taken from the extras under "optionList"; each model's selected flag is the only
     * selection state, and a missing entry makes getItemCount throw.
     */
    private List<CCPayOptionsModel> options;

    public LinearPaymentModeAdapter(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
        this.options = extras.getParcelableArrayList("optionList");
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_linear, parent, false);
        return new LinearViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, int position) {
        CCPayOptionsModel item = options.get(position);
        holder.bind(item);
    }

    public class LinearViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All flags are cleared before the tapped one is set, so at most one option is
                    // selected at a time.
                    for (CCPayOptionsModel m : options) {
                        m.setSelected(false);
                    }


                    options.get(getAdapterPosition()).setSelected(true);
                    // The view model is obtained from the activity, so the stored position, an
                    // index into options, is shared with every other user of that activity's view
                    // model.
                    PayOptionsViewModel model = new ViewModelProvider((PayOptionsActivity) context)
                            .get(PayOptionsViewModel.class);


                    model.setSelectedPosition(getAdapterPosition());
                    Bundle bundle = new Bundle();
                    Fragment fragment = null;
                    // Payment type codes map to form fragments; unmatched codes reach the generic
                    // form, so fragment is set before setArguments.
                    switch (options.get(getAdapterPosition()).getPayOptType()) {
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

                            // An account containing "I" or "B" opens the QR form and anything else
                            // the UPI payment form; both receive the account as "account_upiqr".
                            String upiAccount = model.getUpiAccount();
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
                        case "OPTCRDC":
                            // Credit and debit cards share the pager fragment, told apart by the
                            // "type" argument.
                            bundle.putString("type", "OPTCRDC");
                            fragment = new CardPagerFragment();
                            break;
                        case "OPTDBCRD":
                            bundle.putString("type", "OPTDBCRD");
                            fragment = new CardPagerFragment();
                            break;
                        case "SAVED_CARDS":
                            fragment = new SavedCardsFragment();
                            break;
                        case "OPTPL":
                            // The pay-later fragment is created but not shown; falls through to the generic option
                            new PayLaterFragment();

                        default:
                            fragment = new OtherPaymentFragment();
                            // The generic form receives the option's description as "payOpt".
                            bundle.putString("payOpt", options.get(getAdapterPosition()).getPayOptDesc());
                    }

                    // Replaces any form in the activity's container, using the enter and exit
                    // animators, under the tag "frag".
                    fragment.setArguments(bundle);
                    ((PayOptionsActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.animator.cc_avenues_enter, R.animator.cc_avenues_exit)
                            .replace(R.id.container, fragment, "frag")
                            .commit();
                    // Rebinding all rows removes the old highlight and draws the new one.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Every view is set in both branches because rows are recycled. The selected branch needs
         * the cc_avenues_bg_item background to be a layer list whose first layer is a shape. That
         * shape gets an accent stroke as wide as cc_avenues_item_selected.
         */
        public void bind(CCPayOptionsModel model) {
            textView.setVisibility(View.VISIBLE);
            imageView.setImageResource(model.getDrawable());
            textView.setText(Html.fromHtml(model.getPayOptDesc()));
            if (model.isSelected()) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT));
                textView.setTextColor(AvenuesApplication.COLOR_ACCENT);
                itemView.setBackgroundResource(R.drawable.cc_avenues_bg_item);
                LayerDrawable layerDrawable = (LayerDrawable) itemView.getBackground().getCurrent();
                GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
                gradientDrawable.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cc_avenues_item_selected), AvenuesApplication.COLOR_ACCENT);
            } else {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), R.color.cc_avenues_dark_gray)));
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cc_avenues_dark_gray));
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cc_avenues_bg_white));
            }
        }
    }
}
