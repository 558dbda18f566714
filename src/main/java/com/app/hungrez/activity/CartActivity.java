/*
 * onCreate reads the cart rows from the MyHelper database, works out a first bill locally and
 * requests getcartData (call 1); the reply loads the restaurant and runs a deliverability check
 * (call 4). When the user pays, proceed checks for unavailable items and the minimum order, then
 * shows the payment sheet. A tap on a payment row re-checks deliverability (call 10), whose reply
 * runs pay. pay either places the order straight away or opens a gateway screen; onResume places
 * the order once that gateway reports success. Coupon and wallet values are shared through
 * SessionManager, and the payment results are shared through Utility statics.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.hungrez.R;
import com.app.hungrez.map.OrderTrackerActivity;
import com.app.hungrez.model.Address;
import com.app.hungrez.model.Cart;
import com.app.hungrez.model.Deliverable;
import com.app.hungrez.model.EasseBuzzData;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.PaymentItem;
import com.app.hungrez.model.RestResponse;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.Tips;
import com.app.hungrez.model.UnavailableItems;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The food cart (every restaurant but the festival shop, which has MahaPrasadCartActivity): the
 * MyHelper rows with their quantities, delivery or pick-up, the delivery address, a tip, a note,
 * coupon, wallet, tax and store charge, and the bill; then the payment sheet and the order
 * (getOrderNow) and, once placed, the order tracker. Call numbers as in MahaPrasadCartActivity:
 * 1 getcartData, 2 getOrderNow, 3 addressList, 4/10 checkDeliverable, 5 easseBuzzPayment,
 * 9 eCartVisitUser, 105 updatepaymentorder.
 */
public class CartActivity extends AppCompatActivity implements GetResult.MyListener {

    AppBarLayout appbar;
    Toolbar toolbar;
    RecyclerView recyclerCart;
    RecyclerView recyclerTips;
    TextView edNote;
    TextView txtTotal;
    TextView add_item;
    TextView txtType;
    TextView txtAddress;
    TextView txtLocation;
    TextView txtTitle;
    ImageView imgRest;
    FrameLayout imgCoopncode;
    TextView txtItemtotal;
    TextView txtDcharge;
    TextView d_dis;
    LinearLayout lvlDiscount;
    TextView txt_waayusaving;
    TextView txt_cashback_code;
    TextView txt_cashback_word;
    TextView txtDiscount;
    TextView ViewMoreCoupon;
    TextView txtScharge;
    TextView txtTopay;
    TextView txtDeliverytip;
    TextView txtTax;
    LinearLayout lvlMain;
    LinearLayout lvlBottom;
    LinearLayout lvlNotfound;
    LinearLayout lvlDtips;
    LinearLayout lvlDtipview;
    LinearLayout lvlTaxs;
    LinearLayout lvlNotlogin;
    LinearLayout lvlResprent;
    LinearLayout lvlStoreclose;
    LinearLayout lvlAddaadress;
    LinearLayout lvlWallet;
    LinearLayout couponLinearLayout;
    TextView txtWalletname;
    CheckBox chWallet;
    TextView btnLogin;
    LinearLayout lvlTwal;
    LinearLayout lvlScharge;
    TextView txtWaltea;
    NestedScrollView srcollview;
    ImageView mImgBack;
    TextView couponcodetxt;
    TextView txt_itemtotal_cut;
    TextView txt_tdis;
    TextView txt_item_viewll;
    TextView txt_subtotal;
    CardView dis_card;
    RadioGroup radiogp;
    RadioButton rd1;
    RadioButton rd2;
    LinearLayout lvlDelAdd;
    LinearLayout lvlTotal;
    LinearLayout lvlAddressNext;
    TextView txt_couponId;
    LinearLayout unserviceble_layout;
    ImageView img_not;
    TextView txt_msg;
    TextView txt_tip;
    LinearLayout ll_delivery_time;

