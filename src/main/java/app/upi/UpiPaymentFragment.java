/*
 * Collects UPI payment details for a payment screen and writes them into a shared payment model.
 * When the arguments and settings call for QR-only payment, it hides address entry and pushes a
 * fixed UPI model at once; otherwise it parses a built-in JSON list of UPI apps into `options` and
 * shows them in a three-column grid. It also shows a handle spinner and an address field. Picking
 * a grid entry through `selectOption` fills the spinner with that entry's handles plus "Other
 * UPI", re-validates the typed text and pushes a model. `applyToModel` later joins the typed text
 * and the chosen handle into the final address. `options`, `selectedOption` and `selectedIndex`
 * are shared by the grid, the spinner listener and `checkedChangeListener`, so
 * `loadPaymentOptions` must run before any of them touches the list.
 */
package app.upi;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccavenue.indiasdk.AvenuesApplication;
import com.ccavenue.indiasdk.R;
import com.ccavenue.indiasdk.model.CCPayDataModel;
import com.ccavenue.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.ui.UpiOptionAdapter;

/**
 * Fragment for the UPI tab; the base class receives the result through `updatePaymentData` and
 * `applyToModel`.
 */
public class UpiPaymentFragment extends PaymentBaseFragment implements View.OnClickListener {

    private TextInputLayout vpaLayout;
    private EditText vpaInput;
    private TextView howToFindLink;
    private TextView howToUpiLink;
    private TextView noteText;
    private RecyclerView bankList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private Spinner handleSpinner;
    private Group vpaGroup;
    private ConstraintLayout spinnerContainer;
    /**
     * Position of the last entry named "Other UPI" (index 5 in the built-in list);
     * `checkedChangeListener` restores its highlight when a toggle is unchecked.
     */
    int selectedIndex;

    /**
     * Null until `selectOption` runs, and reset to null by `checkedChangeListener`; `selectOption`
     * compares it by reference.
     */
    private CCPayOptionDetail selectedOption;
    /**
     * Stays null in the QR-only branch of `onCreateView`, because `loadPaymentOptions` only runs
     * in the other branch.
     */
    ArrayList<CCPayOptionDetail> options = null;

