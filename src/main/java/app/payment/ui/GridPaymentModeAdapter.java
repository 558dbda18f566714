/*
 * Shows payment options as a grid of tiles and, when one is tapped, opens the matching payment
 * form in the grid fragment's child container. The constructor pads the option list to a multiple
 * of four and splits it into groups of four. setExpanded shows either the first eight real options
 * or all of them, and a tap narrows the visible list to the tapped option's group of four.
 * Selection is a flag on each shared model object, cleared on every tap and every expand change,
 * and bind paints tiles from it after notifyDataSetChanged. openPaymentOption stores the chosen
 * position in the activity's view model before swapping in the fragment.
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
import fragments.GridPayOptionsFragment;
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

import listeners.PayOptionListener;
import viewmodel.PayOptionsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the expand callback so the grid fragment can switch between the collapsed and full
 * list; the listener passed in must be that fragment, because setExpanded and openPaymentOption
 * cast it.
 */
public class GridPaymentModeAdapter
        extends RecyclerView.Adapter<GridPaymentModeAdapter.GridViewHolder>
        implements GridPayOptionsFragment.OnExpandListener {
    /**
     * Number of real options before padding; the expand and collapse limits use it, so padded
     * entries never appear in those lists, though they can appear inside a four-tile group after a
     * tap.
     */
    int totalCount;


    private Context context;
    private Bundle extras;
    /**
     * Backs getItemCount and binding; it is either a subList view of allOptions or one of the
     * groups.
     */
    private List<CCPayOptionsModel> visibleOptions;
    /**
     * The same list object that came from the extras, padded in place by the constructor.
     */
    private List<CCPayOptionsModel> allOptions;
    /**
     * Each group is a separate list holding the same model objects as allOptions, so a selection
     * flag set through one is seen through the other.
     */
    private List<List<CCPayOptionsModel>> groupedOptions;
    /**
     * Told about taps through onOptionSelected; it is also cast to GridPayOptionsFragment.
     */
    PayOptionListener listener;


    public GridPaymentModeAdapter(Context context, Bundle extras, PayOptionListener optionInterface) {
        this.context = context;
        this.extras = extras;
        // Both fields start as the same list from the extras; a missing "optionList" entry gives
        // null, and the size call below then throws.
        this.allOptions = this.visibleOptions = extras.getParcelableArrayList("optionList");
        int i = 0;
        // Taken before padding. Example: 6 options give totalCount 6, the loop appends new models
        // built from options 0 and 1 to reach 8, and partition yields [0..3] and [4, 5, copy of 0,
        // copy of 1]. An empty list needs no padding and yields no groups.
        totalCount = allOptions.size();
        // Pad the list to a multiple of four by repeating options from the start
        while (allOptions.size() % 4 != 0) {
            allOptions.add(new CCPayOptionsModel(allOptions.get(i++)));
        }
        groupedOptions = partition(allOptions, 4);
        this.listener = optionInterface;
        // Starting collapsed also clears every selection flag and, with eight or fewer options,
        // hides the view-more control.
        setExpanded(false);
    }

    @Override
    public int getItemCount() {
        return visibleOptions.size();
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cc_avenues_item_payment_mode_grid, parent, false);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        CCPayOptionsModel model = visibleOptions.get(position);
        holder.bind(model);
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (expanded) {
            // Only real options are shown; padded entries past totalCount stay hidden. Example: 11
            // options padded to 12 show 11 here and 8 when collapsed.
            visibleOptions = allOptions.subList(0, totalCount);
        } else {
            if (totalCount > 8) {
                visibleOptions = allOptions.subList(0, 8);
            } else {
                visibleOptions = allOptions.subList(0, totalCount);
            }
        }
        // Every change of mode clears selection, so all tiles redraw unhighlighted.
        for (CCPayOptionsModel model : allOptions) {
            model.setSelected(false);
        }
        // Eight or fewer options already fit in the collapsed grid, so view-more is hidden; this
        // needs listener to be a GridPayOptionsFragment.
        if (totalCount <= 8) {
            ((GridPayOptionsFragment) listener).setViewMoreVisible(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Tile holder whose click handler drives selection, regrouping and opening of the payment
     * form.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that comes after a data refresh but before the next layout has no
                    // adapter position yet; it is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // allOptions holds every model that any visible list can hold, so clearing it
                    // leaves only the tapped tile selected.
                    for (CCPayOptionsModel m : allOptions) {
                        m.setSelected(false);
                    }
                    visibleOptions.get(getAdapterPosition()).setSelected(true);
                    int position = 0;
                    // The adapter position is relative to visibleOptions, which may be a group, so
                    // the index in allOptions is found by searching for the flag just set.
                    // Example: with group [4..7] visible, tapping its second tile selects
                    // allOptions[5], so position becomes 5.
                    if (getAdapterPosition() <= allOptions.size()) {
                        for (int i = 0; i < allOptions.size(); i++) {
                            if (allOptions.get(i).isSelected()) {
                                position = i;
                                break;
                            }
                        }
                        // Only the tapped option's group of four stays visible; 5 / 4 = 1 picks
                        // group [4..7].
                        visibleOptions = groupedOptions.get(position / 4);
                        openPaymentOption(position);
                        // The listener hears about taps only when there are more than four
                        // entries, padding included, and receives the tile's position in the list
                        // shown at the time of the tap.
                        if (allOptions.size() > 4) {
                            if (listener != null)
                                listener.onOptionSelected(getAdapterPosition());
                        }
                    }
                    // Rebinds all tiles so the item count matches the new visibleOptions and bind
                    // repaints the selection.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Every view is set in both branches because holders are recycled between options.
         */
        public void bind(CCPayOptionsModel model) {
            textView.setVisibility(View.VISIBLE);
            imageView.setImageResource(model.getDrawable());
            textView.setText(Html.fromHtml(model.getPayOptDesc()));
            if (model.isSelected()) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT));
                textView.setTextColor(AvenuesApplication.COLOR_ACCENT);
                itemView.setBackgroundResource(R.drawable.cc_avenues_bg_item);
                // The cc_avenues_bg_item background must be a layer list whose first layer is a
                // shape, or these casts throw ClassCastException; the stroke is recoloured at
                // runtime so it follows AvenuesApplication.COLOR_ACCENT.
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

    /**
     * position indexes allOptions. The view model is scoped to the activity, so context must be a
     * PayOptionsActivity and the selected position is shared with that activity's other users of
     * the model. The chosen fragment goes into the grid fragment's child container.
     */
    public void openPaymentOption(int position) {

        PayOptionsViewModel model = new ViewModelProvider((PayOptionsActivity) context)
                .get(PayOptionsViewModel.class);
        model.setSelectedPosition(position);
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        // Each payment type code maps to one form fragment, and unknown codes fall to the generic
        // form, so fragment is always set before setArguments.
        switch (allOptions.get(position).getPayOptType()) {
            case "OPTNBK":
                fragment = new NetBankingFragment();
                break;
            case "OPTMOBP":
                fragment = new MobilePaymentFragment();
                break;
            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;
            case "OPTPL":
                fragment = new PayLaterFragment();
                break;
            case "OPTUPI":
                // The account string picks the UPI form: containing "I" or "B" opens the QR form,
                // anything else opens the UPI payment form. Both forms receive it under
                // "account_upiqr".
                String upiAccount = model.getUpiAccount();
                bundle.putString("account_upiqr", upiAccount);
                if (upiAccount.contains("I") || upiAccount.contains("B"))
                    fragment = new UpiQrFragment();
                else {
                    fragment = new UpiPaymentFragment();
                }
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
                // Credit and debit cards share one pager fragment, told apart by the "type"
                // argument.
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

            default:
                fragment = new OtherPaymentFragment();
                // The generic form has no type of its own, so it receives the option's description
                // as "payOpt".
                bundle.putString("payOpt", allOptions.get(position).getPayOptDesc());
        }

        // Replacing by container id swaps out any form already shown there, and the fixed "frag"
        // tag lets it be found again.
        fragment.setArguments(bundle);
        ((GridPayOptionsFragment) listener).getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.cc_avenues_enter, R.animator.cc_avenues_exit)
                .replace(R.id.container, fragment, "frag")
                .commit();
    }


    // Splits the list into consecutive chunks of the given size
    static <T> List<List<T>> partition(List<T> list, int size) {
        // Each chunk is copied into a new ArrayList, so it stays valid if the source list later
        // changes size; the last chunk is shorter when the size does not divide evenly. Example:
        // 10 items with size 4 give chunks of 4, 4 and 2, and an empty list gives none.
        List<List<T>> partitions = new ArrayList<>();
        for (int i = 0, n = list.size(); i < n; i += size)
            partitions.add(new ArrayList<T>(list.subList(i, Math.min(n, i + size))));
        return partitions;
    }
}
