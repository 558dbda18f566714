/*
 * Shows restaurants as RecyclerView rows and reports row taps and favourite taps to a
 * RecyclerTouchListener supplied by the caller. Each bind fills one row from a RestuarantDataItem:
 * the text fields, an image that Glide fetches from the server base address, the favourite icon,
 * and either an offer block with the price on the right or a plain price line. SessionManager
 * supplies the user read on every bind and the currency prefix for prices. DownloadImage is a
 * separate background loader that fetches a bitmap from a URL and sets it on an ImageView.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class  RestaurantsAdp extends RecyclerView.Adapter<RestaurantsAdp.MyViewHolder> {

    private Context mContext;
    private List<RestuarantDataItem> restaurantList;
    /**
     * Receives every row tap and favourite tap; the caller decides what each tap does.
     */
    private RecyclerTouchListener listener;
    SessionManager sessionManager;
    /**
     * Overwritten on each bind and read by the favourite click handlers when a tap happens, so
     * every row sees the most recently read session user.
     */
    User user;
    /**
     * restaurantList is held by reference, not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    public RestaurantsAdp(Context mContext, List<RestuarantDataItem> restaurantList, final RecyclerTouchListener listener) {
        this.mContext = mContext;
        this.restaurantList = restaurantList;
        this.listener = listener;
        sessionManager=new SessionManager(mContext);
    }

    @Override
    public RestaurantsAdp.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_restorent, parent, false);

        return new RestaurantsAdp.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position indexes restaurantList directly, so a position outside the list throws from
        // List.get.
        final RestuarantDataItem item = restaurantList.get(position);
        holder.txtTitle.setText(item.getRestTitle());
        holder.txtStar.setText(item.getRestRating());
        // A veg flag of 1 prefixes the short description with "Pure Veg | ". Any other value shows
        // the description alone and strips the compound drawables from that text view.
        if(item.getRestIsVeg()==1){
            holder.txtSdesc.setText("Pure Veg | "+item.getRestSdesc());
        }else {
            holder.txtSdesc.setText(item.getRestSdesc());
            holder.txtSdesc.setCompoundDrawables(null,null,null,null);
        }
        holder.txtLocation.setText(item.getRestFullAddress());
        holder.txtKm.setText(item.getRestDistance());
        // Delivery time gets a " mins" suffix, so a value of 30 shows as "30 mins".
        holder.txtTime.setText(item.getRestDeliverytime()+" mins");


        // Clears any rotation left on the view so the image draws upright.
        holder.imageView.setRotation(0);

        // The stored image path is appended to the fixed server base address. The animationbg
        // drawable shows as a thumbnail until the full image arrives.
        Glide.with(mContext).load("https://backend.example//"+item.getRestImg()).fitCenter()
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg))
                .into(holder.imageView);

        holder.lvlItmeclik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time, not read again at click time.
                listener.onRestaurantsItem(item.getRestId(),position);

            }
        });

      // A flag of 0 shows the hollow icon; any other value shows the filled one.
      if(item.getISFAVOURITE() == 0){
        holder.faviourite.setImageResource(R.drawable.nonfav_icon);
      }else {
        holder.faviourite.setImageResource(R.drawable.fav_icon);
      }
      user=sessionManager.getUserDetails("");

        holder.faviourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // A user id of "0" opens LoginActivity and reports nothing to the listener.
              if(user.getId().equalsIgnoreCase("0")){
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
              }else {
                // Otherwise the icon is redrawn from the item's stored favourite flag, which this
                // handler does not change, and then the listener receives the restaurant id.
                if(user.getId().equalsIgnoreCase("0")){
                  holder.faviourite.setImageResource(R.drawable.nonfav_icon);
                }else if(item.getISFAVOURITE() == 0){
                  holder.faviourite.setImageResource(R.drawable.nonfav_icon);
                }else {
                  holder.faviourite.setImageResource(R.drawable.fav_icon);
                }
                listener.onRestaurantsFavItem(item.getRestId());
              }
            }
        });
        // A non-empty coupon title shows the offer views and moves the price to txt_price_right.
        // Both branches set every visibility, so a reused row never keeps the other layout.
        if(item.getCouTitle()!= null && !item.getCouTitle().isEmpty()){
            holder.lvlOfferdata.setVisibility(View.VISIBLE);
            holder.txtOffertitle.setVisibility(View.VISIBLE);
            holder.txtOffers.setVisibility(View.VISIBLE);
            holder.txt_freee_del.setVisibility(View.VISIBLE);
            // The "" prefix turns a null subtitle or title into the text "null" instead of
            // throwing.
            holder.txtOffers.setText(""+item.getCouSubtitle());
            holder.txtOffertitle.setText(""+item.getCouTitle());

            holder.txt_price_right.setVisibility(View.VISIBLE);

            // The currency string and the cost are joined with no space. For example, a currency
            // of "Rs" and a cost of 300 give "Rs300 For Two".
            holder.txt_price_right.setText( sessionManager.getStringData(SessionManager.currency)+item.getRestCostfortwo()+" For Two");
            holder.txtPrice.setVisibility(View.GONE);
        }else {
            holder.txtOffers.setVisibility(View.GONE);
            holder.txt_freee_del.setVisibility(View.GONE);
            holder.lvlOfferdata.setVisibility(View.GONE);
            holder.txtOffertitle.setVisibility(View.GONE);
            holder.txt_price_right.setVisibility(View.GONE);
            holder.txtPrice.setVisibility(View.VISIBLE);
            holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + item.getRestCostfortwo()+" For Two");
        }

    }
    /**
     * Holds the views of one item_restorent row. ButterKnife.bind fills the annotated fields in
     * the constructor, so they are set only after construction finishes.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.faviourite)
        ImageView faviourite;
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_sdesc)
        TextView txtSdesc;
        @BindView(R.id.txt_location)
        TextView txtLocation;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_offers)
        TextView txtOffers;
        @BindView(R.id.txt_freee_del)
        TextView txt_freee_del;
        @BindView(R.id.txt_star)
        TextView txtStar;
        @BindView(R.id.txt_price_right)
        TextView txt_price_right;
        @BindView(R.id.lvl_offerdata)
        LinearLayout lvlOfferdata;
        @BindView(R.id.txt_offertitle)
        TextView txtOffertitle;
        @BindView(R.id.lvl_itmeclik)
        LinearLayout lvlItmeclik;
        @BindView(R.id.txt_km)
        TextView txtKm;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return restaurantList.size();
    }
    @Override
    public long getItemId(int position) {
        // Parses the restaurant id as an int, so a non-numeric id throws NumberFormatException.
        return Integer.parseInt(restaurantList.get(position).getRestId());
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for that same
        // position.
        return position;
    }



    /**
     * Fetches one image URL off the main thread and sets the resulting bitmap on the ImageView
     * given to the constructor.
     */
    private class DownloadImage extends AsyncTask<String,Void,Bitmap> {
        ImageView imageView;

        public DownloadImage(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String url = strings[0];
            Bitmap bitmap = null;

            // Any failure to open or decode leaves bitmap null. onPostExecute then sets that null
            // on the image view, which clears it.
            try{
                InputStream inputStream = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            }catch (Exception exception){
                exception.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    }

    // Click helpers

    public interface RecyclerTouchListener {
        /**
         * Called with the restaurant id and the adapter position of the tapped row.
         */
        public void onRestaurantsItem(String id, int pos);
        /**
         * Called with the restaurant id after a favourite tap by a user whose id is not "0".
         */
        public void onRestaurantsFavItem(String id);
    }

}
