/*
 * Tracks which add-ons are checked in its own boolean array rather than in the items. The array is
 * sized from the list at construction. onBindViewHolder copies a row's flag onto each reused check
 * box, and each toggle writes back into the array before telling the listener. getSelected reads
 * the same array, so it reflects every toggle made in the list.
 */
package com.app.hungrez.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hungrez.R;
import com.app.hungrez.model.MenuitemDataItem;
import com.app.hungrez.utiles.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-ons a menu item offers, each with a check box and its price. Checking or unchecking one
 * tells the RecyclerTouchListener ("add" or "remove" and its position); getSelected gives the
 * checked ones in list order.
 */
public class CustmazationAdp extends RecyclerView.Adapter<CustmazationAdp.MyViewHolder> {

    private List<MenuitemDataItem.AddonDataItem> list;
    private RecyclerTouchListener listener;
    /**
     * checked[i] belongs to list.get(i). All flags start false, so nothing is preselected, and the
     * array's length is fixed when the adapter is built.
     */
    private boolean[] checked;
    SessionManager sessionManager;

    public CustmazationAdp(Context mContext, List<MenuitemDataItem.AddonDataItem> list, RecyclerTouchListener listener) {
        this.list = list;
        this.listener = listener;
        checked = new boolean[list.size()];
        sessionManager = new SessionManager(mContext);
    }

    /**
     * Walks the list in order and keeps the items whose flag is set. For example, flags true,
     * false, true give items 0 and 2. The result is empty when nothing is checked.
     */
    public List<MenuitemDataItem.AddonDataItem> getSelected() {
        List<MenuitemDataItem.AddonDataItem> selected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (checked[i]) {
                selected.add(list.get(i));
            }
        }
        return selected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custmazation, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MenuitemDataItem.AddonDataItem item = list.get(position);
        holder.chkAddon.setText(item.getTitle());
        holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + item.getPrice());
        // The old listener must come off before setChecked. Otherwise, restoring this row's state
        // on a recycled box would fire the previous row's listener, flip that row's flag and
        // report a false add or remove.
        holder.chkAddon.setOnCheckedChangeListener(null);
        holder.chkAddon.setChecked(checked[position]);
        // The lambda captures this bind's position, which indexes both the flag array and the
        // listener call.
        holder.chkAddon.setOnCheckedChangeListener((button, isChecked) -> {
            checked[position] = isChecked;
            listener.onCustmazationItem(isChecked ? "add" : "remove", position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chk_addon)
        CheckBox chkAddon;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerTouchListener {
        void onCustmazationItem(String action, int pos);
    }
}
