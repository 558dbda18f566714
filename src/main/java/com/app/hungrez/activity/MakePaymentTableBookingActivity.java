/*
 * Runs a pay-at-restaurant screen. The user enters a bill amount, may apply a coupon, uploads a
 * photo of the bill, and is then sent to CCAvenueDineActivity to pay. onCreate wires up the three
 * steps and asks the server for the restaurant's name (tag "1"). updateCartData recomputes the
 * summary from et_amount and the coupon values held in SessionManager. The lvl_total click posts
 * the bill and coupon (tag "2"), and callback routes both replies. The session's coupon int is
 * shared state: it is reset to 0 on create, back, edit and after payment, and onResume recomputes
 * the summary whenever it is nonzero.
 */
package com.app.hungrez.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.DineInmodel;
import com.app.hungrez.model.PaytmRest;
import com.app.hungrez.model.Restdetails;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class MakePaymentTableBookingActivity extends AppCompatActivity implements GetResult.MyListener {
    /**
     * Request code for ImagePickerActivity. It is the only request code onActivityResult acts on.
     */
    public static final int REQUEST_IMAGE = 100;
    private static final String TAG = MakePaymentTableBookingActivity.class.getSimpleName();
    /**
     * Request code for the system camera intent in pickImage. onActivityResult does not act on it,
     * so a result returned under this code leaves image64 as it was.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_PICK = 2;
    @BindView(R.id.total)
    TextView totals;
    @BindView(R.id.txt_proceed)
    TextView txt_proceed;
    @BindView(R.id.txt_ttl)
    TextView txt_ttl;
    @BindView(R.id.txt_itemtotal)
    TextView txt_itemtotal;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_hotel)
    TextView txt_hotel;
    @BindView(R.id.txt_mob_no)
    TextView txt_mob_no;
    @BindView(R.id.txt_society)
    TextView txt_society;
    @BindView(R.id.bill_img)
    ImageView bill_img;
    @BindView(R.id.txt_waayusaving)
    TextView txt_waayusaving;
    @BindView(R.id.txt_couponId)
    TextView txt_couponId;
    @BindView(R.id.couponcodetxt)
    TextView couponcodetxt;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.show_amt)
    TextView show_amt;
    /**
     * Added into every coupon saving and discount text in updateCartData. It starts at 0.0, which
     * adds nothing.
     */
    double temresdis;
    double totaldis;
    /**
     * Amount left to pay once the coupon is taken off, set by updateCartData. When a coupon is
     * applied, callback sends this value as the payment amount.
     */
    double famt;
    double cal_percent;
    /**
     * The entered amount, parsed again at the start of each updateCartData call.
     */
    double total;
    SessionManager sessionManager;
    User user;
    /**
     * uid is "" for a guest (user id "0") and the user's id otherwise. It goes into the bill
     * upload and the payment intent. oid holds the order id from the last make-payment reply.
     */
    String oid = "", uid = "";
    /**
     * Base64 JPEG of the bill photo. "" means no bill, and lvl_total refuses to submit while it is
     * "".
     */
    String image64 = "";
    CustPrograssbar custPrograssbar;
    /**
     * temresdis plus the coupon's discount. It is subtracted from total to get famt.
     */
    double savingamt = 0;
    double totalmrp = 0.0;
    /**
     * The coupon's own discount without temresdis, as worked out in updateCartData's coupon
     * branches.
     */
    double discount_api_send_data = 0.0;

    /**
     * Sets up the screen in three steps. Step1 takes the amount; step2 and step3 show the summary,
     * coupon and bill upload. Session state is reset before any listener can read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment_table_booking);
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        sessionManager = new SessionManager(this);

        // Clears any coupon left in the session so the screen starts with no discount. Without
        // this, onResume would call updateCartData for a stale coupon while et_amount is still
        // empty.
        sessionManager.setIntData(SessionManager.coupon, 0);
        // Clears the payment-success flag so the first onResume does not show the thank-you
        // dialog.
        Utility.paymentsucsses = 0;
        bill_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndRequestPermissions();
            }
        });


        user = sessionManager.getUserDetails("");

        // Only recolours the proceed button; validation happens in the proceed click.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String in = s.toString();
                // Only the exact texts "" and "0" grey the button. Values like "00" or "0.0" turn
                // it orange, but the proceed click refuses them as it refuses "" and ".".
                if (!in.equalsIgnoreCase("0") && !in.equalsIgnoreCase("")) {
                    txt_proceed.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_button_curved));


                } else {
                    txt_proceed.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_button_background));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // User id "0" marks a guest. The login button replaces proceed, so a guest cannot reach
        // step2 from this screen.
        if (user.getId().equalsIgnoreCase("0")) {
            findViewById(R.id.txt_Login).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_proceed).setVisibility(View.GONE);
            uid = "";
        } else {
            findViewById(R.id.txt_Login).setVisibility(View.GONE);
            findViewById(R.id.txt_proceed).setVisibility(View.VISIBLE);
            uid = user.getId();
        }

        findViewById(R.id.img_back_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity finishes and the coupon is then cleared, the same as onBackPressed
                // does.
                finish();
                sessionManager.setIntData(SessionManager.coupon, 0);
            }
        });


        // Requests the restaurant details for Utility.paytm_rid. The reply arrives in callback
        // under tag "1" and fills the header texts.
        JSONObject object = new JSONObject();

        try {
            object.put("rid", Utility.paytm_rid);

            Log.i("ReviewJson", object.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

            Call<JsonObject> call = APIClient.getInterface().getRestDetails(requestBody);

            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            // GetResult reports back through this activity's callback. The second argument is the
            // tag callback uses to tell the requests apart.
            getResult.callForLogin(call, "1");

        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
        }

        // Toggles the coupon. With none applied, it opens CoupunActivity with the entered amount.
        // With one applied, it clears the coupon and recomputes, which shows the plain amount
        // again. Double.parseDouble throws on text that is not a number.
        findViewById(R.id.frame_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sessionManager.getIntData(SessionManager.coupon) == 0) {

                    double amount = Double.parseDouble(et_amount.getText().toString());
                    startActivity(new Intent(MakePaymentTableBookingActivity.this, CoupunActivity.class)
                            .putExtra("rid", Utility.paytm_rid)
                            .putExtra("amount", amount)
                            .putExtra("currentmaxdis", 0)
                            .putExtra("dinein", 2));
                } else {
                    sessionManager.setIntData(SessionManager.coupon, 0);
                    updateCartData();

                }

            }
        });

        // Behaves exactly like the frame_coupon click: it opens the coupon list when none is set
        // and clears the coupon otherwise.
        findViewById(R.id.remove_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getIntData(SessionManager.coupon) == 0) {

                    double amount = Double.parseDouble(et_amount.getText().toString());

                    startActivity(new Intent(MakePaymentTableBookingActivity.this, CoupunActivity.class)
                            .putExtra("rid", Utility.paytm_rid)
                            .putExtra("amount", amount)
                            .putExtra("currentmaxdis", 0)
                            .putExtra("dinein", 2));
                } else {
                    sessionManager.setIntData(SessionManager.coupon, 0);
                    updateCartData();

                }
            }
        });


        // Guests go to LoginActivity. onCreate reads the user only once, so this screen keeps the
        // guest layout until it is recreated.
        findViewById(R.id.txt_Login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MakePaymentTableBookingActivity.this, LoginActivity.class));
            }
        });

        findViewById(R.id.txt_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field takes digits and one decimal point, so "." is the one text besides ""
                // that doesn't parse; any zero ("0", "00", "0.0") is refused too.
                if (et_amount.getText().toString().equalsIgnoreCase("") || et_amount.getText().toString().equalsIgnoreCase(".") || Double.parseDouble(et_amount.getText().toString()) == 0) {
                    Toast.makeText(MakePaymentTableBookingActivity.this, "Please Enter a Valid amount", Toast.LENGTH_SHORT).show();
                } else {

                    // Fills every amount text with the raw entry before updateCartData overwrites
                    // the coupon-related ones. For example, 250 shows as currency + "250".
                    show_amt.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                    txt_itemtotal.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                    txt_discount.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                    totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                    // Step1 hides and the summary steps show. The amount is fixed from here until
                    // txt_edit returns to step1.
                    findViewById(R.id.step1).setVisibility(View.GONE);
                    findViewById(R.id.step2).setVisibility(View.VISIBLE);
                    findViewById(R.id.step3).setVisibility(View.VISIBLE);
                    // Runs after the texts are set so any coupon already in the session is applied
                    // on top of them, and then the keyboard is dismissed.
                    updateCartData();
                    hideKeyboard(MakePaymentTableBookingActivity.this);
                }


            }
        });


        // Returns to amount entry and drops the coupon, so a coupon checked against the old amount
        // is not carried over to a new one.
        findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.step1).setVisibility(View.VISIBLE);
                findViewById(R.id.step2).setVisibility(View.GONE);
                findViewById(R.id.step3).setVisibility(View.GONE);
                sessionManager.setIntData(SessionManager.coupon, 0);
            }
        });

        // Submits the bill for payment. It needs a bill photo; the amount was already validated by
        // the proceed step.
        findViewById(R.id.lvl_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // image64 stays "" both before a photo is picked and when getFileToByte fails, so
                // either case stops here.
                if (image64.equalsIgnoreCase("")) {
                    Toast.makeText(MakePaymentTableBookingActivity.this, "Please upload Bill", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject object = new JSONObject();

                        object.put("rid", Utility.paytm_rid);
                        object.put("uid", uid);
                        object.put("bill_image", image64);

                        // Both branches send Utility.make_pay_oid's value; an empty id goes out as
                        // an empty table_id.
                        if (Utility.make_pay_oid.equalsIgnoreCase("")) {
                            object.put("table_id", "");
                        } else {
                            object.put("table_id", Utility.make_pay_oid);
                        }

                        // coupon_code is sent only while a coupon is applied. amount is always the
                        // raw entered text, never famt, so the server receives the bill before
                        // discount.
                        if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                            object.put("coupon_code", sessionManager.getStringData(SessionManager.couponcode));
                            object.put("amount", et_amount.getText().toString());
                        } else {
                            object.put("coupon_code", "");
                            object.put("amount", et_amount.getText().toString());
                        }

                        Log.i("ReviewJson", object.toString());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

                        Call<JsonObject> call = APIClient.getInterface().getmakepatmt(requestBody);

                        GetResult getResult = new GetResult();
                        getResult.setMyListener(MakePaymentTableBookingActivity.this);
                        // Tag "2" makes callback read the reply as a DineInmodel and start the
                        // payment screen.
                        getResult.callForLogin(call, "2");

                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Request code passed to EasyPermissions when camera and storage are asked for again.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;

    // Permission constants
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // Method to request permissions
    private void checkAndRequestPermissions() {
        String[] permissions = {CAMERA_PERMISSION, STORAGE_PERMISSION};

        Dexter.withActivity(this)
                .withPermissions(CAMERA_PERMISSION, STORAGE_PERMISSION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        } else if (EasyPermissions.hasPermissions(MakePaymentTableBookingActivity.this, permissions)) {
                            pickImage();
                        } else {
                            // Permissions denied, ask for them again
                            EasyPermissions.requestPermissions(MakePaymentTableBookingActivity.this, "This app needs camera and storage permissions.", PERMISSION_REQUEST_CODE, permissions);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system permission dialog appear instead of the
                        // request stalling at the rationale step.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shows ImagePickerActivity's camera-or-gallery choice. Either pick starts ImagePickerActivity
     * for REQUEST_IMAGE, and onActivityResult receives the image.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    /**
     * Camera capture through ImagePickerActivity with a locked 1:1 crop and the bitmap capped at
     * 1000 by 1000.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_CAMERA);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Gallery pick through ImagePickerActivity with a locked 1:1 crop. No size cap is passed here,
     * unlike the camera path.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    /**
     * Fallback used when Dexter's report is not all-granted. It stops with a toast if the device
     * has no camera feature or no app can handle the capture intent.
     */
    private void pickImage() {
        // Check if the device has a camera
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(this, "This device doesn't have a camera", Toast.LENGTH_SHORT).show();
            return;
        }

        // Create an intent to open the camera
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles only successful ImagePickerActivity results, whose Uri comes back under the "path"
     * extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            try {
                // The bitmap returned here is discarded. If the Uri can't be read, this throws
                // IOException, which skips both the preview and image64, so any earlier bill stays
                // in place.
                MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                loadProfile(uri.toString());

                // uri.getPath gives the file path that getFileToByte decodes; the preview above
                // loads from the full Uri string.
                image64 = getFileToByte(uri.getPath());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the file, re-encodes it as JPEG at quality 100, and returns it as Base64.
     * Base64.DEFAULT inserts line breaks into the output. Returns "" (no bill, as before a pick)
     * if the file can't be decoded or encoded.
     */
    public static String getFileToByte(String filePath) {
        Bitmap bmp = null;
        ByteArrayOutputStream bos = null;
        byte[] bt = null;
        String encodeString = "";
        try {
            // decodeFile returns null for a file it can't decode. compress then throws, and the
            // catch leaves encodeString as "".
            bmp = BitmapFactory.decodeFile(filePath);
            bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bt = bos.toByteArray();
            // This string is what the lvl_total click sends as bill_image.
            encodeString = Base64.encodeToString(bt, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeString;
    }


    /**
     * Shows the picked bill in bill_img through Glide as a preview; it does not affect what is
     * uploaded.
     */
    private void loadProfile(String url) {
        Log.d(TAG, "Image cache path: " + url);

        Glide.with(this).load(url)
                .into(bill_img);

    }


    /**
     * Recomputes the bill summary from et_amount and the coupon stored in the session. The coupon
     * int doubles as a flag and a value: 0 means no coupon, 1 takes its own branch, which takes
     * nothing off the bill, and any other value is the coupon's value, read as a flat amount or as
     * a percent depending on coupontype and couponfulldis. Precondition: et_amount parses as a double, since empty
     * text throws NumberFormatException before anything is updated.
     */
    public void updateCartData() {
        total = Double.parseDouble(et_amount.getText().toString());
        // No coupon: the discount shows the full amount as "To be paid", the coupon entry frame
        // returns and the coupon panel hides.
        if (sessionManager.getIntData(SessionManager.coupon) == 0) {
            totaldis = 0.0;

            txt_discount.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
            txt_waayusaving.setText("To be paid");
            findViewById(R.id.linear_coupon_applied).setVisibility(View.GONE);
            findViewById(R.id.frame_coupon).setVisibility(View.VISIBLE);
            findViewById(R.id.totaldata).setVisibility(View.GONE);
            totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());

        } else if (sessionManager.getIntData(SessionManager.coupon) == 1) {
            // The coupon's minimum is above the amount, so the coupon is cleared and the method
            // runs again. The second call takes the coupon == 0 branch, so recursion is one level
            // deep. For example, couponmin 300 with amount 250 ends showing 250 with no coupon.
            if (sessionManager.getIntData(SessionManager.couponmin) > total) {

                totaldis = 0.0;

                txt_discount.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                txt_waayusaving.setText("To be paid");
                findViewById(R.id.linear_coupon_applied).setVisibility(View.GONE);
                findViewById(R.id.frame_coupon).setVisibility(View.VISIBLE);
                findViewById(R.id.totaldata).setVisibility(View.GONE);
                totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                sessionManager.setIntData(SessionManager.coupon, 0);
                updateCartData();
            } else {
                // Only the last setText on txt_waayusaving and on couponcodetxt takes effect. This
                // coupon takes nothing off the bill: the whole entered amount is to be paid.
                totaldis = 0.0;
                txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                famt = total;
                txt_waayusaving.setText("Tastebud Saving");
                findViewById(R.id.linear_coupon_applied).setVisibility(View.VISIBLE);
                findViewById(R.id.frame_coupon).setVisibility(View.GONE);
                findViewById(R.id.totaldata).setVisibility(View.VISIBLE);
                txt_waayusaving.setText("Coupon Discount");
                // Appending "0" pads the double's text, so 0.0 shows as "0.00" and 12.5 as
                // "12.50".
                txt_waayusaving.setText(" " + sessionManager.getStringData(SessionManager.currency) + temresdis + "0");
                savingamt = temresdis;
                txt_couponId.setText(sessionManager.getStringData(SessionManager.couponcode));
                couponcodetxt.setText("Code " + sessionManager.getStringData(SessionManager.couponcode) + " applied!");
                couponcodetxt.setText("You will be enrolled for the cashback offer after completion of this order!");

            }
        } else {
            // Same minimum check for coupons valued 2 and above. It clears the coupon and
            // recomputes through the coupon == 0 branch.
            if (sessionManager.getIntData(SessionManager.couponmin) > total) {

                totaldis = 0.0;

                txt_discount.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                txt_waayusaving.setText("To be paid");
                findViewById(R.id.linear_coupon_applied).setVisibility(View.GONE);
                findViewById(R.id.frame_coupon).setVisibility(View.VISIBLE);
                findViewById(R.id.totaldata).setVisibility(View.GONE);
                sessionManager.setIntData(SessionManager.coupon, 0);
                updateCartData();
            } else {
                totalmrp = Double.parseDouble(et_amount.getText().toString());

                // couponfulldis 2 is the cashback path. The discount is shown, but famt stays at
                // the full amount, so the whole bill is paid. For example, coupon 10 on 500 gives
                // one percent 5.0 and discountamount 50.0, and famt is 500.0.
                if (sessionManager.getIntData(SessionManager.couponfulldis) == 2) {

                    double one_percent_amount = totalmrp / 100;
                    double discountamount = sessionManager.getIntData(SessionManager.coupon) * one_percent_amount;
                    System.out.println("discountamount:- " + discountamount);

                    txt_couponId.setText(sessionManager.getStringData(SessionManager.couponcode));

                    findViewById(R.id.linear_coupon_applied).setVisibility(View.VISIBLE);
                    findViewById(R.id.frame_coupon).setVisibility(View.GONE);
                    findViewById(R.id.totaldata).setVisibility(View.VISIBLE);
                    txt_waayusaving.setText("Cashback \nCoupon - (" + sessionManager.getStringData(SessionManager.couponcode) + ")");
                    txt_waayusaving.setTextColor(getColor(R.color.button_green));
                    couponcodetxt.setText("You have saved " + sessionManager.getIntData(SessionManager.coupon) + "% Discount upto " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.couponmax) + " by using this Code " + sessionManager.getStringData(SessionManager.couponcode));
                    txt_discount.setTextColor(getColor(R.color.button_green));


                    txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + et_amount.getText().toString());
                    famt = Double.parseDouble(et_amount.getText().toString());

                    // Only coupontype 4 writes txt_discount on this path. Any other type leaves
                    // the text set by the proceed click.
                    if (sessionManager.getIntData(SessionManager.coupontype) == 4) {

                        // The displayed cashback is capped at couponmax. For example, couponmax 40
                        // against a computed 50 shows 40, and discount_api_send_data becomes 40
                        // minus temresdis.
                        if (discountamount > sessionManager.getIntData(SessionManager.couponmax)) {
                            txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.couponmax));


                            discount_api_send_data = (sessionManager.getIntData(SessionManager.couponmax) - temresdis);



                        } else {
                            // The " %.2f" pattern adds a leading space and two decimals, so 37.5
                            // shows as " 37.50".
                            txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + (String.format(" %.2f", discountamount)));
                        }
                    }
                } else {

                    txt_couponId.setText(sessionManager.getStringData(SessionManager.couponcode));

                    findViewById(R.id.linear_coupon_applied).setVisibility(View.VISIBLE);
                    findViewById(R.id.frame_coupon).setVisibility(View.GONE);
                    findViewById(R.id.totaldata).setVisibility(View.VISIBLE);
                    txt_waayusaving.setText("Your Saving \nCoupon - (" + sessionManager.getStringData(SessionManager.couponcode) + ")");

                    Log.e("CartActivity", String.valueOf(sessionManager.getIntData(SessionManager.coupon)));

                    // Type 1 is a flat amount: the coupon value is what comes off. For example,
                    // 500 with coupon 50 and temresdis 0 gives savingamt 50.0 and famt 450.0.
                    // txt_ttl shows "450.00" and totals shows "450.0".
                    if (sessionManager.getIntData(SessionManager.coupontype) == 1) {
                        couponcodetxt.setText("You have saved " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.coupon) + " on this  order!");

                        txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + (temresdis + sessionManager.getIntData(SessionManager.coupon)) + "0");
                        savingamt = (temresdis + sessionManager.getIntData(SessionManager.coupon));

                        discount_api_send_data = (sessionManager.getIntData(SessionManager.coupon));

                        txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + (total - savingamt) + "0");
                        famt = total - savingamt;
                        totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + famt);
                    } else if (sessionManager.getIntData(SessionManager.coupontype) == 2) {

                        double one_percent = total / 100;
                        double discountamount = one_percent * sessionManager.getIntData(SessionManager.coupon);

                        couponcodetxt.setText("You have saved " + sessionManager.getStringData(SessionManager.currency) + String.format(" %.2f", discountamount) + " on this  order!");

                        txt_discount.setText(sessionManager.getStringData(SessionManager.currency) + String.format(" %.2f", (temresdis + discountamount)));
                        savingamt = (temresdis + discountamount);

                        discount_api_send_data = (discountamount);

                        txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + (total - savingamt) + "0");
                        famt = total - savingamt;
                        totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + famt);
                    } else if (sessionManager.getIntData(SessionManager.coupontype) == 3) {

                        double one_percent = total / 100;
                        double discountamount = one_percent * sessionManager.getIntData(SessionManager.coupon);

                        if (discountamount <= sessionManager.getIntData(SessionManager.couponmax)) {
                            couponcodetxt.setText("You have saved " + sessionManager.getStringData(SessionManager.currency) + String.format(" %.2f", discountamount) + " on this  order!");
                            txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + String.format(" %.2f", (temresdis + discountamount)));
                            savingamt = (temresdis + discountamount);

                            discount_api_send_data = (discountamount);


                            txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + (total - savingamt) + "0");
                            famt = total - savingamt;
                            totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + famt);
                        } else {

                            couponcodetxt.setText("You have saved " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.couponmax) + " on this  order!");

                            txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + (temresdis + sessionManager.getIntData(SessionManager.couponmax)) + "0");
                            savingamt = (temresdis + sessionManager.getIntData(SessionManager.couponmax));

                            discount_api_send_data = (sessionManager.getIntData(SessionManager.couponmax));



                            txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + (total - savingamt) + "0");
                            famt = total - savingamt;
                            totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + famt);
                        }
                    } else {
                        couponcodetxt.setText("You have saved " + sessionManager.getStringData(SessionManager.currency) + sessionManager.getIntData(SessionManager.coupon) + " on this  order!");

                        txt_discount.setText(" " + sessionManager.getStringData(SessionManager.currency) + (temresdis + sessionManager.getIntData(SessionManager.coupon)) + "0");
                        savingamt = (temresdis + sessionManager.getIntData(SessionManager.coupon));

                        discount_api_send_data = (sessionManager.getIntData(SessionManager.coupon));


                        txt_ttl.setText(sessionManager.getStringData(SessionManager.currency) + (total - savingamt) + "0");
                        famt = total - savingamt;
                        totals.setText("TOTAL : " + sessionManager.getStringData(SessionManager.currency) + famt);
                    }
                }

            }
        }
    }

    /**
     * Routes replies by tag: "1" fills the restaurant header and "2" starts payment. Any
     * exception, such as a reply missing fields, is logged and dropped, so the screen simply stays
     * as it is.
     */
    @Override
    public void callback(JsonObject result, String callNo) {

        try {

            custPrograssbar.closePrograssBar();

            if (callNo.equalsIgnoreCase("1")) {

                Gson gson = new Gson();
                PaytmRest rest = gson.fromJson(result.toString(), PaytmRest.class);

                Log.i("ReviewResult", "-->" + rest.getResult());

                // On success, txt_hotel and txt_society get the restaurant name. txt_mob_no shows
                // today's date in dd-MM-yyyy using the device locale, not a phone number.
                if (rest.getResult().equalsIgnoreCase("true")) {
                    Restdetails det = rest.getRestdetails();
                    txt_hotel.setText(det.getRestName());
                    SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date = new Date(System.currentTimeMillis());
                    String dueDate = simpleDate.format(date);
                    txt_mob_no.setText("" + dueDate);
                    txt_society.setText("Paying at " + det.getRestName());

                }
            } else if (callNo.equalsIgnoreCase("2")) {
                Gson gson = new Gson();
                DineInmodel dineInmodel = gson.fromJson(result.toString(), DineInmodel.class);
                String amount = et_amount.getText().toString();

                // The payment screen opens only while the entered amount is non-empty.
                if (!(amount.equals("") || amount.isEmpty())) {


                    // With a coupon applied, "amount" is famt as a double's text (for example
                    // "450.0") and "bamt" is the raw bill text. Without a coupon, both are the
                    // entered text and "cpn" is "".
                    if(sessionManager.getIntData(SessionManager.coupon) != 0) {
                        Constants.makepaymentdinein = true;
                        oid = dineInmodel.getOrder_id();
                        Intent in = new Intent(this, CCAvenueDineActivity.class);
                        in.putExtra("ooid", dineInmodel.getOrder_id());
                        in.putExtra("amount", "" + famt);
                        in.putExtra("rid", Utility.paytm_rid);
                        in.putExtra("uid", uid);
                        in.putExtra("bamt", amount);
                        in.putExtra("cpn", sessionManager.getStringData(SessionManager.couponcode));
                        startActivity(in);
                    }
                    else{
                        Constants.makepaymentdinein = true;
                        oid = dineInmodel.getOrder_id();
                        Intent in = new Intent(this, CCAvenueDineActivity.class);
                        in.putExtra("ooid", dineInmodel.getOrder_id());
                        in.putExtra("amount", amount);
                        in.putExtra("rid", Utility.paytm_rid);
                        in.putExtra("uid", uid);
                        in.putExtra("bamt", amount);
                        in.putExtra("cpn","");
                        startActivity(in);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
            e.toString();
        }
    }

    /**
     * When the payment-success flag is 1, it is reset, the coupon is cleared and the thank-you
     * dialog shows. Otherwise a nonzero coupon placed in the session while another screen was in
     * front is applied to the summary.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.paymentsucsses == 1) {
            Utility.paymentsucsses = 0;
            sessionManager.setIntData(SessionManager.coupon, 0);
            showThankYouDialogPayment(this);
        } else {
            if (sessionManager.getIntData(SessionManager.coupon) != 0) {
                updateCartData();
            }
        }
    }

    /**
     * Static, so it can be shown over any activity. The dialog can't be cancelled, so only Done
     * closes it: Done opens DininHistoryActivity with type "3" and finishes the given activity.
     */
    public static void showThankYouDialogPayment(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_payment_successful);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView txt_done = dialog.findViewById(R.id.txt_done);

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent in = new Intent(activity, DininHistoryActivity.class).putExtra("type", "3");

                activity.startActivity(in);
                activity.finish();


            }
        });
        dialog.show();
    }


    /**
     * super finishes the activity, and the coupon is then cleared so it doesn't reach the next
     * screen that reads the session.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sessionManager.setIntData(SessionManager.coupon, 0);

    }

    /**
     * getCurrentFocus returns null when no view has focus. The resulting NullPointerException is
     * caught and logged, so calling this with nothing focused is harmless.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = activity.getCurrentFocus();
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("KeyBoardUtil", e.toString(), e);
        }
    }
}
