/*
 * Binds the suggestion search screen's views into the activity's fields, including an
 * ExpandableListView for recent searches. Taps on the back image and the search image are sent to
 * the activity's one onClick, which has to branch on the view id. The back image is also stored as
 * a field, so it is looked up once and then cast, instead of being looked up twice. The
 * constructor must run after the content view is set. unbind() nulls every field it set and
 * removes both listeners.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Binds SearchSuggestRestorentActivity's view fields and click handlers to its layout, written by
 * hand as there is no ButterKnife processor. Every id must exist with the class it is cast to, or
 * binding throws. unbind() clears them and runs only once.
 */
public class SearchSuggestRestorentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private SearchSuggestRestorentActivity target;

  /**
   * Held only so unbind() can remove the click listeners.
   */
  private View imgBackView;
  private View imgSearchView;

  public SearchSuggestRestorentActivity_ViewBinding(SearchSuggestRestorentActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSuggestRestorentActivity_ViewBinding(final SearchSuggestRestorentActivity target, View source) {
    this.target = target;

    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.my_recycler_view_recent_search = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_recent_search, "field 'my_recycler_view_recent_search'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing img_back is reported for
    // both uses.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the view found above against ImageView and throws if the layout uses another
    // class.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvlNotfound = Utils.findRequiredViewAsType(source, R.id.lvl_notfound, "field 'lvlNotfound'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The search image has no field, only a click listener, so it is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSuggestRestorentActivity target = this.target;
    // A second unbind() throws because the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_clear = null;
    target.myRecyclerView = null;
    target.my_recycler_view_recent_search = null;
    target.toolbar = null;
    // imgBack is cleared with the other fields, while its listener is removed separately below.
    target.imgBack = null;
    target.lvlNotfound = null;
    target.edSearch = null;

    // Both listeners are detached so neither keeps the activity alive after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
