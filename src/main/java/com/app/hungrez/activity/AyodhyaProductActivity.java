/*
 * Shows one product page with a quantity picker, an add-to-cart button, a paged media gallery, a
 * share button and social links. onCreate wires the views, then starts two requests through
 * GetResult: the product (tag "1") and the first gallery page (tag "2"). Both replies come back to
 * callback, which tells them apart by the tag. The product reply fills dataItem, count and
 * getLimit, which the plus, minus and cart buttons read. The gallery reply appends to galleries,
 * whose size becomes the offset for the next page, and tapping a gallery cell opens a dialog
 * showing its image or video.
 */
package com.app.hungrez.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.R;
import com.app.hungrez.adepter.AyodhyaimageAdapter;
import com.app.hungrez.model.AyodhyaImageVideosModel;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.Restorent;
import com.app.hungrez.retrofit.APIClient;
import com.app.hungrez.retrofit.GetResult;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.CustPrograssbar;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class AyodhyaProductActivity extends AppCompatActivity implements GetResult.MyListener, AyodhyaimageAdapter.RecyclerTouchListener {
    ImageView img_back_cart, img_rest;
    TextView txtTitle, txtrupee, txtQuantity, txtcount, txtdescription;
    ImageButton img_mins, img_plus;
    LinearLayout lvl_bottom;
    SessionManager sessionManager;
    AyodhyaimageAdapter customAdapter;


    public Restorent restorent;
    private static boolean isClickInProgress;

    CustPrograssbar custPrograssbar;
    MyHelper helper;

    MenuitemDataItem dataItem;
    String rid;
    TextView txt_item, txt_viewcart,txt_showmore;
    /**
     * Kept in a one-slot array so the click lambdas can change it; it is 0 until the product reply
     * sets it to 1.
     */
    final int[] count = {0};
    RecyclerView gridview;
    /**
     * Upper bound for the count, parsed from the item's max_qty; it stays 0 while no product is
     * loaded, so plus does nothing until then.
     */
    int getLimit = 0;
    /**
     * Grows by each gallery page and is the same list the adapter shows; its size is sent as the
     * next page's offset.
     */
    List<AyodhyaImageVideosModel.GalleryData.Gallery> galleries = new ArrayList<>();
    /**
     * False until show-more is tapped; callback reads it to decide between building the adapter
     * and only refreshing it.
     */
    boolean showmore=false;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayodhya_product);

        img_back_cart = findViewById(R.id.img_back_cart);
        img_rest = findViewById(R.id.img_rest);
        txtTitle = findViewById(R.id.txtTitle);
        txtrupee = findViewById(R.id.txtrupee);
        txtQuantity = findViewById(R.id.txtQuantity);
        txtcount = findViewById(R.id.txtcount);
        txtdescription = findViewById(R.id.txtdescription);
        img_mins = findViewById(R.id.img_mins);
        img_plus = findViewById(R.id.img_plus);
        lvl_bottom = findViewById(R.id.lvl_bottom);
        txt_item = findViewById(R.id.txt_item);
        txt_viewcart = findViewById(R.id.txt_viewcart);
        gridview=findViewById(R.id.gridview);
        // Gallery cells are laid out three per row.
        gridview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        txt_showmore = findViewById(R.id.txt_showmore);

        helper = new MyHelper(AyodhyaProductActivity.this);
        sessionManager = new SessionManager(this);
        custPrograssbar = new CustPrograssbar();

        img_back_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new SessionManager(AyodhyaProductActivity.this);

        // The count moves between 1 and the item's max_qty; before the product has come both are 0.
        img_plus.setOnClickListener(v -> {
            if (count[0] < getLimit) showCount(count[0] + 1);
        });
        img_mins.setOnClickListener(v -> {
            if (count[0] > 1) showCount(count[0] - 1);
        });

        /* cart click*/
        txt_viewcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dataItem stays null until reply "1" succeeds; until then the cart is left as it
                // is. deleteCard runs before insertData, so the insert comes after whatever
                // deleteCard does.
                if (dataItem == null) return;
                helper.deleteCard();
                helper.insertData(dataItem);
                Constants.opencart = true;
                startActivity(new Intent(AyodhyaProductActivity.this, MahaPrasadCartActivity.class));

            }
        });

        // Each social button hands its URL to whatever app handles ACTION_VIEW for it.
        findViewById(R.id.fb).setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/shopappofficial"));
            startActivity(browserIntent);

        });

        findViewById(R.id.insta).setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/shopappofficial"));
            startActivity(browserIntent);

        });

        findViewById(R.id.yt).setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/@shopappofficial"));
            startActivity(browserIntent);
        });

        txt_showmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request so the reply is appended to the existing adapter instead
                // of replacing it.
                showmore=true;
                e_ayodhya_gallery_list();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The long link from generateContentLink is shortened by Firebase asynchronously,
                // and the share sheet opens only once the short link has come back.
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(generateContentLink().toString())).
                        buildShortDynamicLink().addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                if (task.isSuccessful()) {

                                    Uri shortLink;

                                    shortLink = task.getResult().getShortLink();

                                    Uri flowchatLink = task.getResult().getPreviewLink();

                                    Log.e("short link firebase", shortLink.toString());

                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    getEmojiByUnicode(0x1F449);
                                    getString(R.string.share_text);
                                    // The message uses whatever title is on screen, which is empty
                                    // if the product reply has not arrived yet.
                                    String shareMessage = "Order from " + txtTitle.getText().toString() + " on ShopApp" + " \n" + shortLink.toString();
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                    startActivity(Intent.createChooser(shareIntent, "Share Link"));

                                } else {
                                    Log.e("short link firebase:-", task.toString());
                                    // On failure no share sheet opens; the user only sees the
                                    // toast with the task's text.
                                    Toast.makeText(AyodhyaProductActivity.this, "Try again" + task, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

            }

        });


        lvl_bottom.setVisibility(View.VISIBLE);

        // Both requests start at once and may answer in either order; callback handles each reply
        // by its tag.
        e_ayodhya_gallery_list();
        getRestorentProduct("830");
    }

    /**
     * Turns a code point into its UTF-16 chars; code points above U+FFFF, such as 0x1F449, become
     * a surrogate pair of two chars.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }


    @Override
    public void onBannerItem(AyodhyaImageVideosModel.GalleryData.Gallery item, int position) {

        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View newLayout = li.inflate(R.layout.activity_image_videos, null);

        ImageView imgClose = newLayout.findViewById(R.id.imgClose);
        ImageView popupImg = newLayout.findViewById(R.id.popupImg);
        WebView webview = newLayout.findViewById(R.id.mWebView);

        ImageView imageView = newLayout.findViewById(R.id.popupImg);
        // imageView and popupImg are the same view, so this download and the Glide load below both
        // target it.
        new DownloadImageFromInternet(imageView).execute("https://master.shopapp.example//"+item.getImg_url());

        // is_img "0" takes the video path: the WebView loads video_url with JavaScript on and the
        // image is hidden. Any other value shows the image through Glide with a placeholder and
        // hides the WebView.
        if (galleries.get(position).getIs_img().equals("0")) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(item.getVideo_url());
            popupImg.setVisibility(View.GONE);
        } else {
            Glide.with(this).load("https://master.shopapp.example/" + item.getImg_url())
                    .placeholder(R.drawable.ic_time_p_profile)
                    .into(popupImg);
            webview.setVisibility(View.GONE);
            popupImg.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AyodhyaProductActivity.this);
        mBuilder.setView(newLayout);
        // Not cancelable, so back presses and outside taps do nothing; imgClose is the only way to
        // close it.
        mBuilder.setCancelable(false);
        AlertDialog customDialog = mBuilder.create();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();

                // For the video case, the WebView's loading is also stopped when the dialog
                // closes.
                if (galleries.get(position).getIs_img().equals("0")) {
                    if (webview != null) {
                        webview.stopLoading();
                    }
                }

                customDialog.dismiss();

            }

        });

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        customDialog.show();

    }

    /**
     * Builds the long dynamic-link URI locally, without a network call. It combines a deep link
     * carrying restAId with Android, iOS and social preview parameters. The share button passes
     * the result to Firebase to be shortened.
     */
    public Uri generateContentLink() {
        Uri link = Uri.parse("https://shopapp.example/?" + "restAId=" + "830");

        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix("https://links.shopapp.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.example.shopapp")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.shopapp.ios")
                                .setAppStoreId("YOUR_APP_STORE_ID").build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("ShopApp")
                        .setDescription("")
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/ayodhya.jpeg?alt=media&token=YOUR_TOKEN"))
                        .build())
                .buildDynamicLink().getUri();

    }

    /**
     * Fetches one bitmap off the main thread and puts it into the given ImageView when done.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageFromInternet(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Reads only urls[0]. A bad URL or a network or IO failure is logged and yields null, and
         * decodeStream also returns null for data it cannot decode. try-with-resources closes the
         * stream in both cases.
         */
        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            Bitmap bimage = null;
            try (InputStream in = new URL(imageURL).openStream()) {
                bimage = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                Log.e("Error Message", "" + e.getMessage());
                e.printStackTrace();
            }
            return bimage;
        }

        /**
         * Runs on the main thread; a null result is passed to setImageBitmap as is.
         */
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }
    }

    /**
     * Posts the JSON {"rid": rid, "fid": "0"} and tags the call "1"; the progress dialog opened
     * here is closed in callback.
     */
    private void getRestorentProduct(String rid) {
        custPrograssbar.prograssCreate(AyodhyaProductActivity.this);
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("rid", rid);
            paramObject.put("fid", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", paramObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                (paramObject).toString());
        retrofit2.Call<JsonObject> loginCall = APIClient.getInterface().getRestorentProduct(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(loginCall, "1");
    }

    /**
     * Requests the next gallery page. The offset is the number of items already held, so the first
     * call sends 0, and after a first page of 3 the next call sends 3. The call is tagged "2".
     */
    private void e_ayodhya_gallery_list() {
        custPrograssbar.prograssCreate(AyodhyaProductActivity.this);
        JSONObject paramObject = new JSONObject();
        try {

            paramObject.put("offset",galleries.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("HomeJson", paramObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                (paramObject).toString());
        retrofit2.Call<JsonObject> loginCall = APIClient.getInterface(). e_ayodhya_gallery_list(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(loginCall, "2");
    }

    /** Shows the new count on the product and the bottom bar; dataItem carries it into the cart. */
    private void showCount(int n) {
        // Only reached from plus and minus. Their guards fail until the product reply has set
        // getLimit and count, and that reply sets dataItem first, so dataItem is set by then.
        count[0] = n;
        dataItem.setQty(n);
        txtcount.setText(n + "");
        txt_item.setText(n + " Item");
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        custPrograssbar.closePrograssBar();

        try {
            if (callNo.equalsIgnoreCase("1")) {
                Gson gson = new Gson();
                restorent = gson.fromJson(result.toString(), Restorent.class);
                if (restorent.getResult().equalsIgnoreCase("true")) {

                    // Only the first menu item of the first product entry is used; if either list
                    // is empty, the exception ends in the catch below.
                    Glide.with(AyodhyaProductActivity.this).load("https://master.shopapp.example//" + restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getItemImg()).into(img_rest);
                    txtTitle.setText(restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getTitle());
                    txtdescription.setText(restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getCdesc());
                    dataItem = restorent.getResultData().getProductData().get(0).getMenuitemData().get(0);
                    // max_qty arrives as a string; for example "5" lets the count move from 1 to
                    // 5.
                    getLimit = Integer.parseInt(restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getMax_qty());
                    txtQuantity.setText("Quantity : " + restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getMax_qty());
                    txtrupee.setText(sessionManager.getStringData(SessionManager.currency) + " " + restorent.getResultData().getProductData().get(0).getMenuitemData().get(0).getPrice());
                    // The count restarts at 1 on each product reply and is copied into dataItem so
                    // the cart receives that quantity.
                    count[0] = 1;
                    dataItem.setQty(count[0]);
                    dataItem.setRid(Constants.bannerRestId);
                    txtcount.setText(count[0]+"");
                    txt_item.setText(count[0] + " Item");
                    // The other screens are refreshed only when getInstance returns a live
                    // instance.
                    if (RestaurantsActivity.getInstance() != null) {
                        RestaurantsActivity.getInstance().update();
                        RestaurantsActivity.getInstance().adepterUpdate();
                    }
                    if (SearchProductActivity.getInstance() != null) {
                        SearchProductActivity.getInstance().adepterUpdate();
                    }
                    lvl_bottom.setVisibility(View.VISIBLE);
                }

            } else if (callNo.equalsIgnoreCase("2")) {

                Gson gson = new Gson();
                AyodhyaImageVideosModel ayodhyaImageVideosModel = gson.fromJson(result.toString(), AyodhyaImageVideosModel.class);

                if (ayodhyaImageVideosModel.getResult().equalsIgnoreCase("true")) {


                    // A page with fewer than 3 items is treated as the last and hides show-more,
                    // and an empty page or a false result hides it too. For example, with pages of
                    // 3 and then 2, the list holds 3 after the first and show-more stays visible.
                    // After the second it holds 5 and show-more is hidden.
                    if(ayodhyaImageVideosModel.getGalleryData().getGalleries().size()>0){
                        if(ayodhyaImageVideosModel.getGalleryData().getGalleries().size()<3){
                            txt_showmore.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < ayodhyaImageVideosModel.getGalleryData().getGalleries().size(); i++) {
                            galleries.add(ayodhyaImageVideosModel.getGalleryData().getGalleries().get(i));
                        }

                        // The adapter holds galleries itself, so after show-more it is enough to
                        // append and notify; the first page creates the adapter and attaches it.
                        if(showmore) {
                            customAdapter.notifyDataSetChanged();
                        }
                        else {
                            customAdapter = new AyodhyaimageAdapter(getApplicationContext(), galleries,this);
                            gridview.setAdapter(customAdapter);
                        }

                    }else {
                        txt_showmore.setVisibility(View.GONE);
                    }
                }else{
                    txt_showmore.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            Log.e("Error-->", e.toString());
        }
    }
}
