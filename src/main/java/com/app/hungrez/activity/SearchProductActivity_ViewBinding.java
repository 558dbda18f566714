/*
 * Binds the product search screen's search box, result list and not-found view into the activity's
 * fields. The back image is wired to the activity's onClick. Each id must exist in the layout with
 * the class it is cast to, or binding throws. unbind() clears the same fields and may run only
 * once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a repeated unbind() fail.
   */
  private SearchProductActivity target;
  private View imgBackView;

  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Uses the window's decor view, so the search covers the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;
    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener ignores further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductActivity target = this.target;
    // A second unbind() throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.myRecyclerView = null;
    target.lvlNotfound = null;
    // Detaching the listener releases its reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
