/*
 * Shows UPI help as a bottom sheet whose content is chosen by the "help_type" argument. A value of
 * 1 shows caller-supplied HTML steps plus a picture picked by "card_name", 2 shows fixed payment
 * steps with two pictures, and any other value shows a sample fee breakdown in two columns.
 * onCreate retains the instance, and onCreateDialog makes the sheet non-hideable. onCreateView
 * inflates the frame, then onViewCreated binds the toolbar views and adds one built layout to
 * contentLayout. Back and outside touches don't close the sheet, so the dismiss icon is the way
 * out.
 */
package app.upi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ccavenue.indiasdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpiHelpFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private ImageView dismissButton;
    private TextView titleText;
    private LinearLayout contentLayout;

    /**
     * Must run before titleText or contentLayout are used, which is why onViewCreated calls it
     * first; it also routes taps on the dismiss icon to onClick.
     */
    private void bindViews(View view) {
        dismissButton = view.findViewById(R.id.toolbarDismiss);
        titleText = view.findViewById(R.id.toolbarTitle);
        contentLayout = view.findViewById(R.id.llMain);

        dismissButton.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Blocks closing by the back key and by touching outside; together with the non-hideable
        // sheet, only the dismiss icon's programmatic cancel closes it.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbarDismiss) {
            // When the fragment is not shown as a dialog, getDialog has nothing to cancel, so the
            // click is ignored.
            if (getShowsDialog()) {
                getDialog().cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs each time the dialog is shown; it finds the sheet frame by the Material library's
        // design_bottom_sheet id and turns off hiding so dragging down cannot close it, skipping
        // silently if the frame is not found.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if(bottomSheet!=null){
                    BottomSheetBehavior.from(bottomSheet).setHideable(false);}


            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container whenever container is
        // non-null.
        return inflater.inflate(R.layout.cc_avenues_fragment_upi_help, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);

        // Arguments must be set; a missing "help_type" key reads as 0 and falls to the
        // fee-breakdown branch.
        if (getArguments().getInt("help_type") == 1) {
            String text = getArguments().getString("data");
            String cardName = getArguments().getString("card_name");
            titleText.setText("Where can I find my " + cardName + " UPI?");
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView textView = new TextView(getActivity());
            // The flags overload of fromHtml exists only from API 24, so older devices take the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(text));
            }

            // card_name is matched case-insensitively against the names of five apps. For any other name
            // imageId stays 0 and the sheet shows the steps without a picture.
            int imageId = 0;
            if (cardName.equalsIgnoreCase("BHIM")) {
                imageId = R.drawable.cc_avenues_help_bhim;
            } else if (cardName.equalsIgnoreCase("PhonePe")) {
                imageId = R.drawable.cc_avenues_help_phonepay;
            } else if (cardName.equalsIgnoreCase("Google Pay") || cardName.equalsIgnoreCase("GPay")) {
                imageId = R.drawable.cc_avenues_help_gpay;
            } else if (cardName.equalsIgnoreCase("Paytm")) {
                imageId = R.drawable.cc_avenues_help_paytm;
            } else if (cardName.equalsIgnoreCase("WhatsApp")) {
                imageId = R.drawable.cc_avenues_help_whatsapp;
            }

            ImageView helpImageView = new ImageView(getActivity());
            // setMargins takes pixels, not dp, so these gaps shrink visually on denser screens.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(16, 16, 16, 16);
            linearLayout.setLayoutParams(param);
            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageParam.setMargins(32, 8, 32, 8);
            helpImageView.setLayoutParams(imageParam);

            // 250 is in pixels.
            helpImageView.setMaxHeight(250);
            // With no matching app the image view stays empty but is still added, keeping its
            // margins in the layout.
            if (imageId != 0) {
                Drawable d = helpImageView.getContext().getResources().getDrawable(imageId);
                // Bounds are set to half the intrinsic size, truncated by the int cast: a 400x601
                // picture gives 200x300.
                d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.5), (int) (d.getIntrinsicHeight() * 0.5));
                helpImageView.setImageDrawable(d);
            }
            // Text comes first, then the picture below it.
            linearLayout.addView(textView);
            linearLayout.addView(helpImageView);
            contentLayout.addView(linearLayout);
        } else if (getArguments().getInt("help_type") == 2) {
            // Builds five fixed steps, interleaved as text (steps 1-2), the VPA picture, text
            // (steps 3-4), the notification picture and text (step 5).
            titleText.setText("How to pay using UPI?");

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(16, 16, 16, 16);
            linearLayout.setLayoutParams(param);

            TextView textView = new TextView(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml("1. Select your <b>\"UPI\"</b> app option.<br>" +
                        "2. Enter your <b>VPA</b> or <b>UPI ID.</b>", Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml("1. Select your <b>\"UPI\"</b> app option.<br>" +
                        "2. Enter your <b>VPA</b> or <b>UPI ID.</b>"));
            }
            linearLayout.addView(textView);

            ImageView imageView = new ImageView(getActivity());
            // Added without layout params, so the vertical parent gives it full width,
            // wrap-content height and no margins, unlike the type 1 picture.
            imageView.setMaxHeight(250);
            Drawable d = getActivity().getResources().getDrawable(R.drawable.cc_avenues_help_vpa);
            d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.5), (int) (d.getIntrinsicHeight() * 0.5));
            imageView.setImageDrawable(d);
            linearLayout.addView(imageView);

            TextView textView1 = new TextView(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView1.setText(Html.fromHtml("3. Click on <b>Make Payment</b> button.<br>" +
                        "4. You will receive a notification from the chosen UPI app.", Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView1.setText(Html.fromHtml("3. Click on <b>Make Payment</b> button.<br>" +
                        "4. You will receive a notification from the chosen UPI app."));
            }
            linearLayout.addView(textView1);

            ImageView imageView1 = new ImageView(getActivity());
            imageView1.setMaxHeight(250);
            Drawable d1 = getActivity().getResources().getDrawable(R.drawable.cc_avenues_help_google_notification);
            d1.setBounds(0, 0, (int) (d1.getIntrinsicWidth() * 0.5), (int) (d1.getIntrinsicHeight() * 0.5));
            imageView1.setImageDrawable(d1);
            linearLayout.addView(imageView1);

            TextView textView2 = new TextView(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The XXXXXX and XXX placeholders are shown to the user literally.
                textView2.setText(Html.fromHtml("5. This will be like ccavenue@hdfcbank OR ccavenue@kotak OR " +
                        "XXXXXX is requesting you to pay INR XXX", Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView2.setText(Html.fromHtml("5. This will be like ccavenue@hdfcbank OR ccavenue@kotak OR " +
                        "XXXXXX is requesting you to pay INR XXX"));
            }
            linearLayout.addView(textView2);

            contentLayout.addView(linearLayout);
        } else {
            // rs is the currency label from resources, prefixed to every amount below.
            String rs = getActivity().getResources().getString(R.string.cc_avenues_rs);

            LinearLayout linearLayout = new LinearLayout(getActivity());
            // Horizontal, so the label column sits left of the amount column.
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(16, 16, 16, 16);
            linearLayout.setLayoutParams(param);

            // col2 holds the labels, col1 the matching sample amounts
            String col1 = "";
            String col2 = "";
            // Both columns get "<br><br>" at the same points, so the four rows line up; the sample
            // amounts 100 + 10 + 10 add up to the 120 total.
            col1 = col1 + (rs + ". 100");
            col2 = col2 + "Order amount: ";
            col1 = col1 + ("<br><br>" + rs + ". 10");
            col2 = col2 + "<br><br>Convenience fee: ";
            col1 = col1 + ("<br><br>" + rs + ". 10");
            col2 = col2 + "<br><br>Service tax: ";
            col1 = col1 + ("<br><br><b>" + rs + ". 120</b>");
            col2 = col2 + "<br><br><b>Total: </b>";

            TextView textView = new TextView(getActivity());
            textView.setTextAppearance(getActivity(), android.R.style.TextAppearance_Material_Subhead);
            // TableLayout.LayoutParams is a LinearLayout.LayoutParams, so its weights apply here:
            // spare width is split 1:2 between labels and amounts.
            textView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView textView1 = new TextView(getActivity());
            textView1.setTextAppearance(getActivity(), android.R.style.TextAppearance_Material_Subhead);
            textView1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 2));
            // Unlike the branches above, only the one-argument fromHtml is used here, on every API
            // level.
            textView.setText(Html.fromHtml(col2));
            textView1.setText(Html.fromHtml(col1));

            linearLayout.addView(textView);
            linearLayout.addView(textView1);
            contentLayout.addView(linearLayout);
        }


    }
}
