/*
 * Draws menu items and keeps the cart stored through MyHelper in step with taps on them. Every
 * bind recounts an item's quantity from all cart rows, so the ADD button and the counter come from
 * stored data and never from adapter state. add() checks the open and serviceable flags and the
 * one-restaurant rule, then either saves at once or opens the add-on sheet, whose button calls
 * save() with the joined add-on strings. save() and remove() both end in changed(). The sheet
 * fields are shared with onCustmazationItem, which CustmazationAdp calls on each change.
 */
package com.app.hungrez.adepter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.activity.RestaurantsActivity;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.model.RestuarantDataItem;
import com.app.hungrez.utiles.MyHelper;
import com.app.hungrez.utiles.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * The items of one menu category, each with ADD, or - count + once it is in the cart (MyHelper).
 * An item with add-ons first opens a sheet to choose them (CustmazationAdp); each choice of add-ons
 * is its own cart row. The cart holds one restaurant (the session's restid): adding from another
 * asks to empty it first. A closed or unserviceable restaurant takes nothing. After each change the
 * restaurant screen's cart bar is redrawn and the RecyclerTouchListener hears "add" or "remove".
 */
public class ProductAdp extends RecyclerView.Adapter<ProductAdp.MyViewHolder> implements CustmazationAdp.RecyclerTouchListener {

    private Context mContext;
    private List<MenuitemDataItem> list;
    private RecyclerTouchListener listener;
    /**
     * 1 lets items be added; a 0 here or in isServiceable makes add() refuse with a toast.
     */
    private int restIsopen;
    private int isServiceable;
    MyHelper myHelper;
    SessionManager sessionManager;
    /**
     * The open sheet's adapter, item and total view. showAddons sets all three and
     * onCustmazationItem reads them, so only the last sheet opened is tracked.
     */
    private CustmazationAdp custmazationAdp;
    private MenuitemDataItem sheetItem;
    private TextView sheetTotal;

    public ProductAdp(Context mContext, List<MenuitemDataItem> list, RecyclerTouchListener listener, int restIsopen, int isServiceable) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
        this.restIsopen = restIsopen;
        this.isServiceable = isServiceable;
        myHelper = new MyHelper(mContext);
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MenuitemDataItem item = list.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.txtDesc.setText(item.getCdesc());
        // The session's currency string is put in front as it is, e.g. "$" and 120 give "$120".
        holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + item.getPrice());
        holder.imgVeg.setImageResource("1".equals(item.getIsVeg()) ? R.drawable.ic_veg : R.drawable.ic_nonveg);
        holder.txtCustom.setVisibility(hasAddons(item) ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load("https://backend.example//" + item.getItemImg())
                .thumbnail(Glide.with(mContext).load(R.drawable.animationbg)).into(holder.imgItem);
        // Adds up every cart row of this item, since each choice of add-ons is its own row: rows
        // with quantities 2 and 1 show a count of 3.
        int qty = 0;
        for (MenuitemDataItem row : myHelper.getCData()) {
            if (row.getId().equals(item.getId())) {
                qty += row.getQty();
            }
        }
        holder.txtAdd.setVisibility(qty == 0 ? View.VISIBLE : View.GONE);
        holder.lvlQty.setVisibility(qty == 0 ? View.GONE : View.VISIBLE);
        holder.txtCount.setText("" + qty);
        holder.txtAdd.setOnClickListener(v -> add(item, position));
        // Plus also goes through add(), so for an item with add-ons it reopens the sheet instead
        // of raising an existing row.
        holder.txtPlus.setOnClickListener(v -> add(item, position));
        holder.txtMins.setOnClickListener(v -> remove(item, position));
    }

    private boolean hasAddons(MenuitemDataItem item) {
        return item.getAddonData() != null && !item.getAddonData().isEmpty();
    }

    private void add(MenuitemDataItem item, int position) {
        if (restIsopen == 0 || isServiceable == 0) {
            Toast.makeText(mContext, "Restaurant is not taking orders now", Toast.LENGTH_SHORT).show();
            return;
        }
        String rid = sessionManager.getStringData(SessionManager.restid);
        List<MenuitemDataItem> cart = myHelper.getCData();
        // The first cart row stands for the whole cart; if its rid differs from the session's
        // restaurant, the user is asked before anything is added.
        if (!cart.isEmpty() && !rid.equals(cart.get(0).getRid())) {
            new AlertDialog.Builder(mContext).setTitle("Replace cart items?")
                    .setMessage("Your cart has items from " + cart.get(0).getRtitel() + ". Empty it and add this item?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        myHelper.deleteCard();
                        // After the cart is emptied, add() runs again from the start; the cart is
                        // now empty, so the restaurant check passes and the item goes in.
                        add(item, position);
                    })
                    .setNegativeButton("No", null).show();
            return;
        }
        // The menu item is stamped with the session's restaurant, and with that restaurant's title
        // and landmark when the static restaurant on RestaurantsActivity is the same one, so cart
        // rows record where they came from.
        item.setRid(rid);
        RestuarantDataItem rest = RestaurantsActivity.restuarantDataItem1;
        if (rest != null && rid.equals(rest.getRestId())) {
            item.setRtitel(rest.getRestTitle());
            item.setRlocation(rest.getRestLandmark());
        }
        if (hasAddons(item)) {
            showAddons(item);
        } else {
            save(item, null, null, null, null, position);
        }
    }

    // Adds one of the item with these add-ons (comma-joined; null for none) to its cart row.
    private void save(MenuitemDataItem item, String ids, String titles, String prices, String mrps, int position) {
        // Matches on item id and on the add-on id string. String.valueOf turns null into "null" on
        // both sides, so a plain add matches only rows saved without add-ons. With no match qty
        // stays 0 and the row starts at 1.
        int qty = 0;
        for (MenuitemDataItem row : myHelper.getCData()) {
            if (row.getId().equals(item.getId()) && String.valueOf(row.getAddonId()).equals(String.valueOf(ids))) {
                qty = row.getQty();
            }
        }
        // These setters change the list's own MenuitemDataItem, so that object keeps the last
        // add-on choice and quantity written.
        item.setAddonId(ids);
        item.setAddonTitle(titles);
        item.setAddonPrice(prices);
        item.setAddonMrp(mrps);
        item.setQty(qty + 1);
        myHelper.insertData(item);
        changed("add", position);
    }

    // Takes one off the item's most recently added cart row; a row at 0 leaves the cart.
    private void remove(MenuitemDataItem item, int position) {
        MenuitemDataItem last = null;
        for (MenuitemDataItem row : myHelper.getCData()) {
            if (row.getId().equals(item.getId())) {
                last = row;
            }
        }
        // With no cart row for this item, nothing is written and no one is told.
        if (last != null) {
            // Add-ons play no part in the match: with a plain row and a row with add-ons,
            // whichever getCData lists later loses one.
            last.setQty(last.getQty() - 1);
            myHelper.insertData(last);
            changed("remove", position);
        }
    }

    private void changed(String action, int position) {
        // A full redraw, because counts come from the cart and a save from the sheet may land on
        // any position.
        notifyDataSetChanged();
        // getInstance() is null when the restaurant screen isn't alive; then only this list and
        // the listener are updated.
        if (RestaurantsActivity.getInstance() != null) {
            RestaurantsActivity.getInstance().update();
        }
        if (listener != null) {
            listener.onProductItem(action, position);
        }
    }

    private void showAddons(MenuitemDataItem item) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cust_addon_sheet, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText(item.getTitle());
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // All three sheet fields must be set before onCustmazationItem runs below, because it
        // reads all of them to print the starting total.
        sheetItem = item;
        sheetTotal = view.findViewById(R.id.txt_total);
        custmazationAdp = new CustmazationAdp(mContext, item.getAddonData(), this);
        recyclerView.setAdapter(custmazationAdp);
        onCustmazationItem("", 0);
        view.findViewById(R.id.btn_add).setOnClickListener(v -> {
            List<MenuitemDataItem.AddonDataItem> chosen = custmazationAdp.getSelected();
            // Confirming with nothing ticked saves the plain item, the same row an add without
            // add-ons would use. list.indexOf finds the item's position again, since the bind
            // position isn't available here.
            if (chosen.isEmpty()) {
                save(item, null, null, null, null, list.indexOf(item));
            } else {
                StringBuilder ids = new StringBuilder(), titles = new StringBuilder(), prices = new StringBuilder(), mrps = new StringBuilder();
                for (MenuitemDataItem.AddonDataItem addon : chosen) {
                    // All four strings get the same separator at the same step, so their nth
                    // entries belong to one add-on: ids 4 and 7 give "4,7".
                    String sep = ids.length() == 0 ? "" : ",";
                    ids.append(sep).append(addon.getId());
                    titles.append(sep).append(addon.getTitle());
                    prices.append(sep).append(addon.getPrice());
                    mrps.append(sep).append(addon.getMrp());
                }
                save(item, ids.toString(), titles.toString(), prices.toString(), mrps.toString(), list.indexOf(item));
            }
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    // An add-on checked or unchecked in the sheet: the sheet's total follows.
    @Override
    public void onCustmazationItem(String action, int pos) {
        // Starts from the item price and adds each ticked add-on's price string, e.g. 120 with
        // "20" and "15.5" gives 155.5. A price string that isn't a number throws
        // NumberFormatException.
        double total = sheetItem.getPrice();
        for (MenuitemDataItem.AddonDataItem addon : custmazationAdp.getSelected()) {
            total += Double.parseDouble(addon.getPrice());
        }
        sheetTotal.setText("Item total " + sessionManager.getStringData(SessionManager.currency) + total);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.img_veg)
        ImageView imgVeg;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_custom)
        TextView txtCustom;
        @BindView(R.id.txt_add)
        TextView txtAdd;
        @BindView(R.id.lvl_qty)
        LinearLayout lvlQty;
        @BindView(R.id.txt_mins)
        TextView txtMins;
        @BindView(R.id.txt_count)
        TextView txtCount;
        @BindView(R.id.txt_plus)
        TextView txtPlus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onProductItem(String action, int pos);
    }
}
