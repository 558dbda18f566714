/*
 * Shows search suggestions, each either a restaurant or a non-restaurant entry, told apart by an
 * empty restaurant id. A tap first records the entry in a recent-search list and then opens a
 * screen. The recent list lives in the SharedPreferences file "MyPrefs" under the key "myList" as
 * Gson JSON. Each tap reads that list, updates it and writes it back, so the stored JSON is the
 * only state kept between taps. The screen opened depends on the restaurant id.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hungrez.R;
import com.app.hungrez.activity.AyodhyaProductActivity;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.activity.SearchRestorentActivity;
import com.app.hungrez.model.SuggestModel.RestuarantDataItem;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SuggestedAdapter extends RecyclerView.Adapter<SuggestedAdapter.ViewHolder> {
    /**
     * Held by reference; taps mark its items as recent searches in place.
     */
    private List<RestuarantDataItem> restuarantDataItems;
    Context ctx;
    OnClick onClick;
    private SharedPreferences sharedPreferences;
    private ArrayList<RestuarantDataItem> myList;
    public SuggestedAdapter(Context ctx, List<RestuarantDataItem> restuarantDataItems) {
        this.ctx = ctx;
        this.restuarantDataItems = restuarantDataItems;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggest,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       holder.title.setText(restuarantDataItems.get(position).getRestTitle());
       // An empty restaurant id marks a non-restaurant entry, which shows its type and item image.
       // Any other entry shows its address and restaurant image.
       if(restuarantDataItems.get(position).getRestId().equalsIgnoreCase("")){
           holder.desc.setText(restuarantDataItems.get(position).getType());
           Glide.with(ctx).load("https://backend.example//" + restuarantDataItems.get(position).getItemImg())
                   .thumbnail(Glide.with(ctx).load(R.drawable.animationbg))
                   .into(holder.circle);
       }else {
           holder.desc.setText(restuarantDataItems.get(position).getAddress());
           Glide.with(ctx).load("https://backend.example//" + restuarantDataItems.get(position).getRestImage())
                   .thumbnail(Glide.with(ctx).load(R.drawable.animationbg))
                   .into(holder.circle);
       }
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             // Retrieve the list from SharedPreferences
             sharedPreferences = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
             // A missing key returns the empty default, which leaves myList as a new empty list.
             String json = sharedPreferences.getString("myList", "");
             // Convert the JSON string back to an ArrayList
             myList = new ArrayList<>();
             if (json != null && !json.equals("")) {
               Gson gson = new Gson();
               myList = gson.fromJson(
                   json,
                   new TypeToken<ArrayList<RestuarantDataItem>>() {}.getType()
               );
             }

             // When exactly five entries are stored, the oldest (index 0) is removed before
             // adding. For example, [A,B,C,D,E] plus a new F becomes [B,C,D,E,F], while tapping C
             // gives [B,C,D,E] because C is already present. Below five, the entry is simply
             // appended if it is absent.
             if (myList.size() == 5) {
               restuarantDataItems.get(position).setIsRecentSearch(false);
               myList.remove(0);
               if (restuarantDataItems.get(position).getRestId().equalsIgnoreCase("")) {
                 restuarantDataItems.get(position).setIsRecentSearch(true);
                 // contains uses the model's equals, so whether a tapped entry counts as already
                 // stored depends on how RestuarantDataItem compares entries.
                 if(!myList.contains(restuarantDataItems.get(position))){
                   myList.add(restuarantDataItems.get(position));
                 }
               } else {
                 restuarantDataItems.get(position).setIsRecentSearch(true);
                 if(!myList.contains(restuarantDataItems.get(position))){
                   myList.add(restuarantDataItems.get(position));
                 }
               }
             } else {
               restuarantDataItems.get(position).setIsRecentSearch(true);
               if(!myList.contains(restuarantDataItems.get(position))){
                 myList.add(restuarantDataItems.get(position));
               }

             }
             Gson gson = new Gson();
             // The whole list is rewritten under the same key. apply saves in the background, but
             // later reads through the same preferences file in this process already see the new
             // value.
             String json1 = gson.toJson(myList);

             // Save the JSON string in SharedPreferences
             sharedPreferences = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = sharedPreferences.edit();
             editor.putString("myList", json1);
             editor.apply();

             // An empty id opens SearchRestorentActivity with the title passed as "rid". An id of
             // "830" opens AyodhyaProductActivity with no extras. Any other id opens
             // RestaurantsActivity with the id passed as "rid".
             if(restuarantDataItems.get(position).getRestId().equalsIgnoreCase(""))
             {
               ctx.startActivity(new Intent(ctx, SearchRestorentActivity.class).
                   putExtra("rid", restuarantDataItems.get(position).getRestTitle()));
             }else if(restuarantDataItems.get(position).getRestId().equalsIgnoreCase("830")){
               ctx.startActivity(new Intent(ctx, AyodhyaProductActivity.class));
             }else {
               ctx.startActivity(new Intent(ctx, RestaurantsActivity.class).
                   putExtra("rid", restuarantDataItems.get(position).getRestId()));
             }
           }
       });
    }

    @Override
    public int getItemCount() {
        return restuarantDataItems.size();
    }
    /**
     * Finds its three views by id once per holder, without a binding library.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,desc;
        CircleImageView circle;
        public ViewHolder(View itemView) {
            super(itemView);
            circle =itemView.findViewById(R.id.circle);
            title =itemView.findViewById(R.id.titles);
            desc =itemView.findViewById(R.id.desc);
        }
    }
      public interface OnClick{
        void clickOnLayout(int position);
      }
}