    SessionManager sessionManager;
    CustPrograssbar custPrograssbar;
    MyHelper myHelper;
    User user;
    MyAddress myAddress;
    RestuarantDataItem restaurant;
    List<MenuitemDataItem> itemList = new ArrayList<>();
    List<PaymentItem> paymentList = new ArrayList<>();
    /**
     * Null until the first deliverability reply arrives. After that, it holds the items that the
     * reply flagged.
     */
    ArrayList<UnavailableItems> unavailableItems;
    /**
     * Set on a payment-row tap. pay sends it as "detail" to the gateways that need it.
     */
    PaymentItem paymentItemChosen;
    BottomSheetDialog mBottomSheetDialog;
    ActivityResultLauncher<Intent> pweActivityResultLauncher;
    /**
     * ooid is the order id returned by getOrderNow. getPaymentMode is the tapped row's title, with
     * "Easebuzz" renamed to match pay's switch. pyament_status_mode is sent as payment_status.
     */
    String rid, ooid = "", getPaymentMode = "", pyament_status_mode = "Success", cur;
    // 0 order paid on delivery or already paid, 1 CCAvenue after the order, 2 Easebuzz after the order
    int payment_gateway = 0;
    /**
     * 1 means pick-up (radio button rd2) and 0 means delivery.
     */
    int self_delivery = 0;
    /**
     * All of these are recomputed by updateTotals. total is the amount after the wallet deduction,
     * and it is what orderPlace and the gateways receive.
     */
    double itemtotal, discount, cashback, dcharge, tip, tax, storecharge, tempWallet, total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();
        myHelper = new MyHelper(this);
        cur = sessionManager.getStringData(SessionManager.currency);
        user = sessionManager.getUserDetails("");
        myAddress = sessionManager.getAddress();
        // The launcher has to be registered during onCreate, before the activity is started. Only
        // a "result" extra of payment_successfull counts as success. Its ids are copied into
        // Utility, and then updatestatus reports the payment against ooid.
        pweActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            try {
                if (data != null && "payment_successfull".equalsIgnoreCase(data.getStringExtra("result"))) {
                    JSONObject response = new JSONObject(data.getStringExtra("payment_response"));
                    Utility.tragectionID = response.getString("txnid");
                    Utility.ccid = response.getString("easepayid");
                    Utility.netamountdebit = response.getString("net_amount_debit");
                    updatestatus("Success", "Easebuzz");
                } else {
                    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A missing or malformed payment_response is treated as a failed transaction.
                Toast.makeText(this, "Transaction Failed", Toast.LENGTH_SHORT).show();
            }
        });
        mImgBack.setOnClickListener(v -> onBackPressed());
        add_item.setOnClickListener(v -> startActivity(new Intent(this, RestaurantsActivity.class).putExtra("rid", rid)));
        ViewMoreCoupon.setOnClickListener(v -> openCoupons());
        // Clears both the coupon value and the applied coupon id, then rebuilds the bill without
        // them.
        findViewById(R.id.remove_coupon).setOnClickListener(v -> {
            sessionManager.setIntData(SessionManager.coupon, 0);
            sessionManager.setIntData(SessionManager.applied_couponId, 0);
            updateTotals();
        });
        chWallet.setOnCheckedChangeListener((b, checked) -> updateTotals());
        // Choosing pick-up hides the delivery address in showAddress. It also makes updateTotals
        // drop the delivery charge and the tip.
        radiogp.setOnCheckedChangeListener((group, id) -> {
            self_delivery = id == R.id.rd2 ? 1 : 0;
            showAddress();
            updateTotals();
        });
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerCart.setAdapter(new CartAdp());
        recyclerTips.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerTips.setAdapter(new TipAdp());
        // The local database is the source of the cart rows. An empty cart shows only the empty
        // panel and sends no request.
        itemList = myHelper.getCData();
        if (itemList.isEmpty()) {
            showEmpty();
            return;
        }
        // The restaurant id, title and location shown come from the first row only.
        rid = itemList.get(0).getRid();
        txtTitle.setText(itemList.get(0).getRtitel());
        txtLocation.setText(itemList.get(0).getRlocation());
        // updateTotals counts a tip only while this row is visible, so istip also decides whether
        // a tip reaches the bill.
        lvlDtips.setVisibility(sessionManager.getIntData(SessionManager.istip) == 1 ? View.VISIBLE : View.GONE);
        int wallet = sessionManager.getIntData(SessionManager.wallet);
        lvlWallet.setVisibility(wallet > 0 ? View.VISIBLE : View.GONE);
        txtWalletname.setText("Use " + sessionManager.getStringData(SessionManager.walletname) + " (" + cur + wallet + ")");
        showAddress();
        updateTotals();
        // Guests are not sent to the eCartVisitUser log.
        if (!isGuest()) cartVisit("1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        call(APIClient.getInterface().getcartData(body(jsonObject)), "1");
    }

    boolean isGuest() {
        // The user counts as a guest when there is no stored user or when the user's id is "0".
        return user == null || "0".equals(user.getId());
    }

    private RequestBody body(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    private void call(Call<JsonObject> call, String callNo) {
        // Call 9 is the background visit log. It opens no dialog, and callback skips closing one
        // for it, so each dialog shown is also closed.
        if (!callNo.equals("9")) custPrograssbar.prograssCreate(this);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, callNo);
    }

    private void cartVisit(String screen_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user.getId());
            jsonObject.put("rest_id", rid);
            jsonObject.put("screen_id", screen_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        call(APIClient.getInterface().eCartVisitUser(body(jsonObject)), "9");
    }

    private void showEmpty() {
        lvlNotfound.setVisibility(View.VISIBLE);
        lvlMain.setVisibility(View.GONE);
        lvlBottom.setVisibility(View.GONE);
        lvlNotlogin.setVisibility(View.GONE);
        sessionManager.setIntData(SessionManager.coupon, 0);
        Constants.selectedTip = null;
    }

    // Which of the address panels shows: login for a guest, the chosen address, or "choose one".
    private void showAddress() {
        boolean guest = isGuest();
        lvlBottom.setVisibility(guest ? View.GONE : View.VISIBLE);
        lvlNotlogin.setVisibility(guest ? View.VISIBLE : View.GONE);
        // The totals panel shows once an address with a type is set, or whenever pick-up is
        // chosen. Otherwise the "choose an address" step shows.
        boolean chosen = myAddress.getType() != null || self_delivery == 1;
        lvlDelAdd.setVisibility(self_delivery == 1 ? View.GONE : View.VISIBLE);
        lvlTotal.setVisibility(chosen ? View.VISIBLE : View.GONE);
        lvlAddressNext.setVisibility(chosen ? View.GONE : View.VISIBLE);
        if (myAddress.getType() != null) {
            txtType.setText("Deliver to " + myAddress.getType());
            txtAddress.setText(myAddress.getHno() + "," + myAddress.getLandmark() + "," + myAddress.getAddress());
        } else {
            txtType.setText("" + myAddress.getLandmark());
            txtAddress.setText("" + myAddress.getAddress());
        }
        // A closed restaurant hides all three address panels, whatever was decided above.
        if (restaurant != null && restaurant.getRestIsopen() == 0) {
            lvlDelAdd.setVisibility(View.GONE);
            lvlTotal.setVisibility(View.GONE);
            lvlAddressNext.setVisibility(View.GONE);
        }
    }

    static double parse(String s) {
        try {
            // Every character except digits and dots is removed: "Rs 40.00" becomes 40.0. Text
            // that leaves nothing parseable, such as "abc" or "1.2.3", or a null string, throws
            // and returns 0.
            return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        // Locale.ENGLISH keeps a dot as the decimal separator on every device locale, so 40 is
        // shown as "40.00".
        return String.format(Locale.ENGLISH, "%.2f", d);
    }

    static double rowPrice(MenuitemDataItem item) {
        // Each comma-separated add-on price is added to the base price: a price of 100 with add-on
        // prices "20,15" gives 135.
        double price = item.getPrice();
        if (item.getAddonPrice() != null && !item.getAddonPrice().isEmpty()) {
            for (String s : item.getAddonPrice().split(",")) price += parse(s);
        }
        return price;
    }

    // The bill: items, coupon (dropped below its minimum), delivery, tip, tax, store charge, wallet.
    public void updateTotals() {
        // The rows are re-read from the database on every call, so quantity changes made anywhere
        // show up in the bill.
        itemList = myHelper.getCData();
        recyclerCart.getAdapter().notifyDataSetChanged();
        if (itemList.isEmpty()) {
            showEmpty();
            return;
        }
        itemtotal = 0;
        int qty = 0;
        for (MenuitemDataItem item : itemList) {
            // For example, one row at 135 with qty 2 and one row at 50 with qty 1 give an
            // itemtotal of 320 and a qty of 3.
            itemtotal += rowPrice(item) * item.getQty();
            qty += item.getQty();
        }
        int coupon = sessionManager.getIntData(SessionManager.coupon);
        // A coupon whose minimum is not met is cleared in the session, not just ignored: with a
        // minimum of 300 and an itemtotal of 250, the coupon becomes 0.
        if (coupon != 0 && sessionManager.getIntData(SessionManager.couponmin) > itemtotal) {
            sessionManager.setIntData(SessionManager.coupon, 0);
            coupon = 0;
        }
        discount = 0;
        cashback = 0;
        String code = sessionManager.getStringData(SessionManager.couponcode);
        int max = sessionManager.getIntData(SessionManager.couponmax), type = sessionManager.getIntData(SessionManager.coupontype);
        // The coupon value is used as a percentage here: 320 × 10 / 100 = 32. The multiplication
        // is done in double because itemtotal is a double.
        double percent = itemtotal * coupon / 100;
        // A coupon value of 1 only shows the enrolment message; it gives no discount and no
        // cashback.
        if (coupon == 1) {
            couponcodetxt.setText("You will be enrolled for the cashback offer after completion of this order!");
        } else if (coupon != 0 && sessionManager.getIntData(SessionManager.couponfulldis) == 2) {
            // When couponfulldis is 2 the coupon gives cashback rather than a discount, and type 4
            // caps it at max: a percent of 32 with a max of 25 gives 25.
            cashback = type == 4 && percent > max ? max : percent;
            couponcodetxt.setText("You will get " + cur + money(cashback) + " cashback with code " + code);
        } else if (coupon != 0) {
            // Type 2 is an uncapped percentage, type 3 is a percentage capped at max, and any
            // other type uses the coupon value as a flat amount. The cap at itemtotal keeps the
            // subtotal from going negative: a flat 500 on 320 gives 320.
            discount = type == 2 ? percent : type == 3 ? Math.min(percent, max) : coupon;
            discount = Math.min(discount, itemtotal);
            couponcodetxt.setText("You have saved " + cur + money(discount) + " on this order!");
        }
        findViewById(R.id.linear_coupon_applied).setVisibility(coupon != 0 ? View.VISIBLE : View.GONE);
        imgCoopncode.setVisibility(coupon != 0 ? View.GONE : View.VISIBLE);
        txt_couponId.setText(code);
        lvlDiscount.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        txt_waayusaving.setText("Coupon - (" + code + ")");
        txtDiscount.setText("- " + cur + money(discount));
        // The cashback label shows when a coupon is applied but gives no discount; the cashback
        // label and code share one visibility.
        txt_cashback_code.setVisibility(coupon != 0 && discount == 0 ? View.VISIBLE : View.GONE);
        txt_cashback_word.setVisibility(txt_cashback_code.getVisibility());
        txt_cashback_code.setText(code);
        txt_cashback_word.setText(cashback > 0 ? "Cashback of " + cur + money(cashback) + " after delivery" : "Cashback offer");

        boolean delivery = self_delivery == 0;
        // Before call 1 returns, the restaurant is null, so the delivery charge and store charge
        // are 0.
        dcharge = delivery && restaurant != null ? parse(restaurant.getRestDcharge()) : 0;
        storecharge = restaurant != null ? parse(restaurant.getRestCharge()) : 0;
        // A tip counts only when delivery is chosen, a tip is selected and the tip row is visible.
        tip = delivery && Constants.selectedTip != null && lvlDtips.getVisibility() == View.VISIBLE ? parse(Constants.selectedTip.getTip()) : 0;
        // Tax is charged on the discounted amount: (320 − 32) × 5 / 100 = 14.4.
        tax = sessionManager.getIntData(SessionManager.istax) == 1 ? (itemtotal - discount) * parse(sessionManager.getStringData(SessionManager.taxs)) / 100 : 0;
        double subtotal = itemtotal - discount;
        total = subtotal + dcharge + tip + tax + storecharge;
        // The wallet deduction is the smaller of the balance and the total. Continuing the
        // example: 288 + delivery 30 + tip 20 + tax 14.4 = 352.4, and a wallet of 100 leaves 252.4
        // to pay.
        tempWallet = chWallet.isChecked() ? Math.min(sessionManager.getIntData(SessionManager.wallet), total) : 0;
        total -= tempWallet;

        txtItemtotal.setText(cur + money(itemtotal));
        txt_itemtotal_cut.setText(cur + money(itemtotal));
        // The strike-through flag is added with OR, so the view's other paint flags are kept.
        txt_itemtotal_cut.setPaintFlags(txt_itemtotal_cut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txt_itemtotal_cut.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        txt_subtotal.setText(cur + money(subtotal));
        d_dis.setText(delivery ? "Delivery Fee" + (restaurant != null ? " (Distance: " + restaurant.getRestDistance() + " )" : "") : "Pick up (no delivery fee)");
        txtDcharge.setText(cur + money(dcharge));
        lvlDtipview.setVisibility(tip > 0 ? View.VISIBLE : View.GONE);
        txtDeliverytip.setText(cur + money(tip));
        txt_tip.setText(tip > 0 ? "Thank you! Your tip goes to your delivery partner." : "Add a tip for your delivery partner");
        recyclerTips.setVisibility(delivery ? View.VISIBLE : View.GONE);
        ll_delivery_time.setVisibility(delivery && restaurant != null ? View.VISIBLE : View.GONE);
        lvlTaxs.setVisibility(tax > 0 ? View.VISIBLE : View.GONE);
        txtTax.setText(cur + money(tax));
        lvlScharge.setVisibility(storecharge > 0 ? View.VISIBLE : View.GONE);
        txtScharge.setText(cur + money(storecharge));
        lvlTwal.setVisibility(tempWallet > 0 ? View.VISIBLE : View.GONE);
        txtWaltea.setText("- " + cur + money(tempWallet));
        txtTopay.setText(cur + money(total));
        txtTotal.setText(cur + money(total));
        txt_item_viewll.setText(qty + " ITEMS | " + cur + money(total));
        dis_card.setVisibility(discount + cashback > 0 ? View.VISIBLE : View.GONE);
        txt_tdis.setText("You saved " + cur + money(discount + cashback) + " on this order");
    }

    private void openCoupons() {
        // The coupon screen receives the current itemtotal and discount to check against.
        startActivity(new Intent(this, CoupunActivity.class).putExtra("rid", rid).putExtra("amount", itemtotal)
                .putExtra("currentmaxdis", discount).putExtra("dinein", 1));
    }

    public void onClickback(View view) {
        Constants.opencart = false;
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_coupon:
                // When a coupon is set, this tap clears only the coupon value. When none is set,
                // it opens the coupon list.
                if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                    sessionManager.setIntData(SessionManager.coupon, 0);
                    updateTotals();
                } else {
                    openCoupons();
                }
                break;
            case R.id.lvl_storeclose:
                Constants.opencart = false;
                finish();
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.lvl_addAddressNextStep:
            case R.id.txt_change:
                // Fetches the saved addresses (call 3); the reply opens the picker sheet, or shows
                // the add-address panel when there are none.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", user.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                call(APIClient.getInterface().addressList(body(jsonObject)), "3");
                break;
            case R.id.txt_viewll:
                srcollview.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.btn_addaddres:
                // The static flags are set before the map opens, and the cart is finished, so a
                // new cart screen is built after an address is added.
                Utility.newAddress = 1;
                Utility.bcksource = "cart";
                Utility.checkOutAddress = true;
                startActivity(new Intent(this, MapActivity.class));
                Constants.opencart = false;
                finish();
                break;
            case R.id.txt_process:
                proceed();
                break;
        }
    }

    private void proceed() {
        // Uses the last deliverability reply. Any cart row that is still flagged blocks payment,
        // and its title is listed in the alert.
        if (unavailableItems != null && !unavailableItems.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (MenuitemDataItem item : itemList) {
                for (UnavailableItems u : unavailableItems) {
                    if (item.getId().equals(u.getId())) names.append(names.length() > 0 ? "," : "").append(item.getTitle());
                }
            }
            if (names.length() > 0) {
                new AlertDialog.Builder(this).setTitle("Alert")
                        .setMessage(names + " is not available at this moment , please remove from the cart")
                        .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).show();
                return;
            }
        }
        // The restaurant stays null until call 1 succeeds, and the checks below need its minimum
        // order value.
        if (restaurant == null) {
            Toast.makeText(this, "Please Wait For Load Data", Toast.LENGTH_SHORT).show();
        } else if (parse(restaurant.getRestMorder()) > itemtotal) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("Minimum order amount " + restaurant.getRestMorder())
                    .setConfirmText("Ok")
                    .setConfirmClickListener(SweetAlertDialog::dismiss)
                    .show();
        } else {
            bottonPaymentList();
        }
    }

    public void bottonPaymentList() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.custome_payment, null);
        LinearLayout lvl_list = sheetView.findViewById(R.id.lvl_list);
        ((TextView) sheetView.findViewById(R.id.txt_total)).setText("item total " + cur + money(total));
        for (PaymentItem paymentItem : paymentList) {
            View item = LayoutInflater.from(this).inflate(R.layout.custome_paymentitem, null, false);
            ((TextView) item.findViewById(R.id.txt_title)).setText("" + paymentItem.getmTitle());
            ((TextView) item.findViewById(R.id.txt_subtitel)).setText("" + paymentItem.getSubtitle());
            Glide.with(this).load("https://master.cartapp.example//" + paymentItem.getmImg()).into((ImageView) item.findViewById(R.id.img_icon));
            item.setOnClickListener(v -> {
                dialog.cancel();
                Utility.paymentId = paymentItem.getmId();
                // "Easebuzz" in any case is renamed to "EasseBuzz", the label pay switches on.
                // Every other title must match pay's case labels exactly.
                getPaymentMode = "Easebuzz".equalsIgnoreCase(paymentItem.getmTitle()) ? "EasseBuzz" : paymentItem.getmTitle();
                paymentItemChosen = paymentItem;
                // Deliverability is checked again first. Its reply (call 10) runs pay only when
                // the area is served and no item is flagged.
                checkDeliverable("10");
            });
            lvl_list.addView(item);
        }
        dialog.setContentView(sheetView);
        dialog.show();
    }


    private void checkDeliverable(String callNo) {
        StringBuilder ids = new StringBuilder();
        // The cart row ids are joined with commas, for example "12,15".
        for (MenuitemDataItem item : itemList) ids.append(ids.length() > 0 ? "," : "").append(item.getId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", rid);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("item_ids", ids.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        call(APIClient.getInterface().checkDeliverable(body(jsonObject)), callNo);
    }

    private void pay() {
        cartVisit("2");
        // The mode is reset on every attempt. Gateways that take payment before the order leave it
        // at 0 and "Pending", and onResume later places the order as "Success".
        payment_gateway = 0;
        pyament_status_mode = "Pending";
        switch (getPaymentMode) {
            // Cash on delivery is placed at once as "Success". The two modes after it are placed
            // as "Pending", and the payment is taken once the order id comes back.
            case "Cash On Delivery":
                pyament_status_mode = "Success";
                orderPlace();
                break;
            case "CCAvenue":
                payment_gateway = 1;
                orderPlace();
                break;
            case "EasseBuzz":
                payment_gateway = 2;
                orderPlace();
                break;
            case "Razorpay":
                // This gateway gets the total rounded to an int; the others get the double.
                startActivity(new Intent(this, RazerpayActivity.class).putExtra("amount", (int) Math.round(total)).putExtra("detail", paymentItemChosen));
                break;
            case "Paypal":
                startActivity(new Intent(this, PaypalActivity.class).putExtra("amount", total).putExtra("detail", paymentItemChosen));
                break;
            case "Stripe":
                startActivity(new Intent(this, StripPaymentActivity.class).putExtra("amount", total).putExtra("detail", paymentItemChosen));
                break;
            case "SenangPay":
                startActivity(new Intent(this, SenangpayActivity.class).putExtra("amount", total).putExtra("detail", paymentItemChosen));
                break;
            case "FlutterWave":
                startActivity(new Intent(this, FlutterwaveActivity.class).putExtra("amount", total));
                break;
            case "Paytm":
                startActivity(new Intent(this, PaytmGatewayActivity.class).putExtra("amount", total));
                break;
        }
    }

    // getOrderNow with the cart rows (as MahaPrasadCartActivity builds them) and the bill.
    public void orderPlace() {
        try {
            JSONArray rows = new JSONArray();
            // try-with-resources closes the cursor even when building a row throws.
            try (Cursor cursor = myHelper.getAllData()) {
                while (cursor.moveToNext()) {
                    JSONObject row = new JSONObject();
                    // Column 6 is the base price and column 13 holds the comma-separated add-on
                    // prices, summed the same way rowPrice does for the model rows.
                    double cost = parse(cursor.getString(6));
                    if (cursor.getString(13) != null && !cursor.getString(13).isEmpty()) {
                        for (String s : cursor.getString(13).split(",")) cost += parse(s);
                    }
                    row.put("disc_perc", cursor.getString(17));
                    row.put("rid", cursor.getString(1));
                    row.put("scost", cursor.getString(14));
                    row.put("pid", cursor.getString(2));
                    row.put("gst", cursor.getString(15));
                    row.put("is_variations", cursor.getString(16));
                    row.put("title", cursor.getString(3));
                    row.put("cost", cost);
                    row.put("qty", cursor.getString(7));
                    row.put("type", cursor.getString(10));
                    // A non-empty column 12 produces one add-on object built from columns 11, 12,
                    // 13 and 18, with an empty subaddondata array.
                    if (cursor.getString(12) != null && !cursor.getString(12).isEmpty()) {
                        row.put("addon", cursor.getString(12));
                        JSONObject addon = new JSONObject();
                        addon.put("title", cursor.getString(12));
                        addon.put("mrp", cursor.getString(18));
                        addon.put("price", cursor.getString(13));
                        addon.put("id", cursor.getString(11));
                        addon.put("subaddondata", new JSONArray());
                        row.put("addOns", new JSONArray().put(addon));
                    } else {
                        row.put("addon", "");
                    }
                    rows.put(row);
                }
            }
            int coupon = sessionManager.getIntData(SessionManager.coupon);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rest_id", rid);
            jsonObject.put("uid", user.getId());
            jsonObject.put("p_method_id", Utility.paymentId);
            // For pick-up, full_address is empty, but the saved address's type, id and coordinates
            // are still sent.
            jsonObject.put("full_address", self_delivery == 1 ? "" : myAddress.getHno() + "," + myAddress.getLandmark() + "," + myAddress.getAddress());
            jsonObject.put("atype", myAddress.getType());
            jsonObject.put("payment_status", pyament_status_mode);
            jsonObject.put("transaction_id", Utility.tragectionID);
            jsonObject.put("cc_orderid", "");
            jsonObject.put("product_total", total);
            jsonObject.put("product_subtotal", itemtotal);
            jsonObject.put("a_note", edNote.getText().toString());
            jsonObject.put("wall_amt", tempWallet);
            jsonObject.put("self_pickup", self_delivery);
            jsonObject.put("total_discount", discount);
            jsonObject.put("tax", tax);
            // The same tax value is sent under both "tax" and "gst".
            jsonObject.put("gst", tax);
            // The coupon id and amount are sent only when a coupon value is set. A cashback coupon
            // has a discount of 0, so it sends cou_amt 0.
            jsonObject.put("cou_id", coupon != 0 ? sessionManager.getIntData(SessionManager.couponid) : 0);
            jsonObject.put("cou_amt", coupon != 0 ? discount : 0);
            jsonObject.put("d_charge", dcharge);
            jsonObject.put("d_distance", restaurant.getRestDistance());
            jsonObject.put("tip", tip);
            jsonObject.put("address_id", myAddress.getId());
            jsonObject.put("rest_charge", storecharge);
            jsonObject.put("lats", myAddress.getLatMap());
            jsonObject.put("longs", myAddress.getLongMap());
            jsonObject.put("device_type", "Android");
            // Any exception while building the request, including a package lookup failure,
            // cancels the request; only a stack trace is printed.
            jsonObject.put("app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            jsonObject.put("device_name", Build.BRAND + " " + Build.MODEL);
            jsonObject.put("device_os", Utility.getAndroidOS());
            jsonObject.put("ProductData", rows);
            call(APIClient.getInterface().getOrderNow(body(jsonObject)), "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatestatus(String st, String payvia) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oid", ooid);
            jsonObject.put("cc_orderid", Utility.ccid);
            jsonObject.put("status", st);
            jsonObject.put("pay_via", payvia);
            jsonObject.put("transaction_id", Utility.tragectionID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        call(APIClient.getInterface().updatepaymentorder(body(jsonObject)), "105");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        // Call 9 opened no dialog, so none is closed for it.
        if (!callNo.equals("9")) custPrograssbar.closePrograssBar();
        try {
            Gson gson = new Gson();
            switch (callNo) {
                case "1":
                    Cart cart = gson.fromJson(result.toString(), Cart.class);
                    if (cart.getResult().equalsIgnoreCase("true")) {
                        // Only the first restaurant in the reply is used.
                        restaurant = cart.getRestuarantData().get(0);
                        paymentList = cart.getPaymentItems() != null ? cart.getPaymentItems() : new ArrayList<>();
                        txtTitle.setText(restaurant.getRestTitle());
                        txtLocation.setText(restaurant.getRestLandmark());
                        Glide.with(this).load("https://master.cartapp.example//" + restaurant.getRestImg()).into(imgRest);
                        ((TextView) findViewById(R.id.txt_dtime)).setText("Delivery in " + restaurant.getRestDeliverytime() + " mins");
                        boolean open = restaurant.getRestIsopen() != 0;
                        lvlStoreclose.setVisibility(open ? View.GONE : View.VISIBLE);
                        lvlResprent.setVisibility(open ? View.VISIBLE : View.GONE);
                        showAddress();
                        updateTotals();
                        // The deliverability check runs only when the restaurant is open and the
                        // address has coordinates.
                        if (open && myAddress.getLatMap() != null) checkDeliverable("4");
                    }
                    break;
                case "2":
                    // This exact server message clears the coupon, rebuilds the bill and warns the
                    // user; no order id is taken.
                    if ("Coupon has already been applied!".equalsIgnoreCase(result.get("ResponseMsg").getAsString())) {
                        sessionManager.setIntData(SessionManager.coupon, 0);
                        updateTotals();
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText("Coupon has already been applied!")
                                .setConfirmText("Ok")
                                .setConfirmClickListener(SweetAlertDialog::dismiss)
                                .show();
                        return;
                    }
                    RestResponse response = gson.fromJson(result.toString(), RestResponse.class);
                    if (!response.getResult().equalsIgnoreCase("true")) {
                        Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The wallet balance the server returns is parsed and truncated to an int in
                    // the session.
                    if (response.getWallet() != null) sessionManager.setIntData(SessionManager.wallet, (int) parse(response.getWallet()));
                    ooid = response.getOrderId();
                    // Once the order id is back: mode 1 opens the CCAvenue screen, whose success
                    // comes back through onResume; mode 2 requests an Easebuzz token (call 5); any
                    // other mode means payment is already settled, so the cart is cleared and the
                    // tracker opens.
                    if (payment_gateway == 1) {
                        startActivity(new Intent(this, CCAvenueActivity.class).putExtra("ooid", ooid).putExtra("amount", String.valueOf(total))
                                .putExtra("rid", rid).putExtra("uid", user.getId()));
                    } else if (payment_gateway == 2) {
                        JSONObject jsonObject = new JSONObject();
                        // The amount is sent as a float.
                        jsonObject.put("amount", (float) total);
                        jsonObject.put("name", user.getName());
                        jsonObject.put("email", user.getEmail());
                        jsonObject.put("phone", user.getMobile());
                        call(APIClient.getInterface().easseBuzzPayment(body(jsonObject)), "5");
                    } else {
                        clearCart();
                        startActivity(new Intent(this, OrderTrackerActivity.class).putExtra("oid", ooid));
                        close();
                    }
                    break;
                case "3":
                    Address address = gson.fromJson(result.toString(), Address.class);
                    // A non-empty list opens the picker. Otherwise the add-address panel shows,
                    // and the delivery, totals and next-step panels are hidden.
                    if (address.getResult().equalsIgnoreCase("true") && address.getAddressList() != null && !address.getAddressList().isEmpty()) {
                        selectLocation(address.getAddressList());
                    } else {
                        lvlAddaadress.setVisibility(View.VISIBLE);
                        lvlDelAdd.setVisibility(View.GONE);
                        lvlTotal.setVisibility(View.GONE);
                        lvlAddressNext.setVisibility(View.GONE);
                    }
                    break;
                case "4":
                case "10":
                    Deliverable deliverable = gson.fromJson(result.toString(), Deliverable.class);
                    // When result is not "true", nothing changes; for call 10 that means pay never
                    // runs and the tap has no effect.
                    if (!deliverable.getResult().equalsIgnoreCase("true")) break;
                    // The list is rebuilt on every reply, so items the server no longer flags drop
                    // out of it.
                    unavailableItems = new ArrayList<>();
                    if (deliverable.getNon_allowed_items() != null) {
                        for (Deliverable.NonAllowedItem item : deliverable.getNon_allowed_items()) {
                            unavailableItems.add(new UnavailableItems(item.getItem_id(), item.getMessage()));
                        }
                    }
                    recyclerCart.getAdapter().notifyDataSetChanged();
                    // The area counts as served for pick-up, when the reply has no servicable
                    // field, or when that field is non-zero.
                    boolean servicable = self_delivery == 1 || deliverable.getServicable() == null || deliverable.getServicable() != 0;
                    unserviceble_layout.setVisibility(servicable ? View.GONE : View.VISIBLE);
                    txt_msg.setText("This restaurant does not deliver to your location");
                    if (!servicable) {
                        lvlTotal.setVisibility(View.GONE);
                    } else if (callNo.equals("10") && unavailableItems.isEmpty()) {
                        pay();
                    } else if (callNo.equals("10")) {
                        proceed();
                    }
                    break;
                case "5":
                    EasseBuzzData easseBuzzData = gson.fromJson(result.toString(), EasseBuzzData.class);
                    // Only status 1 launches the Easebuzz kit, with the access key and environment
                    // from the reply; the result comes back to the launcher registered in
                    // onCreate.
                    if (easseBuzzData.getStatus() == 1) {
                        Intent intent = new Intent(this, PWECouponsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("access_key", easseBuzzData.getData().toString());
                        intent.putExtra("pay_mode", easseBuzzData.getEnv().toString());
                        pweActivityResultLauncher.launch(intent);
                    }
                    break;
                case "105":
                    // The cart is cleared and the thank-you dialog shown whatever the update reply
                    // contains.
                    clearCart();
                    showThankYouDialogPayment(this);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCart() {
        // The local cart, the selected tip and the coupon are all cleared, so the next cart starts
        // without them.
        myHelper.deleteCard();
        Constants.selectedTip = null;
        sessionManager.setIntData(SessionManager.coupon, 0);
    }

    private void close() {
        Constants.opencart = false;
        finish();
        // The menu activity's static reference is finished too, so back does not return to the
        // menu of the order just placed.
        if (RestaurantsActivity.activity != null) RestaurantsActivity.activity.finish();
    }

    public void selectLocation(List<MyAddress> list) {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.cust_address_select, null);
        RecyclerView rv_list = sheetView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.addresss_item1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyAddress item = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txt_type)).setText("" + item.getType());
                ((TextView) holder.itemView.findViewById(R.id.txt_fulladdress)).setText(item.getHno() + "," + item.getLandmark() + "," + item.getAddress());
                holder.itemView.findViewById(R.id.lvl_home).setOnClickListener(v -> {
                    // The chosen address is saved to the session and the activity is recreated, so
                    // onCreate reads it and reloads the restaurant and deliverability for it.
                    sessionManager.setAddress(item);
                    Utility.changeAddress = true;
                    mBottomSheetDialog.cancel();
                    recreate();
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        sheetView.findViewById(R.id.txt_addaddress).setOnClickListener(view -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // On a device that has GPS with it switched off, this asks the user to enable location
            // and closes the sheet instead of opening the map.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && Utility.hasGPSDevice(this)) {
                Utility.enableLoc(this);
                mBottomSheetDialog.cancel();
                return;
            }
            Utility.bcksource = "cart";
            Utility.newAddress = 1;
            Utility.changeAddress = true;
            Utility.checkOutAddress = true;
            Intent intent = new Intent(this, MapActivity.class).putExtra("is_primary", "0").putExtra("atype", "")
                    .putExtra("userPrimaryAdd", txtType.getText().toString()).putExtra("userSecondaryAdd", txtAddress.getText().toString());
            // The map starts at the current address when it has coordinates.
            if (myAddress.getLatMap() != null) {
                intent.putExtra("lat", Double.parseDouble(myAddress.getLatMap())).putExtra("long", Double.parseDouble(myAddress.getLongMap()));
            }
            startActivity(intent);
            Constants.opencart = false;
            finish();
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    public void showThankYouDialogPayment(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Done is the only way out; Done opens the recent orders and closes the
        // cart.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_payment_successful);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.txt_done).setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(this, RecentOrderActivity.class));
            Constants.deeplink = false;
            close();
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputing on every resume picks up coupon or wallet changes made on other screens.
        if (!itemList.isEmpty()) updateTotals();
        if (Utility.paymentsucsses == 1) {
            Utility.paymentsucsses = 0;
            // Mode 1 means the order was already placed and the CCAvenue screen reported success,
            // so only the cart is cleared. Any other mode means a gateway took payment before the
            // order, so the order is placed now as paid.
            if (payment_gateway == 1) {
                clearCart();
                showThankYouDialogPayment(this);
            } else {
                // a gateway paid before the order: place it as paid
                pyament_status_mode = "Success";
                payment_gateway = 0;
                orderPlace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constants.opencart = false;
        // When the cart was opened from a deep link, going back opens the home screen instead of
        // leaving the app.
        if (Constants.deeplink) {
            Constants.deeplink = false;
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    class CartAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuitemDataItem item = itemList.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.txt_title)).setText(item.getTitle());
            TextView addon = v.findViewById(R.id.txt_addon);
            addon.setVisibility(item.getAddonTitle() != null && !item.getAddonTitle().isEmpty() ? View.VISIBLE : View.GONE);
            addon.setText(item.getAddonTitle());
            v.findViewById(R.id.img_veg).setBackgroundColor("1".equals(item.getIsVeg()) ? Color.rgb(0, 150, 0) : Color.rgb(200, 0, 0));
            ((TextView) v.findViewById(R.id.txt_count)).setText("" + item.getQty());
            TextView price = v.findViewById(R.id.txt_price);
            price.setText(cur + money(rowPrice(item) * item.getQty()));
            boolean unavailable = false;
            if (unavailableItems != null) {
                // A row is marked unavailable when its id appears in the last deliverability
                // reply.
                for (UnavailableItems u : unavailableItems) unavailable |= u.getId().equals(item.getId());
            }
            TextView msg = v.findViewById(R.id.txt_unavailable);
            msg.setVisibility(unavailable ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.img_mins).setOnClickListener(view -> changeQty(item, -1));
            v.findViewById(R.id.img_plus).setOnClickListener(view -> changeQty(item, 1));
        }

        void changeQty(MenuitemDataItem item, int by) {
            // The changed quantity is written back through insertData, and the bill is then
            // rebuilt from the database.
            item.setQty(item.getQty() + by);
            myHelper.insertData(item);
            // An item at quantity 0 is dropped from the flagged list, so proceed no longer blocks
            // on it.
            if (unavailableItems != null && item.getQty() == 0) unavailableItems.removeIf(u -> u.getId().equals(item.getId()));
            updateTotals();
            // HomeActivity's cart counter is refreshed only when that activity exists.
            if (HomeActivity.getInstance() != null) HomeActivity.getInstance().cartCounter();
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    class TipAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Tips> tips = new ArrayList<>();

        TipAdp() {
            // Tips come from a comma-separated session string with blank entries skipped: "10,
            // 20,,30" gives 10, 20 and 30.
            for (String s : sessionManager.getStringData(SessionManager.tips).split(",")) {
                if (!s.trim().isEmpty()) tips.add(new Tips(s.trim()));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Tips item = tips.get(position);
            TextView text = holder.itemView.findViewById(R.id.txt_tipamount);
            // A tip counts as selected when its string equals the selected tip's string, so two
            // equal amounts would both show as selected.
            boolean selected = Constants.selectedTip != null && Constants.selectedTip.getTip().equals(item.getTip());
            text.setText(cur + item.getTip());
            text.setSelected(selected);
            text.setTextColor(selected ? Color.WHITE : Color.BLACK);
            text.setBackgroundColor(selected ? Color.rgb(230, 81, 0) : Color.rgb(235, 235, 235));
            text.setOnClickListener(view -> {
                // Tapping the selected tip clears it, and tapping any other tip selects that one.
                // Every chip is then rebound and the bill recomputed.
                Constants.selectedTip = selected ? null : item;
                notifyDataSetChanged();
                updateTotals();
            });
        }

        @Override
        public int getItemCount() {
            return tips.size();
        }
    }
}
