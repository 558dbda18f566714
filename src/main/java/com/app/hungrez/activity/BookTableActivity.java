/*
 * Lets the user pick a guest count, a day and a time slot for a table at the restaurant held in
 * RestaurantsActivity.restuarantDataItem1, edit the contact name and mobile number, and then go on
 * to BookTableSummaryActivity. onCreate sets up three sideways lists and asks the server for
 * today's slots. That reply comes back through callback tagged "1", and picking any later day
 * sends a next-day request tagged "2" whose reply replaces only the time list. Every choice is
 * kept in the shared static Constants.bookTableModel. setUI creates it on the first good reply,
 * and after that the adapters write into it whenever they bind their highlighted row.
 */
package com.app.hungrez.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.hungrez.R;
import com.app.hungrez.model.BooTableTimeSlotModel;
import com.app.hungrez.model.BookTableModel;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.TimeSlotModel;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements GetResult.MyListener so that both slot requests report back to the single callback
 * method, where the call number string tells them apart.
 */
public class BookTableActivity extends AppCompatActivity implements GetResult.MyListener {
    RecyclerView recycler_no_of_guest, recycler_day, recycler_time;
    TextView txt_name, txt_no_timeslots, txt_edit, txt_mobile, btn_creates;
    ImageView img_back_cart;
    TextView txt_title;
    SessionManager sessionManager;
    User user;
    /**
     * Today's parsed reply. It is kept so that DayAdapter can rebuild today's time list without
     * asking the server again when day 0 is picked once more.
     */
    BooTableTimeSlotModel booTableTimeSlotModel;
    /**
     * Holds the last next-day reply. Only its time slots are shown; the guest and day lists stay
     * as built from today's reply.
     */
    TimeSlotModel booTableTimeSlotModeldata;
    DatePickerDialog datePicker;
    RestuarantDataItem restuarantDataItem1;
    CustPrograssbar custPrograssbar;
    /**
     * Highlighted guest row for NoOfGuestAdapter. It lives in the activity rather than the adapter
     * and starts at 1, matching the guest position setUI stores in a new model, so the second
     * guest option is chosen by default.
     */
    int selected_position = 1;
    private String getDate;
    private String gettime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_table);
        recycler_no_of_guest = findViewById(R.id.recycler_no_of_guest);
        recycler_day = findViewById(R.id.recycler_day);
        recycler_time = findViewById(R.id.recycler_time);
        txt_name = findViewById(R.id.txt_name);
        txt_no_timeslots = findViewById(R.id.txt_no_timeslots);
        txt_edit = findViewById(R.id.txt_edit);
        txt_mobile = findViewById(R.id.txt_mobile);
        btn_creates = findViewById(R.id.btn_creates);
        img_back_cart = findViewById(R.id.img_back_cart);
        txt_title = findViewById(R.id.txt_title);
        sessionManager = new SessionManager(this);
        // The logged-in user. Its id is sent with each slot request, and its name and mobile seed
        // a new booking model.
        user = sessionManager.getUserDetails("");
        custPrograssbar = new CustPrograssbar();
        img_back_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This screen has no restaurant of its own and reads it from a static field of
        // RestaurantsActivity. That field must be set before this screen opens, because its title
        // is read on the next line.
        restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;
        txt_title.setText(restuarantDataItem1.getRestTitle());
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView. All three lists scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_no_of_guest.setLayoutManager(linearLayoutManager);
        recycler_no_of_guest.setHasFixedSize(true);
        recycler_no_of_guest.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recycler_day.setLayoutManager(linearLayoutManager1);
        recycler_day.setHasFixedSize(true);
        recycler_day.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recycler_time.setLayoutManager(linearLayoutManager2);
        recycler_time.setHasFixedSize(true);
        recycler_time.setItemAnimator(new DefaultItemAnimator());
        // Starts the first request. The lists stay empty until its reply reaches callback.
        getTimeandDateSlots();
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking model exists only once the first slot request has succeeded.
                if (Constants.bookTableModel != null) showEditDetailsSheet(user);
            }
        });
        btn_creates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty time means no slot is chosen, for example when the chosen day has no
                // slots left. setUI, setTimingUI and DayAdapter store "" in that case, so booking
                // is refused here, as it is while no slot reply has made the model.
                if (Constants.bookTableModel == null || Constants.bookTableModel.getTblTime().equalsIgnoreCase("")){
                    new SweetAlertDialog(BookTableActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setContentText("Please select future time")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }else {
                    // The hotel fields are refreshed from the current restaurant on every booking,
                    // as the model outlives the restaurant it was made for.
                    restuarantDataItem1 = RestaurantsActivity.restuarantDataItem1;
                    Constants.bookTableModel.setHotelLocation(restuarantDataItem1.getRestFullAddress());
                    Constants.bookTableModel.setHotelName(restuarantDataItem1.getRestTitle());
                    Constants.bookTableModel.setRestId(restuarantDataItem1.getRestId());

                    // No extras are passed, so everything the next screen needs from this one has
                    // to be in Constants.bookTableModel, which was just completed above.
                    Intent intent = new Intent(BookTableActivity.this, BookTableSummaryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the progress bar, which callback closes, then posts {"rid": restaurant id, "uid": user
     * id} as JSON to the today-slots endpoint. A failed put is only printed, so the request still
     * goes out with whichever keys were set.
     */
    private void getTimeandDateSlots() {
        custPrograssbar.prograssCreate(BookTableActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", restuarantDataItem1.getRestId());
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().eDineInTimeSlots(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The tag given here comes back as callNo in callback and decides there whether the reply
        // is parsed for setUI or for setTimingUI.
        getResult.callForLogin(call, "1");


    }

    /**
     * Closes the progress bar first, so it goes away for every reply, including one that fails to
     * parse. Tag "1" is parsed as BooTableTimeSlotModel and tag "2" as TimeSlotModel. Any
     * exception inside, such as a null result, a missing field or an index past the end of an
     * array in setUI, ends in a generic toast and leaves the screen as it was.
     */
    @Override
    public void callback(JsonObject result, String callNo) {
        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                booTableTimeSlotModel = gson.fromJson(result.toString(), BooTableTimeSlotModel.class);
                // The result field is compared as text, so only the string "true" in any letter
                // case counts as success.
                if (booTableTimeSlotModel.getResult().equalsIgnoreCase("true")) {
                    setUI(booTableTimeSlotModel);
                } else {
                    // The concatenation makes a String even when the message is null, which then
                    // shows as the text null.
                    Toast.makeText(this, "" + booTableTimeSlotModel.getResponseMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (callNo.equalsIgnoreCase("2")) {
                Gson gson = new Gson();
                booTableTimeSlotModeldata = gson.fromJson(result.toString(), TimeSlotModel.class);
                if (booTableTimeSlotModeldata.getResult().equalsIgnoreCase("true")) {
                    setTimingUI(booTableTimeSlotModeldata);
                } else {
                    Toast.makeText(this, "" + booTableTimeSlotModeldata.getResponseMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.toString();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the time slots returned by the next-day request. The first slot is stored as the
     * booking time to match TomorrowTimeAdapter, whose selection also starts at 0. With no slots,
     * the no-slots notice is shown and the stored time is cleared, as setUI does for today.
     */
    private void setTimingUI(TimeSlotModel timeSlotModel) {
        if (timeSlotModel.getDineInData().getTime_slots() != null && timeSlotModel.getDineInData().getTime_slots().length > 0) {
            Constants.bookTableModel.setTblTimePosition(0);
            Constants.bookTableModel.setTblTime(timeSlotModel.getDineInData().getTime_slots()[0].getTiming());
            txt_no_timeslots.setVisibility(View.GONE);
            recycler_time.setVisibility(View.VISIBLE);
            // A new adapter is made for each reply, so its highlight starts again at 0 and its
            // first bind writes that same first slot back into the model.
            TomorrowTimeAdapter adapter = new TomorrowTimeAdapter(BookTableActivity.this, timeSlotModel.getDineInData().getTime_slots());
            recycler_time.setAdapter(adapter);
        } else {
            recycler_time.setVisibility(View.GONE);
            txt_no_timeslots.setVisibility(View.VISIBLE);
            Constants.bookTableModel.setTblTimePosition(0);
            Constants.bookTableModel.setTblTime("");
        }
    }

    /**
     * Fills the screen from today's reply. A model is built only when none exists; otherwise the
     * name and mobile already in it, which may have been edited earlier, are kept. The defaults
     * are time 0, date 0 and guest 1, so the reply must hold at least one date slot and two guest
     * options, or the index error lands in callback's catch. The three adapters are set
     * afterwards, and their binds write the highlighted guest, day and time back into the model.
     */
    private void setUI(BooTableTimeSlotModel booTableTimeSlotModel) {
        if (Constants.bookTableModel == null) {
            Constants.bookTableModel = new BookTableModel();
            Constants.bookTableModel.setUserName(user.getName());
            Constants.bookTableModel.setUserId(user.getId());
            Constants.bookTableModel.setUserMobileNumber(user.getMobile());
            Constants.bookTableModel.setTblTimePosition(0);
            // Today may have no time slots left; the empty case is handled below
            if (booTableTimeSlotModel.getDineInData().getTime_slots() != null && booTableTimeSlotModel.getDineInData().getTime_slots().length > 0) {
                Constants.bookTableModel.setTblTime(booTableTimeSlotModel.getDineInData().getTime_slots()[0].getTiming());
            }

            Constants.bookTableModel.setTblDatePosition(0);
            // The first date slot is the default day, matching DayAdapter, whose highlight also
            // starts at 0.
            Constants.bookTableModel.setTblDate(booTableTimeSlotModel.getDineInData().getDate_slots()[0].getSlot_date());

            Constants.bookTableModel.setNoOfGuestPosition(1);
            // Index 1 pairs with the activity's selected_position of 1, so the stored guest count
            // and the highlighted guest row agree from the start.
            Constants.bookTableModel.setNoOfGuset(booTableTimeSlotModel.getDineInData().getNumber_of_guest()[1].getGuest());

            txt_title.setText(restuarantDataItem1.getRestTitle());
        }
        // Concatenation shows a null name or number as the text null rather than failing.
        txt_name.setText(""+Constants.bookTableModel.getUserName());
        txt_mobile.setText(""+Constants.bookTableModel.getUserMobileNumber());


        NoOfGuestAdapter noOfGuestAdapter = new NoOfGuestAdapter(BookTableActivity.this, booTableTimeSlotModel.getDineInData().getNumber_of_guest());
        recycler_no_of_guest.setAdapter(noOfGuestAdapter);
        DayAdapter dayAdapter = new DayAdapter(BookTableActivity.this, booTableTimeSlotModel.getDineInData().getDate_slots());
        recycler_day.setAdapter(dayAdapter);
        // The same emptiness check as above decides the list's state. With no slots left today,
        // the list is swapped for the no-slots notice and the stored time is cleared.
        if (booTableTimeSlotModel.getDineInData().getTime_slots() != null && booTableTimeSlotModel.getDineInData().getTime_slots().length > 0) {
            txt_no_timeslots.setVisibility(View.GONE);
            recycler_time.setVisibility(View.VISIBLE);
            TimeAdapter timeAdapter = new TimeAdapter(BookTableActivity.this, booTableTimeSlotModel.getDineInData().getTime_slots());
            recycler_time.setAdapter(timeAdapter);
        }else {
            recycler_time.setVisibility(View.GONE);
            txt_no_timeslots.setVisibility(View.VISIBLE);
            Constants.bookTableModel.setTblTimePosition(0);
            Constants.bookTableModel.setTblTime("");
        }

    }

    /**
     * Sends the same body as the today request, but to the next-day endpoint and with tag "2". The
     * body carries no date or day index, so every day after the first leads to this identical
     * request.
     */
    private void callTomorrowTimeSlotAPI() {
        custPrograssbar.prograssCreate(BookTableActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", restuarantDataItem1.getRestId());
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().eDineInNextDayTimeSlots(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }

    /**
     * Opens a bottom sheet to edit the contact name and mobile number, prefilled from the model,
     * which must already exist (the txt_edit click checks this). Nothing is written until the
     * create button's checks pass, so closing the sheet any other way drops the edits.
     */
    public void showEditDetailsSheet(User user) {

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(BookTableActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.edittablebookingdetails, null);
        TextView create = sheetView.findViewById(R.id.btn_create);
        EditText ed_name = sheetView.findViewById(R.id.ed_name);
        EditText ed_mobilenumber = sheetView.findViewById(R.id.ed_mobilenumber);
        ImageView img_close = sheetView.findViewById(R.id.img_close);
        View dummy_view = sheetView.findViewById(R.id.dummy_view);
        ed_name.setText(Constants.bookTableModel.getUserName());
        ed_mobilenumber.setText(Constants.bookTableModel.getUserMobileNumber());
        // Returning false lets the touch still reach the EditText, so the field gains focus and
        // the keyboard opens as usual while the layout listener starts watching.
        ed_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The layout listener stays for the sheet's life, so it is added on the first touch only.
                v.setOnTouchListener(null);
                sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The keyboard height is taken as the root view height minus the bottom of
                        // the visible frame. With a 2000 px root and a visible bottom of 1200, 800
                        // is above the 300 px line (15%), so the spacer shows. A small gap such as
                        // 50 px from a system bar stays below the line, so the spacer hides.
                        Rect r = new Rect();
                        sheetView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = sheetView.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {
                            dummy_view.setVisibility(View.VISIBLE);
                        } else {
                            dummy_view.setVisibility(View.GONE);
                        }
                    }
                });
                return false;
            }
        });
        // Works the same as for the name field. Each field adds its own listener on its first
        // touch, so after both are touched two listeners run the same check and reach the same
        // result.
        ed_mobilenumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The layout listener stays for the sheet's life, so it is added on the first touch only.
                v.setOnTouchListener(null);
                sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        sheetView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = sheetView.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {
                            dummy_view.setVisibility(View.VISIBLE);
                        } else {
                            dummy_view.setVisibility(View.GONE);
                        }
                    }
                });
                return false;
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // A click shows the spacer at once, without waiting for the layout listener to see the
        // keyboard.
        ed_mobilenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dummy_view.setVisibility(View.VISIBLE);

            }
        });
        // The checks run in order and stop at the first failure: empty name, empty mobile, then
        // fewer than 10 characters. For example "98765" fails the length check, while any 10
        // characters, digits or not, pass. On success the model and both on-screen texts are
        // updated together, and then the sheet closes.
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_name.getText().toString().equalsIgnoreCase("")) {
                    ed_name.setError("Please enter name");
                } else if (ed_mobilenumber.getText().toString().equalsIgnoreCase("")) {
                    ed_mobilenumber.setError("Please enter valid mobile number");
                } else if (ed_mobilenumber.getText().toString().length() < 10) {
                    ed_mobilenumber.setError("Please enter valid mobile number");
                } else {
                    Constants.bookTableModel.setUserName(ed_name.getText().toString());
                    Constants.bookTableModel.setUserMobileNumber(ed_mobilenumber.getText().toString());
                    txt_name.setText(""+Constants.bookTableModel.getUserName());
                    txt_mobile.setText(""+Constants.bookTableModel.getUserMobileNumber());
                    mBottomSheetDialog.dismiss();
                }

            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Shows the guest-count options. A click only moves the activity's selected_position and
     * rebinds all rows. The guest count and its position are written into the model only when the
     * highlighted row is bound.
     */
    public class NoOfGuestAdapter extends RecyclerView.Adapter<NoOfGuestAdapter.MyViewHolder> {
        private final BooTableTimeSlotModel.DineInData.Number_of_guest[] table_series;
        private Context mContext;

        public NoOfGuestAdapter(Context mContext, BooTableTimeSlotModel.DineInData.Number_of_guest[] table_series) {
            this.mContext = mContext;
            this.table_series = table_series;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guset_slot, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.title.setText(table_series[position].getGuest());
            // The listener captures this bind's position. notifyDataSetChanged rebinds every
            // visible row, so every listener is renewed after each pick.
            holder.parent_ll.setOnClickListener(view -> {
                selected_position = position;
                notifyDataSetChanged();
            });
            if (position == selected_position) {
                Constants.bookTableModel.setNoOfGuestPosition(position);
                Constants.bookTableModel.setNoOfGuset(table_series[position].getGuest());
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.bookatabledrawable));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.primary1));

            } else {
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.light_gray_rectangle));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

        }

        @Override
        public int getItemCount() {
            return table_series.length;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public LinearLayout parent_ll;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_title);
                parent_ll = view.findViewById(R.id.parent_ll);
            }
        }

    }


    /**
     * Shows the day options, each with a name and a date. Its own selected_position starts at 0,
     * the int default, matching the date position setUI stores. Picking day 0 reshows today's time
     * slots from the kept reply. Picking any other day asks the server for next-day slots, whose
     * reply replaces the time list through setTimingUI.
     */
    public class DayAdapter extends RecyclerView.Adapter<DayAdapter.MyViewHolder> {
        private final BooTableTimeSlotModel.DineInData.Date_slots[] table_series;
        int selected_position;
        private Context mContext;

        public DayAdapter(Context mContext, BooTableTimeSlotModel.DineInData.Date_slots[] table_series) {
            this.mContext = mContext;
            this.table_series = table_series;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.day_slot, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.title.setText(table_series[position].getSlot_name());
            holder.txt_date.setText(table_series[position].getSlot_date());
            holder.parent_ll.setOnClickListener(view -> {
                selected_position = position;
                notifyDataSetChanged();
            });
            holder.parent_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The day is highlighted at once, before any reply arrives.
                    selected_position = position;
                    notifyDataSetChanged();
                    // Every index above 0 leads to the same next-day request.
                    if (position > 0) {
                        callTomorrowTimeSlotAPI();
                    } else {
                        // Back on today, a new TimeAdapter starts at slot 0, so its first bind
                        // stores today's first slot as the time again.
                        if (booTableTimeSlotModel.getDineInData().getTime_slots() != null && booTableTimeSlotModel.getDineInData().getTime_slots().length > 0) {
                            txt_no_timeslots.setVisibility(View.GONE);
                            recycler_time.setVisibility(View.VISIBLE);
                            TimeAdapter timeAdapter = new TimeAdapter(BookTableActivity.this, booTableTimeSlotModel.getDineInData().getTime_slots());
                            recycler_time.setAdapter(timeAdapter);
                        } else {
                            recycler_time.setVisibility(View.GONE);
                            txt_no_timeslots.setVisibility(View.VISIBLE);
                            Constants.bookTableModel.setTblTimePosition(0);
                            Constants.bookTableModel.setTblTime("");
                        }
                    }
                }
            });
            // The date is stored as soon as the highlighted day binds. For a later day, the time
            // changes only when the next-day reply is shown.
            if (position == selected_position) {
                Constants.bookTableModel.setTblDatePosition(position);
                Constants.bookTableModel.setTblDate(table_series[position].getSlot_date());
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.bookatabledrawable));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.primary1));
                holder.txt_date.setTextColor(mContext.getResources().getColor(R.color.primary1));

            } else {
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.light_gray_rectangle));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.txt_date.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

        }

        @Override
        public int getItemCount() {
            return table_series.length;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title, txt_date;
            public LinearLayout parent_ll;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_title);
                txt_date = view.findViewById(R.id.txt_date);
                parent_ll = view.findViewById(R.id.parent_ll);
            }
        }

    }

    /**
     * Shows today's time slots. Its selected_position starts at 0, and binding the highlighted row
     * writes the timing text and its index into the model. Each new adapter therefore resets the
     * pick to the first slot.
     */
    public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.MyViewHolder> {
        private final BooTableTimeSlotModel.DineInData.Time_slots[] table_series;
        int selected_position;
        private Context mContext;

        public TimeAdapter(Context mContext, BooTableTimeSlotModel.DineInData.Time_slots[] table_series) {
            this.mContext = mContext;
            this.table_series = table_series;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.time_slot, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.title.setText(table_series[position].getTiming());
            // A click moves the highlight and rebinds the rows, and that rebind is what stores the
            // new time in the model.
            holder.parent_ll.setOnClickListener(view -> {
                selected_position = position;
                notifyDataSetChanged();
            });
            if (position == selected_position) {
                Constants.bookTableModel.setTblTimePosition(position);
                Constants.bookTableModel.setTblTime(table_series[position].getTiming());
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.bookatabledrawable));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.primary1));

            } else {
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.light_gray_rectangle));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

        }

        @Override
        public int getItemCount() {
            return table_series.length;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public LinearLayout parent_ll;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_title);
                parent_ll = view.findViewById(R.id.parent_ll);
            }
        }

    }

    /**
     * Behaves the same as TimeAdapter, but over the slot type of the next-day reply,
     * TimeSlotModel.DineInData.Time_slots. The two reply models use different slot classes, so
     * each needs its own adapter.
     */
    public class TomorrowTimeAdapter extends RecyclerView.Adapter<TomorrowTimeAdapter.MyViewHolder> {
        private final TimeSlotModel.DineInData.Time_slots[] table_series;
        int selected_position;
        private Context mContext;

        public TomorrowTimeAdapter(BookTableActivity mContext, TimeSlotModel.DineInData.Time_slots[] time_slots) {
            this.mContext = mContext;
            this.table_series = time_slots;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.time_slot, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.title.setText(table_series[position].getTiming());
            holder.parent_ll.setOnClickListener(view -> {
                selected_position = position;
                notifyDataSetChanged();
            });
            // As in TimeAdapter, the model's time and time position change only when the
            // highlighted row is bound.
            if (position == selected_position) {
                Constants.bookTableModel.setTblTimePosition(position);
                Constants.bookTableModel.setTblTime(table_series[position].getTiming());
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.bookatabledrawable));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.primary1));

            } else {
                holder.parent_ll.setBackground(mContext.getResources().getDrawable(R.drawable.light_gray_rectangle));
                holder.title.setTextColor(mContext.getResources().getColor(R.color.gray));
            }

        }

        @Override
        public int getItemCount() {
            return table_series.length;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public LinearLayout parent_ll;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_title);
                parent_ll = view.findViewById(R.id.parent_ll);
            }
        }

    }
}
