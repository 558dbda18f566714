// Stand-in for the CCAvenue India SDK (not served): the grid form of the pay-options screen. It shows the
// options through the app's GridPaymentModeAdapter (four a row) with a "View more" toggle; the adapter
// puts the tapped option's fragment into this fragment's container.
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccavenue.indiasdk.R;

import app.payment.ui.GridPaymentModeAdapter;
import listeners.PayOptionListener;

public class GridPayOptionsFragment extends Fragment implements PayOptionListener {

    public interface OnExpandListener {
        void setExpanded(boolean expanded);
    }

    private TextView viewMore;
    private boolean expanded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_grid_pay_options, container, false);
        viewMore = view.findViewById(R.id.txtViewMore);
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        GridPaymentModeAdapter adapter = new GridPaymentModeAdapter(requireActivity(), getArguments(), this);
        grid.setAdapter(adapter);
        viewMore.setOnClickListener(v -> {
            expanded = !expanded;
            viewMore.setText(expanded ? "View less" : "View more");
            adapter.setExpanded(expanded);
        });
        return view;
    }

    public void setViewMoreVisible(boolean visible) {
        viewMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The grid narrowed to the tapped option's row: the toggle brings the other options back. */
    @Override
    public void onOptionSelected(int position) {
        expanded = false;
        viewMore.setText("View more");
        setViewMoreVisible(true);
    }

    @Override
    public void onOptionClicked(int position, int sourceCode) {
    }
}
