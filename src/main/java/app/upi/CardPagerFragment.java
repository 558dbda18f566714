/*
 * Sets up a card payment screen in which a two-button radio group picks which of two child
 * fragments fills the card container, always under the tag "frag". Payment requests are passed to
 * whatever child holds that tag. The group is shown only when the vault settings for the "type"
 * argument are non-empty. Checking the second button during setup fires the listener, so a child
 * is attached before the user acts.
 */
package app.upi;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayDataModel;
import com.ccavenue.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

import e.CardListFragment;

public class CardPagerFragment extends PaymentBaseFragment {
    RadioButton firstRadio;
    RadioGroup radioGroup;
    RadioButton secondRadio;
    private ArrayList<CCVaultSettingList> vaultSettings;

    @Override
    public boolean processPayment(CCPayDataModel cCPayDataModel) {
        // Before the first transaction commits no child carries the tag, so payment reports false
        // instead of throwing.
        CardListFragment cardListFragment = (CardListFragment) getChildFragmentManager().findFragmentByTag("frag");
        if (cardListFragment != null) {
            return cardListFragment.processPayment(cCPayDataModel);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment instance is kept across configuration changes rather than recreated, so
        // these fields survive rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.cc_avenues_fragment_card_pager, viewGroup, false);
        initViews(view);
        return view;
    }

    private void applyTextColors() {
        // Checked text uses the app font colour and unchecked text the dark colour; both buttons
        // share one list.
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        int[] colors = {AvenuesApplication.COLOR_FONT, ContextCompat.getColor(getContext(), R.color.cc_avenues_text_color_dark)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        this.secondRadio.setTextColor(colorStateList);
        this.firstRadio.setTextColor(colorStateList);
    }

    private void initViews(final View view) {
        this.radioGroup = view.findViewById(R.id.radio_group);
        this.firstRadio = view.findViewById(R.id.radioButton1);
        this.secondRadio = view.findViewById(R.id.radioButton2);
        applyTextColors();
        // Arguments must be set with a "type" entry, since getArguments() is read without a null
        // check.
        ArrayList<CCVaultSettingList> settings = getVaultSettings(getArguments().getString("type"));
        this.vaultSettings = settings;
        if (settings != null && settings.size() > 0) {
            this.radioGroup.setVisibility(View.VISIBLE);
        } else {
            this.radioGroup.setVisibility(View.GONE);
        }
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                CardPagerFragment.this.updateRadioStyle(view, radioGroup, checkedId);
            }
        });
        // The listener is registered first so this call runs updateRadioStyle and shows the second
        // button's child at startup.
        this.secondRadio.setChecked(true);
    }

    // Styles the checked button and shows the matching child fragment.
    private void updateRadioStyle(View view, RadioGroup radioGroup, int checkedId) {
        RadioButton radioButton = view.findViewById(checkedId);
        PaymentBaseFragment fragment = null;
        // A nonzero BG_DRAWABLE is used as a drawable resource and must be a GradientDrawable for
        // the cast to succeed.
        if (AvenuesApplication.BG_DRAWABLE != 0) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // mutate() gives this button its own drawable state, so the corner radius does not
            // change other users of the same resource.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(radioButton.getContext(), AvenuesApplication.BG_DRAWABLE).mutate();
            gradientDrawable.setCornerRadius(20.0f);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, gradientDrawable);
            stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, this.radioGroup.getResources().getDrawable(R.drawable.cc_avenues_bg_tab1_selected));
            radioButton.setBackground(stateListDrawable);
        } else {
            // Without a custom drawable the button is tinted instead: primary colour when checked,
            // grey when not.
            int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
            ViewCompat.setBackgroundTintList(radioButton, new ColorStateList(states, new int[]{AvenuesApplication.COLOR_PRIMARY, ContextCompat.getColor(getContext(), R.color.cc_avenues_bg_grey1)}));
        }
        if (checkedId == R.id.radioButton1) {
            fragment = new SavedCardsFragment();
        } else if (checkedId == R.id.radioButton2) {
            fragment = new NewCardFragment();
        }
        // Reusing the tag "frag" is what lets processPayment find the current child.
        getChildFragmentManager().beginTransaction().replace(R.id.card_container, fragment, "frag").commit();
        updatePaymentOption(null, null);
    }

    @Override
    public void onResultReceived(int resultCode, String message) {
        super.onResultReceived(resultCode, message);
    }
}
