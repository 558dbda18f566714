/*
 * Shows a single TextView, built in code, that reads "No saved cards". The fragment creates no
 * list and no input fields.
 */
package app.upi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import e.CardListFragment;

/**
 * The saved-cards tab of CardPagerFragment. Saved cards are kept by the gateway (getVaultSettings), and
 * with none there is nothing to pay with.
 */
public class SavedCardsFragment extends CardListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("No saved cards");
        return view;
    }
}
