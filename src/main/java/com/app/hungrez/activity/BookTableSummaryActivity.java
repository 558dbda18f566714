/*
 * Shows a summary of a pending table booking, lets the user correct the guest name and mobile
 * number, and posts the booking to the server. The data comes from the static
 * Constants.bookTableModel and RestaurantsActivity.restuarantDataItem1, which must be filled
 * before this screen starts. The edit sheet writes back into that same shared model, so the later
 * post sends the corrected values. bookTable sends JSON through GetResult tagged "1". callback
 * parses the reply and either shows a thank-you dialog that leads to the dining history screen or
 * toasts the server's message.
 */
package com.app.hungrez.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hungrez.R;
import com.app.hungrez.model.BookAtableResponse;
import com.app.hungrez.model.BookTableModel;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class BookTableSummaryActivity extends AppCompatActivity implements GetResult.MyListener {

    TextView txt_date_time;
    TextView txt_no_guest;
    TextView txt_title;
    TextView txt_hotel_name;
    TextView txt_location;
    TextView txt_name;
    TextView txt_edit;
    TextView txt_mobienumber;
    TextView btn_creates;
    TextView txt_edt_slot;
    ImageView img_back_cart;
    /**
     * Created on the first booking attempt and kept for later taps; callback cancels it once any
     * reply arrives.
     */
    ProgressDialog progressDialog;


    /**
     * Copied from RestaurantsActivity only when a booking model exists. bookTable reads its rest
     * id, and onCreate reads its title and address.
     */
    private RestuarantDataItem restuarantDataItem1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_table_summary);
        txt_date_time = findViewById(R.id.txt_date_time);
        txt_no_guest = findViewById(R.id.txt_no_guest);
        txt_title = findViewById(R.id.txt_title);
        txt_hotel_name = findViewById(R.id.txt_hotel_name);
        txt_location = findViewById(R.id.txt_location);
        txt_name = findViewById(R.id.txt_name);
        txt_edit = findViewById(R.id.txt_edit);
        txt_mobienumber = findViewById(R.id.txt_mobilenumber);
        btn_creates = findViewById(R.id.btn_creates);
        txt_edt_slot = findViewById(R.id.txt_edt_slot);
        img_back_cart = findViewById(R.id.img_back_cart);

        // Changing the slot just closes this screen and returns to the previous activity in the
        // stack.
        txt_edt_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_back_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a model the labels keep their layout text and the restaurant item is never
        // copied.
        if (Constants.bookTableModel != null) {
            restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;
            // The empty-string prefix forces string concatenation, giving text such as "<date> at
            // <time>".
            txt_date_time.setText("" + Constants.bookTableModel.getTblDate() + " at " + Constants.bookTableModel.getTblTime());
            txt_no_guest.setText("Number of Guest : " + Constants.bookTableModel.getNoOfGuset());
            txt_hotel_name.setText(restuarantDataItem1.getRestTitle());
            txt_location.setText(restuarantDataItem1.getRestFullAddress());
            txt_name.setText(Constants.bookTableModel.getUserName());
            txt_mobienumber.setText(Constants.bookTableModel.getUserMobileNumber());
            txt_title.setText(restuarantDataItem1.getRestTitle());
        }

        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on every tap, prefilled from the model's current name and
                // number.
                showEditDetailsSheet(Constants.bookTableModel);
            }
        });

        btn_creates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookTable();
            }
        });

    }

    /**
     * Builds a bottom sheet from the edittablebookingdetails layout with name and mobile fields, a
     * close icon and a confirm button. Valid input is written into Constants.bookTableModel,
     * copied to this screen's labels, and the sheet is dismissed. The dialog instance is local, so
     * each call creates and shows an independent sheet.
     */
    public void showEditDetailsSheet(BookTableModel booking) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(BookTableSummaryActivity.this);
        final View sheetView = getLayoutInflater().inflate(R.layout.edittablebookingdetails, null);
       final TextView btnCreate = sheetView.findViewById(R.id.btn_create);
       final EditText ed_name = sheetView.findViewById(R.id.ed_name);
       final EditText ed_mobilenumber = sheetView.findViewById(R.id.ed_mobilenumber);
       final ImageView imgClose = sheetView.findViewById(R.id.img_close);
       // Spacer shown while the keyboard is open so the fields can sit above it.
       final View dummy_view = sheetView.findViewById(R.id.dummy_view);

       ed_name.setText(booking.getUserName());
       ed_mobilenumber.setText(booking.getUserMobileNumber());

       ed_name.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View view, MotionEvent motionEvent) {

               // The layout listener stays for the sheet's life, so it is added on the first touch only.
               view.setOnTouchListener(null);
               sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                   @Override
                   public void onGlobalLayout() {
                       // Show the spacer while the soft keyboard covers more than 15% of the screen
                       Rect r = new Rect();
                       sheetView.getWindowVisibleDisplayFrame(r);
                       final int screenHeight = sheetView.getRootView().getHeight();
                       final int keypadHeight = screenHeight - r.bottom;
                       // Example: root height 2000 px and visible frame bottom 1400 give keypad
                       // 600, above 300, so the spacer shows. A bottom of 1950 gives 50, so it is
                       // hidden.
                       if (keypadHeight > screenHeight * 0.15) {
                           dummy_view.setVisibility(View.VISIBLE);
                       } else {
                           dummy_view.setVisibility(View.GONE);
                       }
                   }
               });
               // Returning false lets the EditText still handle the touch and take focus.
               return false;
           }
       });
       imgClose.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mBottomSheetDialog.dismiss();
           }
       });

       btnCreate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // Checks run in order and stop at the first failure, which marks that field and
                // leaves the sheet open.
                if (ed_name.getText().toString().equalsIgnoreCase("")) {
                    ed_name.setError("Please enter name");
                } else if (ed_mobilenumber.getText().toString().equalsIgnoreCase("")) {
                    ed_mobilenumber.setError("Please enter valid mobile number");
                } else if (ed_mobilenumber.getText().toString().length() < 10) {
                    ed_mobilenumber.setError("Please enter valid mobile number");
                } else {
                    // Updating the shared model is what makes bookTable send the edited name and
                    // number.
                    Constants.bookTableModel.setUserName(ed_name.getText().toString());
                    Constants.bookTableModel.setUserMobileNumber(ed_mobilenumber.getText().toString());

                    txt_name.setText("" + Constants.bookTableModel.getUserName());
                    txt_mobienumber.setText("" + Constants.bookTableModel.getUserMobileNumber());

                    mBottomSheetDialog.dismiss();
                }
           }
       });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Shows a progress dialog, builds the booking JSON from the shared model and restaurant item,
     * and posts it through GetResult. The reply arrives in callback with the same "1" tag.
     */
    private void bookTable() {


        // A dialog that is still showing is reused rather than stacked; the request below is sent
        // either way.
        if (progressDialog != null && progressDialog.isShowing()) {
            Log.e("Error", "Show!");
        } else {
            progressDialog = new ProgressDialog(BookTableSummaryActivity.this);
            progressDialog.setMessage("Progress...");
            progressDialog.show();
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", Constants.bookTableModel.getUserName());
            jsonObject.put("rest_id", restuarantDataItem1.getRestId());
            jsonObject.put("user_id", Constants.bookTableModel.getUserId());
            jsonObject.put("date", Constants.bookTableModel.getTblDate());
            jsonObject.put("phone", Constants.bookTableModel.getUserMobileNumber());
            jsonObject.put("number_of_guests", Constants.bookTableModel.getNoOfGuset());
            // Every new booking is sent with status "0".
            jsonObject.put("status", "0");
            jsonObject.put("time_slot", Constants.bookTableModel.getTblTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().eTableBooking(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // This tag is what callback matches before parsing the reply as a booking response.
        getResult.callForLogin(call, "1");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            progressDialog.cancel();
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                BookAtableResponse reponse = gson.fromJson(result.toString(), BookAtableResponse.class);
                if (reponse.getmResult().equalsIgnoreCase("true")) {
                    showThankYouDialogPayment(this);
                } else {
                    Toast.makeText(this, "" + reponse.getmResponseMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.toString();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static so any activity can show it. The dialog cannot be cancelled, so the only way out is
     * its button.
     */
    public static void showThankYouDialogPayment(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_popup_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView btnCreate = dialog.findViewById(R.id.btn_creates);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, DininHistoryActivity.class);
                intent.putExtra("type", "bookatable");
                // The clear-task flags start the history screen in a fresh task, so back cannot
                // return to the booking screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // Finishes the caller as well, because its task has already been cleared.
                activity.finish();
            }
        });
        dialog.show();
    }

}