    /**
     * `validateVpa` already enables the error on invalid text and clears it on valid text, so each
     * edit re-checks the full address, including the spinner's current handle.
     */
    TextWatcher vpaTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (validateVpa(editable.toString()))
                vpaLayout.setErrorEnabled(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps `options` and `selectedOption` across configuration changes
        // while the view hierarchy is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_upi, container, false);

        bindViews(view);

        // QR-only mode needs all three conditions: the argument key exists, its value contains a
        // "Q" anywhere, and the allow-VPA setting is exactly "N". Any other combination shows
        // address entry.
        if (getArguments().containsKey("account_upiqr") && getArguments().getString("account_upiqr").contains("Q") && getPaymentSettings().getSettingAllowVpa().equals("N")) {
            vpaGroup.setVisibility(View.GONE);
            noteText.setText(Html.fromHtml("<b>NOTE: </b> Proceed to pay using UPI QR."));

            // No grid selection happens in this mode, so the model is pushed right away with the
            // fixed OPTUPI option.
            CCPayDataModel m = new CCPayDataModel();
            m.setPaymentOption("OPTUPI");
            m.setCardName("UPI");
            m.setCardType("UPI");
            updatePaymentData(m, null);

        } else {
            // Must run before the loop below, which dereferences `options`.
            loadPaymentOptions();

            vpaGroup.setVisibility(View.VISIBLE);
            noteText.setText(Html.fromHtml(getString(R.string.cc_avenues_upi_msg)));
            // To show the banks list detail
            bankList.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(getActivity(), 3);
            bankList.setLayoutManager(layoutManager);
            // Each item gets the same offset on all four sides, so neighbouring items end up twice
            // that distance apart.
            bankList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int offset = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                    outRect.set(offset, offset, offset, offset);
                }
            });
            // Clears every flag, then marks each entry whose name matches "Other UPI" ignoring
            // case; `selectedIndex` keeps the last match. With the built-in list only the final
            // entry matches.
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelected(false);

                if (options.get(i).getCardName().equalsIgnoreCase("Other UPI")) {
                    options.get(i).setSelected(true);
                    selectedIndex = i;
                }
            }
            // The adapter is handed the fragment itself as its callback target.
            adapter = new UpiOptionAdapter(options, this);
            bankList.setAdapter(adapter);


            handleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner lives inside `spinnerContainer`, so this hides the spinner
                    // itself when the handle is empty or exactly "Other UPI". The empty case
                    // arises from the entry whose handle list is [""].
                    if (parent.getSelectedItem().toString().equals("") || parent.getSelectedItem().toString().equals("Other UPI")) {
                        spinnerContainer.setVisibility(View.GONE);
                    } else {
                        spinnerContainer.setVisibility(View.VISIBLE);
                    }

                    // Choosing "Other UPI" in the spinner moves the grid highlight to the matching
                    // entry. Only the flags change; `selectedOption` stays as it was.
                    if (parent.getSelectedItem().toString().equalsIgnoreCase("Other UPI")) {
                        for (CCPayOptionDetail p : options) {
                            p.setSelected(false);
                            if (p.getCardName().equalsIgnoreCase("Other UPI"))
                                p.setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        return view;
    }

    private boolean isValidVpaFormat(String vpa) {
        String regex = "^([A-Za-z0-9._-])+@[A-Za-z0-9]+$";
        return vpa.matches(regex);
    }

    private boolean validateVpa(String vpa) {
        if (handleSpinner.getSelectedItem().toString().equals("Other UPI"))
            vpa = vpa.trim();
        else
            vpa = vpa.trim() + handleSpinner.getSelectedItem().toString();

        if (!isValidVpaFormat(vpa)) {
            vpaLayout.setErrorEnabled(true);
            vpaLayout.setError("Enter valid vpa 'eg: username@bank'");
            return false;
        } else {
            vpaLayout.setErrorEnabled(false);
            return true;
        }
    }

    private void bindViews(View view) {
        vpaLayout = view.findViewById(R.id.tilVPA);
        vpaInput = view.findViewById(R.id.edtVpa);
        howToFindLink = view.findViewById(R.id.txtHowTo);
        howToUpiLink = view.findViewById(R.id.txtHowTo1);
        noteText = view.findViewById(R.id.txtNote);
        bankList = view.findViewById(R.id.recyclerView);
        spinnerContainer = view.findViewById(R.id.spinner);
        // The spinner is looked up inside its container, not the root view, so `spinnerContainer`
        // must be bound first.
        handleSpinner = spinnerContainer.findViewById(R.id.cc_avenues_spinner);
        vpaGroup = view.findViewById(R.id.groupVpa);

        // From here on, every edit to the field runs `validateVpa`.
        vpaInput.addTextChangedListener(vpaTextWatcher);
        howToFindLink.setOnClickListener(this);
        howToUpiLink.setOnClickListener(this);
        howToFindLink.setTextColor(AvenuesApplication.COLOR_ACCENT);
        howToUpiLink.setTextColor(AvenuesApplication.COLOR_ACCENT);

        // Called only after every view field above is assigned.
        onViewsBound();
    }

    /**
     * Help type 1 passes the selected entry's name and its HTML help text; help type 2 passes
     * nothing else. The first link is only made visible by `selectOption`, after `selectedOption`
     * is set.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.txtHowTo) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new UpiHelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("help_type", 1);
            bundle.putString("card_name", selectedOption.getCardName());
            bundle.putString("data", selectedOption.getWhereToFindUPI());
            bottomSheetDialogFragment.setArguments(bundle);
            bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        } else if (viewId == R.id.txtHowTo1) {
            BottomSheetDialogFragment bottomSheetDialogFragment = new UpiHelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("help_type", 2);
            bottomSheetDialogFragment.setArguments(bundle);
            bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        }
    }

    /**
     * Re-selecting the same object does nothing, so the spinner is not rebuilt and no model is
     * pushed twice.
     */
    @Override
    public void selectOption(int layoutPosition) {
        if (selectedOption != options.get(layoutPosition)) {
            selectedOption = options.get(layoutPosition);

            howToFindLink.setText("How to find " + selectedOption.getCardName() + " UPI ID?");

            if (selectedOption.getCardName().equalsIgnoreCase("Other UPI")) {
                howToFindLink.setVisibility(View.GONE);
            } else {
                howToFindLink.setVisibility(View.VISIBLE);
            }
            // Handles come first and "Other UPI" is always appended, so the spinner is never
            // empty. For the "Other UPI" entry the items are "" and "Other UPI".
            ArrayAdapter<String> upiHandleAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
            upiHandleAdapter.addAll(selectedOption.getUpiHandler());
            upiHandleAdapter.add("Other UPI");
            handleSpinner.setAdapter(upiHandleAdapter);
            vpaInput.setEnabled(true);
            // The handle suffix may have changed, so text typed earlier is re-checked against the
            // new first handle.
            validateVpa(vpaInput.getText().toString());
            // The spinner's selection listener can hide the container again when the selected
            // handle is empty or "Other UPI".
            spinnerContainer.setVisibility(View.VISIBLE);

            // The option type comes from the entry; every built-in entry holds OPTUPI.
            CCPayDataModel m = new CCPayDataModel();
            m.setPaymentOption(selectedOption.getPayOptType());
            m.setCardName("UPI");
            m.setCardType("UPI");
            updatePaymentData(m, null);
        }
    }

    /**
     * Returns false and shows an error, without setting the card fields, when the assembled
     * address fails the format check.
     */
    @Override
    public boolean applyToModel(CCPayDataModel m) {
        // An empty setting must match exactly, while "Y" matches ignoring case. Any other value,
        // such as "N", takes the QR path.
        if (getPaymentSettings().getSettingAllowVpa().equals("") || getPaymentSettings().getSettingAllowVpa().equalsIgnoreCase("Y")) {
            String vpa;
            // Builds the address the same way as `validateVpa`; both must stay in step or the
            // field could show valid yet be rejected here.
            if (handleSpinner.getSelectedItem().toString().equals("Other UPI")) {
                vpa = vpaInput.getText().toString().trim();
            } else {
                vpa = vpaInput.getText().toString().trim() + handleSpinner.getSelectedItem().toString();
            }
            if (isValidVpaFormat(vpa)) {
                m.setVirtualAddress(vpa);
            } else {
                vpaLayout.setErrorEnabled(true);
                vpaLayout.setError("Enter valid vpa 'eg:username@bank'");
                return false;
            }

        } else {
            // In the QR path no address is stored, only the "Q" marker.
            m.setAccountUpi("Q");
        }
        // These three fields are set on every successful path, overwriting whatever the caller put
        // there.
        m.setCardType("UPI");
        m.setCardName("UPI");
        m.setPaymentOption("OPTUPI");
        return true;
    }

    /**
     * Parses a built-in array of six entries into `options`, replacing any earlier list.
     * `getString` and `getJSONArray` throw when a key is absent, and the catch then ends parsing
     * with only the entries read so far. The caller ignores the return value and relies on the
     * field.
     */
    private ArrayList<CCPayOptionDetail> loadPaymentOptions() {
        try {
            CCPayOptionDetail optionDetail;
            options = new ArrayList<>();
            JSONArray jsonArray = new JSONArray("[{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"BHIM\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"BHIM\",\n" +
                    "\"upiHandler\":[\"@upi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>BHIM</b> app.<br>2. Tap on <b>\\\"Profile\\\"</b> tab below my information.<br>3. Your <b>\\\"UPI ID\\\"</b> is below QR Code\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"PhonePe\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"PhonePe\",\n" +
                    "\"upiHandler\":[\"@ybl\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>PhonePe</b> app.<br>2. Tap on <b>\\\"My Accounut\\\"</b> in navigation bar.<br>3. Then tap on <b>\\\"BHIM UPI ID\\\"</b>\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"GPay\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"GooglePay\",\n" +
                    "\"upiHandler\":[\"@okhdfcbank\",\"@oksbi\",\"@okaxis\",\"@okicici\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Google Pay\\\" (Tez)</b> app.<br>2. Tap on your name on the top left.<br>3. Your <b>\\\"UPI ID\\\"</b> is below your email ID or mobile number.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Paytm\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"Paytm\",\n" +
                    "\"upiHandler\":[\"@paytm\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Paytm\\\"</b> app.<br>2. Tap on <b>\\\"BHIM UPI\\\"</b> in top navigation bar.<br>3. Your <b>\\\"UPI ID\\\"</b> is next to the QR Code.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"WhatsApp\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"WhatsApp\",\n" +
                    "\"upiHandler\":[\"@icici\",\"@waaxis\",\"@wahdfcbank\",\"@wasbi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"WhatsApp\\\"</b> app.<br>2. Tap on <b>\\\"Payments\\\"</b> in your menu/settings.<br>3. Tap on your <b>\\\"Bank Account\\\"</b>.<br>4. Your <b>\\\"UPI ID\\\"</b> is below your bank account.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Other UPI\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"other\",\n" +
                    "\"upiHandler\":[\"\"],\n" +
                    "\"whereToFindUPI\": \"\"\n" +
                    "}\n" +
                    "]");

            // Each object is copied field by field, and every key below must be present in each
            // entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                optionDetail = new CCPayOptionDetail();
                JSONObject object = jsonArray.getJSONObject(i);
                optionDetail.setPayOptType(object.getString("pay_opt_type"));
                optionDetail.setPayOptDesc(object.getString("pay_opt_desc"));
                optionDetail.setCardType(object.getString("card_type"));
                optionDetail.setCardName(object.getString("card_name"));
                optionDetail.setAccountDataAt(object.getString("account_data_at"));
                optionDetail.setAccountStatus(object.getString("account_status"));
                optionDetail.setPayOptDispOrder(object.getString("pay_opt_disp_order"));
                optionDetail.setCardStatusMessage(object.getString("card_status_message"));
                optionDetail.setCardDispOrder(object.getString("card_disp_order"));
                optionDetail.setAccountSi(object.getString("account_si"));
                optionDetail.setGtwIntegration(object.getString("gtw_integration"));
                optionDetail.setAccountUpiqr(object.getString("account_upiqr"));
                optionDetail.setAccountOtp(object.getString("account_otp"));
                optionDetail.setOptimFlag(object.getString("optim_flag"));
                optionDetail.setGtwId(object.getString("gtw_id"));
                // Handles are copied into a new list; `selectOption` later feeds them to the
                // spinner, and `validateVpa` appends them to the typed text.
                JSONArray upiHandlerJsonArray = object.getJSONArray("upiHandler");
                ArrayList<String> list = new ArrayList<>();
                for (int k = 0; k < upiHandlerJsonArray.length(); k++) {
                    list.add(upiHandlerJsonArray.getString(k));
                }
                optionDetail.setUpiHandler(list);
                optionDetail.setWhereToFindUPI(object.getString("whereToFindUPI"));

                options.add(optionDetail);
            }
        } catch (JSONException e) {
        }
        return options;
    }

    /**
     * When the toggle is checked, it switches away from address entry: it hides the spinner,
     * clears and disables the field, hides the help link and clears every highlight and
     * `selectedOption`.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                spinnerContainer.setVisibility(View.GONE);
                // Clearing the text fires the watcher, which can enable the error because the
                // empty text is invalid; the error is therefore cleared after this call, not
                // before.
                vpaInput.setText("");
                vpaInput.setEnabled(false);
                howToFindLink.setVisibility(View.GONE);
                vpaLayout.setErrorEnabled(false);

                selectedOption = null;
                for (CCPayOptionDetail p : options) {
                    p.setSelected(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                // When unchecked with nothing chosen, only the highlight on `selectedIndex`
                // returns. `selectedOption` stays null, so tapping that entry later still passes
                // the reference check in `selectOption`.
                if (selectedOption == null) {
                    options.get(selectedIndex).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}
