/*
 * Serves a two-level search list: titles gives the group order, and details maps each title to its
 * rows. Group views show only the title. Child views reuse item_search_suggest and pick their
 * text, image and destination by whether the row has a rest id. Every row gets a new click
 * listener on each call, because views are recycled.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hungrez.R;
import com.app.hungrez.activity.AyodhyaProductActivity;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.activity.SearchRestorentActivity;
import com.app.hungrez.model.SuggestModel.RestuarantDataItem;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * The search screen's groups ("Recent Search", "Popular Dish") and their rows, drawn like the
 * suggestions. A row opens what a suggestion opens: a dish (empty rest id) the restaurants serving
 * it, rest id "830" the festival shop, any other the restaurant.
 */
public class RecentSearchAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> titles;
    /**
     * Keyed by the strings in titles; every title must be present, or the child lookups below meet
     * a null list.
     */
    private HashMap<String, List<RestuarantDataItem>> details;

    public RecentSearchAdapter(Context context, List<String> titles, HashMap<String, List<RestuarantDataItem>> details) {
        this.context = context;
        this.titles = titles;
        this.details = details;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return details.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public RestuarantDataItem getChild(int groupPosition, int childPosition) {
        return details.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds() returns false, so the list doesn't rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled view is reused as it is; only its text is reset.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recent_search_group, parent, false);
        }
        ((TextView) view.findViewById(R.id.txt_group)).setText(titles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_suggest, parent, false);
        }
        RestuarantDataItem item = getChild(groupPosition, childPosition);
        // An empty rest id marks a dish rather than a restaurant, and it decides the subtitle, the
        // image and the click below.
        boolean dish = item.getRestId().isEmpty();
        ((TextView) view.findViewById(R.id.titles)).setText(item.getRestTitle());
        ((TextView) view.findViewById(R.id.desc)).setText(dish ? item.getType() : item.getAddress());
        Glide.with(context).load("https://backend.example//" + (dish ? item.getItemImg() : item.getRestImage()))
                .thumbnail(Glide.with(context).load(R.drawable.animationbg))
                .into((ImageView) view.findViewById(R.id.circle));
        view.setOnClickListener(v -> {
            if (dish) {
                // For a dish the title, not an id, goes out under the "rid" key, so
                // SearchRestorentActivity receives the dish name.
                context.startActivity(new Intent(context, SearchRestorentActivity.class).putExtra("rid", item.getRestTitle()));
            } else if (item.getRestId().equals("830")) {
                context.startActivity(new Intent(context, AyodhyaProductActivity.class));
            } else {
                context.startActivity(new Intent(context, RestaurantsActivity.class).putExtra("rid", item.getRestId()));
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true, so the list treats rows as selectable; the navigation itself is in each
        // row's own click listener.
        return true;
    }
}
