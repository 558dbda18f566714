/*
 * Collects a diner's review on one screen and posts it as JSON. onCreate binds the layout views,
 * fills six date spinners whose listeners keep the chosen day, month and year as strings, and
 * groups twenty-five star images into five rows of five. Each star click stores a 1 to 5 rating
 * for its row and repaints that row. The submit click checks ratings, text, both dates and the
 * source choice in a fixed order, then sendFeedBack builds the request and shows a progress bar.
 * The reply arrives in callback, which closes the bar and shows a thank-you dialog on success,
 * while back navigation goes to PaymentReviewActivity.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.ResponseMessge;
import com.app.hungrez.model.User;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.SessionManager;
import com.app.hungrez.utiles.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ReviewActivity extends AppCompatActivity implements View.OnClickListener, GetResult.MyListener {
    @BindView(R.id.et_compliments)
    EditText etCompliments;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.radiogp)
    RadioGroup radiogp;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.image_view_star_1)
    ImageView imgStar1;
    @BindView(R.id.image_view_star_2)
    ImageView imgStar2;
    @BindView(R.id.image_view_star_3)
    ImageView imgStar3;
    @BindView(R.id.image_view_star_4)
    ImageView imgStar4;
    @BindView(R.id.image_view_star_5)
    ImageView imgStar5;
    @BindView(R.id.image_view_star_6)
    ImageView imgStar6;
    @BindView(R.id.image_view_star_7)
    ImageView imgStar7;
    @BindView(R.id.image_view_star_8)
    ImageView imgStar8;
    @BindView(R.id.image_view_star_9)
    ImageView imgStar9;
    @BindView(R.id.image_view_star_10)
    ImageView imgStar10;
    @BindView(R.id.image_view_star_11)
    ImageView imgStar11;
    @BindView(R.id.image_view_star_12)
    ImageView imgStar12;
    @BindView(R.id.image_view_star_13)
    ImageView imgStar13;
    @BindView(R.id.image_view_star_14)
    ImageView imgStar14;
    @BindView(R.id.image_view_star_15)
    ImageView imgStar15;
    @BindView(R.id.image_view_star_16)
    ImageView imgStar16;
    @BindView(R.id.image_view_star_17)
    ImageView imgStar17;
    @BindView(R.id.image_view_star_18)
    ImageView imgStar18;
    @BindView(R.id.image_view_star_19)
    ImageView imgStar19;
    @BindView(R.id.image_view_star_20)
    ImageView imgStar20;
    @BindView(R.id.image_view_star_21)
    ImageView imgStar21;
    @BindView(R.id.image_view_star_22)
    ImageView imgStar22;
    @BindView(R.id.image_view_star_23)
    ImageView imgStar23;
    @BindView(R.id.image_view_star_24)
    ImageView imgStar24;
    @BindView(R.id.image_view_star_25)
    ImageView imgStar25;

    @BindView(R.id.spn_day)
    AppCompatSpinner spnDay;
    @BindView(R.id.spn_month)
    AppCompatSpinner spnMonth;
    @BindView(R.id.spn_year)
    AppCompatSpinner spnYear;
    @BindView(R.id.spn_a_day)
    AppCompatSpinner spnADay;
    @BindView(R.id.spn_a_month)
    AppCompatSpinner spnAMonth;
    @BindView(R.id.spn_a_year)
    AppCompatSpinner spnAYear;
    @BindView(R.id.rb_fb)
    RadioButton rbFB;
    @BindView(R.id.rb_zomato)
    RadioButton rbZomato;
    @BindView(R.id.rb_friend)
    RadioButton rbFriend;

    /**
     * Each array holds the five star images of one rating row, filled in onCreate. Index i is star
     * i+1 of that row, so setStarBar can fill a prefix of the row.
     */
    private final ImageView[] imageViewStarsService = new ImageView[5];
    private final ImageView[] imageViewStarsFood = new ImageView[5];
    private final ImageView[] imageViewStarsDrinks = new ImageView[5];
    private final ImageView[] imageViewStarsAmbience = new ImageView[5];
    private final ImageView[] imageViewStarsCleanliness = new ImageView[5];
    /**
     * One rating per row. 0 means not yet rated and blocks submit; a star click sets 1 to 5.
     */
    private int star_number_service = 0;
    private int star_number_food = 0;
    private int star_number_drinks = 0;
    private int star_number_ambience = 0;
    private int star_number_clean = 0;
    /**
     * Spinner selections kept as text, with "" meaning the placeholder or nothing is chosen. The
     * a_ fields hold the anniversary date and the others the birth date.
     */
    String day = "";
    String a_day = "";
    String month = "";
    String a_month = "";
    String year = "";
    String a_year = "";
    /**
     * Numeric code of the checked source radio button, set only when submit is clicked; "" until a
     * button has been checked.
     */
    String source = "";
    /**
     * Read once in onCreate and sent as rest_id in the review request.
     */
    String rId="";
    SessionManager sessionManager;
    User user;
    CustPrograssbar custPrograssbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        // bind must follow setContentView so the annotated fields find their views in the inflated
        // layout; any use of those fields before this line would see null.
        ButterKnife.bind(this);
        custPrograssbar = new CustPrograssbar();
        // Copied once here, so a later change to Utility.paytm_rid does not reach this screen.
        rId=Utility.paytm_rid;
        sessionManager = new SessionManager(this);
        // The id of this user is sent as user_id when the review is submitted.
        user = sessionManager.getUserDetails("");
        // Index 0 is the placeholder "Day" and index i holds String.valueOf(i), so position and
        // day number coincide: 32 entries, and position 7 is "7". The same list is built again for
        // the anniversary spinner.
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i <= 31; i++) {

            if (i == 0) {
                days.add("Day");
            } else {
                days.add(String.valueOf(i));
            }
        }
        ArrayList<String> daysa = new ArrayList<>();
        for (int i = 0; i <= 31; i++) {

            if (i == 0) {
                daysa.add("Day");
            } else {
                daysa.add(String.valueOf(i));
            }
        }
        // Same layout for months: 13 entries, the placeholder at 0, then "1" to "12".
        ArrayList<String> months = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {

            if (i == 0) {
                months.add("Month");
            } else {
                months.add(String.valueOf(i));
            }
        }
        ArrayList<String> monthsa = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {

            if (i == 0) {
                monthsa.add("Month");
            } else {
                monthsa.add(String.valueOf(i));
            }
        }
        // The placeholder, then every year from 1900 up to the device's current year in ascending
        // order. With current year Y there are Y - 1900 + 2 entries, and position 1 is "1900".
        ArrayList<String> years = new ArrayList<String>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add("Year");
        for (int i = 1900; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        ArrayList<String> yearsa = new ArrayList<String>();
        int thisYeara = Calendar.getInstance().get(Calendar.YEAR);
        yearsa.add("Year");
        for (int i = 1900; i <= thisYeara; i++) {
            yearsa.add(Integer.toString(i));
        }

        ArrayAdapter<String> adter_day = new ArrayAdapter<String>(this, R.layout.layout_text, days);
        spnDay.setAdapter(adter_day);
        // Choosing the placeholder clears day back to "", so a user who picks a day and then
        // returns to "Day" fails the birth date check again. The comparison ignores case, and
        // onNothingSelected also clears the field.
        spnDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Day")) {
                    day = text;
                } else {
                    day = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                day = "";
            }
        });
        // Same pattern as the day spinner; the listeners that follow differ only in the
        // placeholder they test and the field they write.
        ArrayAdapter<String> adter_month = new ArrayAdapter<String>(this, R.layout.layout_text, months);
        spnMonth.setAdapter(adter_month);
        spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Month")) {
                    month = text;
                } else {
                    month = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                month = "";
            }
        });
        ArrayAdapter<String> adter_year = new ArrayAdapter<String>(this, R.layout.layout_text, years);
        spnYear.setAdapter(adter_year);
        spnYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Year")) {
                    year = text;
                } else {
                    year = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                year = "";
            }
        });
        // The anniversary spinners use their own copies of the lists but the same placeholder
        // rules, writing a_day, a_month and a_year.
        ArrayAdapter<String> adter_aday = new ArrayAdapter<String>(this, R.layout.layout_text, daysa);
        spnADay.setAdapter(adter_aday);
        spnADay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Day")) {
                    a_day = text;
                } else {
                    a_day = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                a_day = "";
            }
        });
        ArrayAdapter<String> adter_amonth = new ArrayAdapter<String>(this, R.layout.layout_text, monthsa);
        spnAMonth.setAdapter(adter_amonth);
        spnAMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Month")) {
                    a_month = text;
                } else {
                    a_month = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                a_month = "";
            }
        });
        ArrayAdapter<String> adter_ayear = new ArrayAdapter<String>(this, R.layout.layout_text, yearsa);
        spnAYear.setAdapter(adter_ayear);
        spnAYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                if (!text.equalsIgnoreCase("Year")) {
                    a_year = text;
                } else {
                    a_year = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                a_year = "";
            }
        });
        // The order here defines each row: imgStar1 to 5 are service, 6 to 10 food, 11 to 15
        // drinks, 16 to 20 ambience, 21 to 25 cleanliness. The onClick cases use the same
        // grouping, so moving an image to another array without changing its case would paint one
        // row and rate another.
        imageViewStarsService[0] = imgStar1;
        imageViewStarsService[1] = imgStar2;
        imageViewStarsService[2] = imgStar3;
        imageViewStarsService[3] = imgStar4;
        imageViewStarsService[4] = imgStar5;

        imageViewStarsFood[0] = imgStar6;
        imageViewStarsFood[1] = imgStar7;
        imageViewStarsFood[2] = imgStar8;
        imageViewStarsFood[3] = imgStar9;
        imageViewStarsFood[4] = imgStar10;

        imageViewStarsDrinks[0] = imgStar11;
        imageViewStarsDrinks[1] = imgStar12;
        imageViewStarsDrinks[2] = imgStar13;
        imageViewStarsDrinks[3] = imgStar14;
        imageViewStarsDrinks[4] = imgStar15;

        imageViewStarsAmbience[0] = imgStar16;
        imageViewStarsAmbience[1] = imgStar17;
        imageViewStarsAmbience[2] = imgStar18;
        imageViewStarsAmbience[3] = imgStar19;
        imageViewStarsAmbience[4] = imgStar20;

        imageViewStarsCleanliness[0] = imgStar21;
        imageViewStarsCleanliness[1] = imgStar22;
        imageViewStarsCleanliness[2] = imgStar23;
        imageViewStarsCleanliness[3] = imgStar24;
        imageViewStarsCleanliness[4] = imgStar25;

    }

    /**
     * Fills the first star_number images with ic_mask__1_ and the rest with ic_mask, so the row
     * shows a filled prefix. Example: star_number 3 on a five-image row sets indexes 0, 1 and 2 to
     * ic_mask__1_ and indexes 3 and 4 to ic_mask. A value of 0 sets every image to ic_mask.
     */
    private void setStarBar(ImageView[] image_view_star, int star_number) {
        for (int i = 0; i < image_view_star.length; i++) {
            if (i < star_number) {
                image_view_star[i].setImageResource(R.drawable.ic_mask__1_);
            } else {
                image_view_star[i].setImageResource(R.drawable.ic_mask);
            }
        }
    }

    /**
     * ButterKnife attaches this method to every listed id after bind. The switch must cover each
     * of them, because the default case throws IllegalStateException for any other view that
     * reaches it.
     */
    @OnClick({R.id.img_back,R.id.image_view_star_1, R.id.image_view_star_2, R.id.image_view_star_3,
            R.id.image_view_star_4, R.id.image_view_star_5,
            R.id.image_view_star_6, R.id.image_view_star_7, R.id.image_view_star_8,
            R.id.image_view_star_9, R.id.image_view_star_10,
            R.id.image_view_star_11, R.id.image_view_star_12, R.id.image_view_star_13,
            R.id.image_view_star_14, R.id.image_view_star_15,
            R.id.image_view_star_16, R.id.image_view_star_17, R.id.image_view_star_18,
            R.id.image_view_star_19, R.id.image_view_star_20, R.id.submit,
            R.id.image_view_star_21, R.id.image_view_star_22, R.id.image_view_star_23,
            R.id.image_view_star_24, R.id.image_view_star_25})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Goes through the overridden onBackPressed, so the back icon and the system back
                // key both open PaymentReviewActivity.
                onBackPressed();
                break;
            // Each star case stores the rating for its row and repaints the whole row, so clicking
            // a lower star after a higher one lowers the rating: image_view_star_8 sets food to 3
            // even if food was 5.
            case R.id.image_view_star_1:
                star_number_service = 1;
                setStarBar(imageViewStarsService, 1);
                break;
            case R.id.image_view_star_2:
                star_number_service = 2;
                setStarBar(imageViewStarsService, 2);
                break;
            case R.id.image_view_star_3:
                star_number_service = 3;
                setStarBar(imageViewStarsService, 3);
                break;
            case R.id.image_view_star_4:
                star_number_service = 4;
                setStarBar(imageViewStarsService, 4);
                break;
            case R.id.image_view_star_5:
                star_number_service = 5;
                setStarBar(imageViewStarsService, 5);
                break;
            case R.id.image_view_star_6:
                star_number_food = 1;
                setStarBar(imageViewStarsFood, 1);
                break;
            case R.id.image_view_star_7:
                star_number_food = 2;
                setStarBar(imageViewStarsFood, 2);
                break;
            case R.id.image_view_star_8:
                star_number_food = 3;
                setStarBar(imageViewStarsFood, 3);
                break;
            case R.id.image_view_star_9:
                star_number_food = 4;
                setStarBar(imageViewStarsFood, 4);
                break;
            case R.id.image_view_star_10:
                star_number_food = 5;
                setStarBar(imageViewStarsFood, 5);
                break;
            case R.id.image_view_star_11:
                star_number_drinks = 1;
                setStarBar(imageViewStarsDrinks, 1);
                break;
            case R.id.image_view_star_12:
                star_number_drinks = 2;
                setStarBar(imageViewStarsDrinks, 2);
                break;
            case R.id.image_view_star_13:
                star_number_drinks = 3;
                setStarBar(imageViewStarsDrinks, 3);
                break;
            case R.id.image_view_star_14:
                star_number_drinks = 4;
                setStarBar(imageViewStarsDrinks, 4);
                break;
            case R.id.image_view_star_15:
                star_number_drinks = 5;
                setStarBar(imageViewStarsDrinks, 5);
                break;
            case R.id.image_view_star_16:
                star_number_ambience = 1;
                setStarBar(imageViewStarsAmbience, 1);
                break;
            case R.id.image_view_star_17:
                star_number_ambience = 2;
                setStarBar(imageViewStarsAmbience, 2);
                break;
            case R.id.image_view_star_18:
                star_number_ambience = 3;
                setStarBar(imageViewStarsAmbience, 3);
                break;
            case R.id.image_view_star_19:
                star_number_ambience = 4;
                setStarBar(imageViewStarsAmbience, 4);
                break;
            case R.id.image_view_star_20:
                star_number_ambience = 5;
                setStarBar(imageViewStarsAmbience, 5);
                break;
            case R.id.image_view_star_21:
                star_number_clean = 1;
                setStarBar(imageViewStarsCleanliness, 1);
                break;
            case R.id.image_view_star_22:
                star_number_clean = 2;
                setStarBar(imageViewStarsCleanliness, 2);
                break;
            case R.id.image_view_star_23:
                star_number_clean = 3;
                setStarBar(imageViewStarsCleanliness, 3);
                break;
            case R.id.image_view_star_24:
                star_number_clean = 4;
                setStarBar(imageViewStarsCleanliness, 4);
                break;
            case R.id.image_view_star_25:
                star_number_clean = 5;
                setStarBar(imageViewStarsCleanliness, 5);
                break;
            case R.id.submit:
                // The first checked button wins, in this order: rbFB gives "1", rbFriend "2" and
                // rbZomato "3". If none is checked, source keeps its earlier value, which is "" on
                // the first submit, and the source check below then stops the send.
                if (rbFB.isChecked()) {
                    source = "1";
                } else if (rbFriend.isChecked()) {
                    source = "2";
                } else if (rbZomato.isChecked()) {
                    source = "3";
                }

                // Dates use the spinner text without zero padding, so year Y, month 3 and day 7
                // give "Y-3-7". The string is built before validation, but the checks below
                // require all three parts, so a birthdate that is actually sent is never "".
                String birthdate = "";
                if (!year.isEmpty() && !month.isEmpty() && !day.isEmpty()) {
                    birthdate = year + "-" + month + "-" + day;
                } else {
                    birthdate = "";
                }
                String annidate = "";
                if (!a_year.isEmpty() && !a_month.isEmpty() && !a_day.isEmpty()) {
                    annidate = a_year + "-" + a_month + "-" + a_day;
                } else {
                    annidate = "";
                }
                // The checks run in this order and only the first failure is reported. Text fields
                // are not trimmed, so a comment made only of spaces passes the empty test.
                if (star_number_service == 0) {
                    Toast.makeText(this, "Please give ratings to Service", Toast.LENGTH_SHORT).show();
                } else if (star_number_food == 0) {
                    Toast.makeText(this, "Please give ratings to Food", Toast.LENGTH_SHORT).show();
                } else if (star_number_drinks == 0) {
                    Toast.makeText(this, "Please give ratings to Drinks", Toast.LENGTH_SHORT).show();
                } else if (star_number_ambience == 0) {
                    Toast.makeText(this, "Please give ratings to Ambience", Toast.LENGTH_SHORT).show();
                } else if (star_number_clean == 0) {
                    Toast.makeText(this, "Please give ratings to Cleanliness", Toast.LENGTH_SHORT).show();
                } else if (etComment.getText().toString().isEmpty()) {
                    etComment.setError("PLease enter comments");
                    Toast.makeText(this, "Please enter Comments", Toast.LENGTH_SHORT).show();
                } else if (etCompliments.getText().toString().isEmpty()) {
                    etCompliments.setError("Please enter Compliments");
                    Toast.makeText(this, "Please enter Compliments", Toast.LENGTH_SHORT).show();
                } else if (etCompliments.getText().toString().isEmpty()) {
                    etCompliments.setError("Please enter Compliments");
                    Toast.makeText(this, "Please enter Compliments", Toast.LENGTH_SHORT).show();
                } else if (year.isEmpty() || month.isEmpty() || day.isEmpty()) {
                    Toast.makeText(this, "Please enter Valid Date of Birth", Toast.LENGTH_SHORT).show();
                } else if (a_year.isEmpty() || a_month.isEmpty() || a_day.isEmpty()) {
                    Toast.makeText(this, "Please enter Valid Anniversay Date", Toast.LENGTH_SHORT).show();
                } else if (source.isEmpty()) {
                    Toast.makeText(this, "Please choose What Bought You Here", Toast.LENGTH_SHORT).show();
                } else {
                    // Ratings go as the strings "1" to "5". Every parameter of sendFeedBack is a
                    // String, so the compiler would not catch two arguments passed in swapped
                    // positions.
                    sendFeedBack(String.valueOf(star_number_service), String.valueOf(star_number_food), String.valueOf(star_number_drinks), String.valueOf(star_number_ambience), String.valueOf(star_number_clean), etComment.getText().toString(), etCompliments.getText().toString(), birthdate, annidate, source);
                }
                break;
            // Reached only if a view id that is not handled above is wired to this method.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * birthDate is sent as birthday_date and anniversaryDate as aniversary_date. The caller passes
     * birthdate then annidate in that order, so swapping the arguments swaps the two fields in the
     * request.
     */
    private void sendFeedBack(String service, String food, String drinks, String ambience, String cleanliness, String comment, String compliments, String birthDate, String anniversaryDate, String source) {
        // The progress bar opened here is closed in callback when the reply comes back.
        custPrograssbar.prograssCreate(this);
        // The keys are the request's field names and are sent exactly as written, so renaming one
        // changes what the server receives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("drinks_rating", drinks);
            jsonObject.put("food_rating", food);
            jsonObject.put("aniversary_date", anniversaryDate);
            jsonObject.put("service_rating", service);
            jsonObject.put("ambience_rating", ambience);
            jsonObject.put("rest_id", rId);
            jsonObject.put("comments", comment);
            jsonObject.put("cleanliness_rating", cleanliness);
            jsonObject.put("complements", compliments);
            jsonObject.put("what_bought_here", source);
            jsonObject.put("birthday_date", birthDate);
            jsonObject.put("user_id", user.getId());
            Log.i("ReviewJson", "" + jsonObject.toString());

            // The whole object goes as the request body with content type application/json, using
            // OkHttp 3's create(MediaType, String) overload.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // The call is not run here. callForLogin receives it with call number "1", and
            // callback later checks that number to tell which request replied.
            Call<JsonObject> callPost = APIClient.getInterface().pushReview(requestBody);
            GetResult getResult = new GetResult();
            getResult.setMyListener(this);
            getResult.callForLogin(callPost, "1");
        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
        }


        // Runs whether or not the request was started, joining the arguments with "--" in
        // parameter order.
        Log.i("REVIEW", "" + service + "--" + food + "--" + drinks + "--" + ambience + "--" + cleanliness + "--" + comment + "--" + compliments + "--" + birthDate + "--" + anniversaryDate + "--" + source);

    }

    @Override
    public void callback(JsonObject result, String callNo) {

        try {
            custPrograssbar.closePrograssBar();
            if (callNo.equalsIgnoreCase("1")) {

                // The reply is turned back into a string and read by Gson into ResponseMessge; a
                // reply Gson cannot read throws and lands in the catch below.
                ResponseMessge responseMessge = new Gson().fromJson(result.toString(), ResponseMessge.class);
                Log.i("ReviewResult", "-->" + responseMessge.getResult());
                // Only a result of "true" gives the thank-you dialog. Any other result leaves the
                // screen as it is; a reply that can't be read says "Something went wrong".
                if (responseMessge.getResult().equalsIgnoreCase("true")) {
                    Utility.showThankYouDialog(this);
                }

            }
        } catch (Exception e) {
            Log.i("REVIEW", e.toString());
            e.toString();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent iPayment = new Intent(this, PaymentReviewActivity.class);
        startActivity(iPayment);
        finish();
    }

}
