/*
 * Shows the full details of one past order. onCreate reads the order id from the launching intent,
 * binds the views and sends a single request carrying that id. The response comes back through
 * callback under the tag "1". There it is parsed into OrderDetail, which fills the restaurant and
 * address header, the charge rows, the savings and cashback rows, the rider and OTP rows and the
 * item list, and stores the invoice link. The invoice tap and the restaurant call tap read that
 * stored state, so until the response has been handled they do nothing.
 */
package com.app.hungrez.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.OrderDetail;
import com.app.hungrez.model.OrderItemsItem;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements GetResult.MyListener so the answer to the order request arrives in callback rather
 * than as a return value of getOrdersHistry.
 */
public class OrderActivity extends AppCompatActivity implements GetResult.MyListener {
    /**
     * Order id taken from the "oid" intent extra; getOrdersHistry sends it under the key
     * "orderid", and onCreate also compares it with "830" when no details are set yet.
     */
    String OID;
    @BindView(R.id.txt_rtitle)
    TextView txtRtitle;
    @BindView(R.id.txt_rlocation)
    TextView txtRlocation;
    @BindView(R.id.txt_customer)
    TextView txtCustomer;
    @BindView(R.id.txt_caddress)
    TextView txtCaddress;
    @BindView(R.id.invoice)
    TextView txtInvoice;
    @BindView(R.id.txt_dcharge)
    TextView txtDcharge;
    @BindView(R.id.txt_dtips)
    TextView txtDtips;
    @BindView(R.id.txt_taxcharge)
    TextView txtTaxcharge;
    @BindView(R.id.txt_storecharge)
    TextView txtStorecharge;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    @BindView(R.id.txt_pmethod)
    TextView txt_pmethod;
    @BindView(R.id.txt_orderid)
    TextView txtOrderid;
    @BindView(R.id.txt_completdate)
    TextView txtCompletdate;
    @BindView(R.id.txt_deliveryboy)
    TextView txtDeliveryboy;
    @BindView(R.id.img_back_order)
    ImageView imgBack;
    @BindView(R.id.txt_dboy)
    TextView txtDboy;
    @BindView(R.id.txt_dOTP)
    TextView txtDotp;
    @BindView(R.id.lvl_itmelist)
    LinearLayout lvlItmelist;
    @BindView(R.id.lvl_texandcharge)
    LinearLayout lvlTexandcharge;
    @BindView(R.id.lvl_storecharge)
    LinearLayout lvlStorecharge;
    @BindView(R.id.lvl_deliverytips)
    LinearLayout lvlDeliverytips;
    @BindView(R.id.lvl_completdate)
    LinearLayout lvlCompletdate;
    @BindView(R.id.rel_del_otp)
    RelativeLayout relDelOtp;
    @BindView(R.id.rel_del_boy)
    RelativeLayout relDelBoy;
    @BindView(R.id.txt_itemtotal)
    TextView txtItemtotal;
    @BindView(R.id.txt_cashback_amount)
    TextView txt_cashback_amount;
    @BindView(R.id.cashback_layout)
    LinearLayout cashback_layout;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_oid)
    TextView txt_oid;
    @BindView(R.id.txt_dmode)
    TextView txt_dmode;
    @BindView(R.id.txt_phonenumber)
    TextView txt_phonenumber;
    @BindView(R.id.add_txt)
    TextView add_txt;
    @BindView(R.id.txt_cashback)
    TextView txt_cashback;
    @BindView(R.id.txt_deliverto)
    TextView txt_deliverto;
    @BindView(R.id.linAdditionalNotes)
    LinearLayout linAdditionalNotes;
    @BindView(R.id.cd_additional_notes)
    CardView cd_additional_notes;

    @BindView(R.id.txt_discount_value)
    TextView txt_discount_value;
    @BindView(R.id.txt_total_saving)
    LinearLayout txt_total_saving;
    @BindView(R.id.txt_totalsavings)
    TextView txt_totalsavings;

    @BindView(R.id.phone_layout)
    LinearLayout phone_layout;

    @BindView(R.id.rest_calling)
    TextView rest_calling;

    @BindView(R.id.txt_delivery_km)
    TextView txt_delivery_km;

    SessionManager sessionManager;
    /**
     * Invoice address copied from the parsed response in callback; the invoice click listener
     * reads it.
     */
    String st_pdf;
    CustPrograssbar custPrograssbar;
    /**
     * Null until callback parses a response; the restaurant call listener checks it before reading
     * the phone number.
     */
    private OrderDetail orderDetail;
    /**
     * Session user; callback shows the phone row only when this is non-null.
     */
    User user;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        OID = getIntent().getStringExtra("oid");
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");
        // Downloads the invoice through the system DownloadManager. st_pdf is filled only by
        // callback after a successful load; until it holds a web address the tap does nothing.
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!URLUtil.isNetworkUrl(st_pdf)) return;
                Toast.makeText(OrderActivity.this, "Invoice Downloading", Toast.LENGTH_SHORT).show();
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri Download_Uri = Uri.parse(st_pdf);
                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                // Keeps the system notification visible during the download and after it finishes,
                // so the user can open the file from there.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                Long reference = dm.enqueue(request);
            }
        });
        getOrdersHistry();

        // Sets the call button's first visibility. Without parsed details it compares the raw
        // order id with "830" and only hides the button; callback later sets the visibility again
        // from the restaurant id.
        if(orderDetail!=null){
            if(orderDetail.getOrderInfo().getRid().equalsIgnoreCase("830")){
                rest_calling.setVisibility(View.GONE);
            }else{
                rest_calling.setVisibility(View.VISIBLE);
            }
        }else{
            if(OID.equalsIgnoreCase("830")){
                rest_calling.setVisibility(View.GONE);
            }
        }


        rest_calling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes with the details; before they have loaded there is none to call.
                if (orderDetail == null || orderDetail.getOrderInfo() == null) return;
                // ACTION_CALL places the call directly without showing the dialer, and Android
                // allows it only when the app holds the CALL_PHONE permission.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the stored number without the "+91" prefix that callback adds to the
                // button text.
                callIntent.setData(Uri.parse("tel:" + orderDetail.getOrderInfo().getRest_mobile()));
                startActivity(callIntent);
            }
        });
    }

    /**
     * Shows the progress dialog, posts {"orderid": OID} as JSON and tags the call "1" so callback
     * can recognise the response. The dialog stays up until callback closes it.
     */
    private void getOrdersHistry() {
        custPrograssbar.prograssCreate(OrderActivity.this);
        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null value removes the key, so a missing "oid" extra yields the
        // body {} instead of an exception.
        try {
            jsonObject.put("orderid", OID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the JSON text as the raw request body with an application/json media type, not as
        // form fields.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getOrderDetalis(jsonBody);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The "1" passed here is the tag that callback compares before treating the result as
        // order details.
        getResult.callForLogin(call, "1");
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                orderDetail = new Gson().fromJson(result.toString(), OrderDetail.class);
                // The server signals success with the string "true", compared without regard to
                // case; any other value leaves every view as laid out.
                if (orderDetail.getResult().equalsIgnoreCase("true")) {

                    // Concatenating with "" turns a null field into the text "null" rather than
                    // throwing.
                    txtRtitle.setText("" + orderDetail.getOrderInfo().getRestName());
                    txtRlocation.setText("" + orderDetail.getOrderInfo().getRestAddress());
                    txtCustomer.setText("" + orderDetail.getOrderInfo().getAddressType());
                    txtCaddress.setText("" + orderDetail.getOrderInfo().getCustAddress());
                    st_pdf = orderDetail.getOrderInfo().getInvoice_pdf();
                    // Each money value is the session currency symbol followed by the server's
                    // string, e.g. symbol "$" and subtotal "250" give "$250"; no number formatting
                    // is done.
                    txtItemtotal.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getSubtotal());
                    txtDcharge.setText("+ " + sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getDeliveryCharge());
                    String delivery_distance=orderDetail.getOrderInfo().getDelivery_distance();
                    // The distance string is inserted as sent, e.g. "3.2" renders as "Delivery Fee
                    // (3.2 )".
                    txt_delivery_km.setText("Delivery Fee ("+delivery_distance+" )");
                    if(orderDetail.getOrderInfo().getRid().equalsIgnoreCase("830")){
                        rest_calling.setVisibility(View.GONE);
                    }else{
                        rest_calling.setVisibility(View.VISIBLE);
                    }
                    // The label adds "+91" before the number, but the call intent dials the number
                    // as stored.
                    rest_calling.setText("Call Restaurant(+91"+orderDetail.getOrderInfo().getRest_mobile()+")");
                    txt_oid.setText(orderDetail.getOrderInfo().getOrderId());
                    txt_pmethod.setText(orderDetail.getOrderInfo().getPMethodName());

                    if (user != null) {
                        phone_layout.setVisibility(View.VISIBLE);
                        txt_phonenumber.setText(user.getMobile());
                    } else {
                        phone_layout.setVisibility(View.GONE);
                    }

                    String order_date = orderDetail.getOrderInfo().getOrder_date();

                    try {
                        // The server date must match "yyyy-MM-dd HH:mm:ss". Locale.US keeps the
                        // month name in English on any device, and the result is uppercased. A
                        // time of 14:07:00 renders as "02:07 PM". On ParseException the date view
                        // keeps its layout text.
                        Date normal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(order_date);
                        String month_date = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(normal);
                        String date = month_date.toUpperCase(Locale.ROOT);
                        String timee = new SimpleDateFormat("hh:mm a", Locale.ROOT).format(normal);
                        txt_date.setText(date + " at " + timee);
                    } catch (ParseException e) {

                    }
                    txt_deliverto.setText(orderDetail.getOrderInfo().getCustAddress());



                    txt_deliverto.setText(orderDetail.getOrderInfo().getCustAddress());

                    // The notes card is hidden only for a non-null empty note; a null note takes
                    // the else branch, which makes the card visible and sets the text from that
                    // null note.
                    if (orderDetail.getOrderInfo().getA_note() != null&&orderDetail.getOrderInfo().getA_note().equalsIgnoreCase("")) {
                        findViewById(R.id.linAdditionalNotes).setVisibility(View.GONE);
                        findViewById(R.id.cd_additional_notes).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.linAdditionalNotes).setVisibility(View.VISIBLE);
                        findViewById(R.id.cd_additional_notes).setVisibility(View.VISIBLE);
                        add_txt.setText(orderDetail.getOrderInfo().getA_note());
                    }

                    // The OTP row appears only when a non-empty OTP is present.
                    if (orderDetail.getOrderInfo().getOtp() != null&&!orderDetail.getOrderInfo().getOtp().equalsIgnoreCase("")) {
                        relDelOtp.setVisibility(View.VISIBLE);
                        txtDotp.setText(orderDetail.getOrderInfo().getOtp());
                    } else {
                        relDelOtp.setVisibility(View.GONE);
                    }
                    // The cashback branch needs the flag to equal 1 and a non-empty cashback code;
                    // otherwise the cashback row is hidden in the else branch.
                    if (orderDetail.getOrderInfo().getCashback() == 1 &&
                            (orderDetail.getOrderInfo().getCashback_code() != null) &&
                            (!orderDetail.getOrderInfo().getCashback_code().equals(""))) {

                        // Here the savings row is labelled "Coupon Discount"; a total_saving of
                        // "40" shows the symbol plus "40", while exactly "0" hides the row.
                        if (!orderDetail.getOrderInfo().getTotal_saving().equals("0")) {
                            txt_total_saving.setVisibility(View.VISIBLE);
                            txt_totalsavings.setText("Coupon Discount");
                            txt_discount_value.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getTotal_saving());
                        } else {
                            txt_total_saving.setVisibility(View.GONE);
                        }

                        cashback_layout.setVisibility(View.VISIBLE);
                        // Shows the code in brackets, e.g. code "SAVE10" gives "Cashback
                        // (SAVE10)".
                        txt_cashback.setText("Cashback" + " (" + orderDetail.getOrderInfo().getCashback_code() + ")");
                        txt_cashback_amount.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getCouAmt());
                    } else {
                        // Outside the cashback case, null, empty and "0" all count as no saving;
                        // any other value shows under the label "Your total savings".
                        if((orderDetail.getOrderInfo().getTotal_saving()==null)||(orderDetail.getOrderInfo().getTotal_saving().equals(""))||(orderDetail.getOrderInfo().getTotal_saving().equals("0"))){
                            txt_total_saving.setVisibility(View.GONE);
                            txt_total_saving.setVisibility(View.GONE);

                        }else{
                            txt_total_saving.setVisibility(View.VISIBLE);
                            txt_totalsavings.setText("Your total savings");
                            txt_discount_value.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getTotal_saving());

                        }

                        cashback_layout.setVisibility(View.GONE);
                    }
                    // The rider row appears only when a rider name is present and non-empty.
                    if (orderDetail.getOrderInfo().getRiderName() != null&&!orderDetail.getOrderInfo().getRiderName().equalsIgnoreCase("")) {
                        relDelBoy.setVisibility(View.VISIBLE);
                        txtDboy.setText(orderDetail.getOrderInfo().getRiderName());
                    } else {
                        relDelBoy.setVisibility(View.GONE);
                    }
                    // Only the exact string "0" hides the tax row; "0.00" or a null tax still
                    // shows, e.g. "+ $0.00". The store charge and tip checks below follow the same
                    // rule.
                    if (orderDetail.
                            getOrderInfo().getTax() != null && orderDetail.
                            getOrderInfo().getTax().equalsIgnoreCase("0")) {
                        lvlTexandcharge.setVisibility(View.GONE);
                    }else{
                        txtTaxcharge.setText("+ " + sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getTax());
                    }
                    if (orderDetail.
                            getOrderInfo().getRestCharge() != null && orderDetail
                            .getOrderInfo().getRestCharge().equalsIgnoreCase("0")) {
                        lvlStorecharge.setVisibility(View.GONE);
                    }else{
                        txtStorecharge.setText("+ " + sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getRestCharge());
                    }

                    if (orderDetail.
                            getOrderInfo().getRiderTip() != null&& orderDetail
                            .getOrderInfo().getRiderTip().equalsIgnoreCase("0")) {
                        lvlDeliverytips.setVisibility(View.GONE);
                    } else{
                        // Unlike tax and store charge, the tip has no "+ " prefix.
                        txtDtips.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getRiderTip());
                    }

                    txtTopay.setText(sessionManager.getStringData(SessionManager.currency) + orderDetail.getOrderInfo().getOrderTotal());
                    txt_pmethod.setText("" + orderDetail.getOrderInfo().getPMethodName());
                    txtOrderid.setText("ORDER ID #" + orderDetail.getOrderInfo().getOrderId());
                    // Only "0" means delivery; any other self_pickup value shows "Self Delivery".
                    if (orderDetail.getOrderInfo().getSelf_pickup().equalsIgnoreCase("0")) {
                        txt_dmode.setText("Delivery");
                    } else {
                        txt_dmode.setText("Self Delivery");
                    }
                    // A status of "Completed" in any case reveals the completion row, fills it
                    // with the rider name and completion date, and hides the invoice view, which
                    // is also the download trigger.
                    if (orderDetail.getOrderInfo().getOStatus().equalsIgnoreCase("Completed")) {
                        lvlCompletdate.setVisibility(View.VISIBLE);
                        txtDeliveryboy.setText("" + orderDetail.getOrderInfo().getRiderName());
                        txtCompletdate.setText("" + orderDetail.getOrderInfo().getOrderCompleteDate());
                        txtInvoice.setVisibility(View.GONE);
                    }
                    // The item list is built last, so any earlier exception in this block leaves
                    // the list empty.
                    setOrderItems(lvlItmelist, orderDetail.getOrderInfo().getOrderItems());
                }
            }
        } catch (Exception e) {
            Log.e("Error", "-->" + e.toString());
        }
    }

    /**
     * Clears the container and then inflates one row per item, so a repeated callback replaces the
     * rows instead of appending. A null list throws inside callback's try and is logged there.
     */
    private void setOrderItems(LinearLayout lnrView, List<OrderItemsItem> menuslist) {
        lnrView.removeAllViews();
        for (int i = 0; i < menuslist.size(); i++) {
            // With a null parent the row's root layout attributes are not applied, and addView
            // gives the row the container's default layout parameters.
            View row = LayoutInflater.from(this).inflate(R.layout.item_orderitem, null);
            TextView txt_title = row.findViewById(R.id.txt_title);
            TextView txt_pextra = row.findViewById(R.id.txt_pextra);
            TextView txt_price = row.findViewById(R.id.txt_price);


            // "0" gets the non-veg icon and "1" and "2" both get the veg icon; any other value
            // leaves the title without an icon, and a null value makes the string switch throw.
            switch (menuslist.get(i).getIsVeg()) {
                case "0":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nonveg, 0, 0, 0);
                    break;
                case "1":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_veg, 0, 0, 0);
                    break;
                case "2":
                    txt_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_veg, 0, 0, 0);
                    break;
            }
            txt_title.setText("" + menuslist.get(i).getItemName());
            txt_pextra.setText("" + menuslist.get(i).getItemAddon());
            // The price is the currency symbol followed by the item total string, without
            // formatting.
            txt_price.setText(sessionManager.getStringData(SessionManager.currency)+ menuslist.get(i).getItemTotal());
            lnrView.addView(row);
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate; tapping back closes this screen and returns to the
     * previous one.
     */
    @OnClick({R.id.img_back_order})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back_order) {
            finish();
        }
    }
}
