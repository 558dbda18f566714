/*
 * Connects ReviewActivity's fields to views in its layout and sends clicks back to it, using
 * ButterKnife's helper calls. The constructor looks up each view by resource id under a source
 * view, casts it to the field's type and writes it straight into the activity's fields, so those
 * fields must be reachable from this class in the same package. Twenty-five star images, the back
 * image and the submit view each get a debouncing listener that calls the activity's single
 * onClick method. The binder keeps its own references to those 27 clickable views so that unbind
 * can later null every bound field and detach each listener, and it can do this only once.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

/**
 * Implements Unbinder so the activity can release its view references and listeners through one
 * unbind call.
 */
public class ReviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. It is non-null from construction until unbind runs,
   * and null afterwards marks the bindings as cleared.
   */
  private ReviewActivity target;

  /**
   * The binder keeps each clickable view here, apart from the activity's field, so unbind can
   * still detach the listener after it has nulled the activity's fields.
   */
  private View imgStar1View;

  private View imgStar2View;

  private View imgStar3View;

  private View imgStar4View;

  private View imgStar5View;

  private View imgStar6View;

  private View imgStar7View;

  private View imgStar8View;

  private View imgStar9View;

  private View imgStar10View;

  private View imgStar11View;

  private View imgStar12View;

  private View imgStar13View;

  private View imgStar14View;

  private View imgStar15View;

  private View imgStar16View;

  private View imgStar17View;

  private View imgStar18View;

  private View imgStar19View;

  private View imgStar20View;

  private View imgStar21View;

  private View imgStar22View;

  private View imgStar23View;

  private View imgStar24View;

  private View imgStar25View;

  /**
   * The same view as target.img_back, kept so its listener can be removed in unbind.
   */
  private View imgBackView;

  /**
   * Submit has no field on the activity, so this is the only reference the binder holds for
   * detaching its listener.
   */
  private View submitView;

  /**
   * Searches the whole window by starting from the decor view. The content view must already be
   * set, or each required lookup below fails.
   */
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain fields first, then each clickable view with its listener. If any
   * required id is missing or has the wrong type, the constructor throws an IllegalStateException
   * whose message includes the quoted description, and the bindings made before it stay in place.
   */
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    // Six spinners, three in each set: spnDay/spnMonth/spnYear and spnADay/spnAMonth/spnAYear.
    // Each is found and cast in one call, and they get no listeners here.
    target.spnDay = Utils.findRequiredViewAsType(source, R.id.spn_day, "field 'spnDay'", AppCompatSpinner.class);
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spn_month, "field 'spnMonth'", AppCompatSpinner.class);
    target.spnYear = Utils.findRequiredViewAsType(source, R.id.spn_year, "field 'spnYear'", AppCompatSpinner.class);
    target.spnADay = Utils.findRequiredViewAsType(source, R.id.spn_a_day, "field 'spnADay'", AppCompatSpinner.class);
    target.spnAMonth = Utils.findRequiredViewAsType(source, R.id.spn_a_month, "field 'spnAMonth'", AppCompatSpinner.class);
    target.spnAYear = Utils.findRequiredViewAsType(source, R.id.spn_a_year, "field 'spnAYear'", AppCompatSpinner.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etCompliments = Utils.findRequiredViewAsType(source, R.id.et_compliments, "field 'etCompliments'", EditText.class);
    // The radio group is bound as a whole here. Its three buttons are bound one by one further
    // down.
    target.radiogp = Utils.findRequiredViewAsType(source, R.id.radiogp, "field 'radiogp'", RadioGroup.class);
    // One local is reused for every clickable view. Each block assigns it inside the lookup
    // expression, so the untyped view is kept for the listener and the view field while the cast
    // result goes to the activity.
    View view;
    // Lookup and cast are two separate steps here, unlike the plain fields, so the raw View can be
    // captured in between. The message mentions both the field and the method because a missing
    // star breaks both bindings.
    target.imgStar1 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_1, "field 'imgStar1' and method 'onClick'"), R.id.image_view_star_1, "field 'imgStar1'", ImageView.class);
    imgStar1View = view;
    // Each listener only forwards the clicked view. All 27 listeners call the same onClick, so the
    // activity must tell the views apart by id. The debouncing base class ignores a second click
    // that arrives before the main thread re-enables clicks, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as star 1, repeated for stars 2 through 25, with only the id, field name and
    // stored view changing.
    target.imgStar2 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_2, "field 'imgStar2' and method 'onClick'"), R.id.image_view_star_2, "field 'imgStar2'", ImageView.class);
    imgStar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar3 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_3, "field 'imgStar3' and method 'onClick'"), R.id.image_view_star_3, "field 'imgStar3'", ImageView.class);
    imgStar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar4 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_4, "field 'imgStar4' and method 'onClick'"), R.id.image_view_star_4, "field 'imgStar4'", ImageView.class);
    imgStar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar5 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_5, "field 'imgStar5' and method 'onClick'"), R.id.image_view_star_5, "field 'imgStar5'", ImageView.class);
    imgStar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar6 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_6, "field 'imgStar6' and method 'onClick'"), R.id.image_view_star_6, "field 'imgStar6'", ImageView.class);
    imgStar6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar7 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_7, "field 'imgStar7' and method 'onClick'"), R.id.image_view_star_7, "field 'imgStar7'", ImageView.class);
    imgStar7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar8 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_8, "field 'imgStar8' and method 'onClick'"), R.id.image_view_star_8, "field 'imgStar8'", ImageView.class);
    imgStar8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar9 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_9, "field 'imgStar9' and method 'onClick'"), R.id.image_view_star_9, "field 'imgStar9'", ImageView.class);
    imgStar9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar10 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_10, "field 'imgStar10' and method 'onClick'"), R.id.image_view_star_10, "field 'imgStar10'", ImageView.class);
    imgStar10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar11 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_11, "field 'imgStar11' and method 'onClick'"), R.id.image_view_star_11, "field 'imgStar11'", ImageView.class);
    imgStar11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar12 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_12, "field 'imgStar12' and method 'onClick'"), R.id.image_view_star_12, "field 'imgStar12'", ImageView.class);
    imgStar12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar13 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_13, "field 'imgStar13' and method 'onClick'"), R.id.image_view_star_13, "field 'imgStar13'", ImageView.class);
    imgStar13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar14 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_14, "field 'imgStar14' and method 'onClick'"), R.id.image_view_star_14, "field 'imgStar14'", ImageView.class);
    imgStar14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar15 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_15, "field 'imgStar15' and method 'onClick'"), R.id.image_view_star_15, "field 'imgStar15'", ImageView.class);
    imgStar15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar16 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_16, "field 'imgStar16' and method 'onClick'"), R.id.image_view_star_16, "field 'imgStar16'", ImageView.class);
    imgStar16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar17 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_17, "field 'imgStar17' and method 'onClick'"), R.id.image_view_star_17, "field 'imgStar17'", ImageView.class);
    imgStar17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar18 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_18, "field 'imgStar18' and method 'onClick'"), R.id.image_view_star_18, "field 'imgStar18'", ImageView.class);
    imgStar18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar19 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_19, "field 'imgStar19' and method 'onClick'"), R.id.image_view_star_19, "field 'imgStar19'", ImageView.class);
    imgStar19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar20 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_20, "field 'imgStar20' and method 'onClick'"), R.id.image_view_star_20, "field 'imgStar20'", ImageView.class);
    imgStar20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar21 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_21, "field 'imgStar21' and method 'onClick'"), R.id.image_view_star_21, "field 'imgStar21'", ImageView.class);
    imgStar21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar22 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_22, "field 'imgStar22' and method 'onClick'"), R.id.image_view_star_22, "field 'imgStar22'", ImageView.class);
    imgStar22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar23 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_23, "field 'imgStar23' and method 'onClick'"), R.id.image_view_star_23, "field 'imgStar23'", ImageView.class);
    imgStar23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar24 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_24, "field 'imgStar24' and method 'onClick'"), R.id.image_view_star_24, "field 'imgStar24'", ImageView.class);
    imgStar24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar25 = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view_star_25, "field 'imgStar25' and method 'onClick'"), R.id.image_view_star_25, "field 'imgStar25'", ImageView.class);
    imgStar25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three radio buttons are bound as typed fields with no listeners, so their checked state
    // must be read from the activity.
    target.rbFB = Utils.findRequiredViewAsType(source, R.id.rb_fb, "field 'rbFB'", RadioButton.class);
    target.rbZomato = Utils.findRequiredViewAsType(source, R.id.rb_zomato, "field 'rbZomato'", RadioButton.class);
    target.rbFriend = Utils.findRequiredViewAsType(source, R.id.rb_friend, "field 'rbFriend'", RadioButton.class);
    // The back image takes the same path as the stars: it is bound as a field, stored for unbind
    // and sent to onClick.
    target.img_back = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'"), R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is bound only for its click, so there is no cast and no field on the activity. The
    // lookup still fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bindings in two phases. First it nulls every activity field, then it removes every
   * listener and drops the binder's own view references. After this the activity's view fields are
   * null, so any code that reads them must run earlier.
   */
  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind call, or one after a failed clear, throws instead of acting on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above even if
    // something below throws.
    this.target = null;

    // Only the fields this binder set are nulled. Submit is absent from this list because it was
    // never written to the activity.
    target.spnDay = null;
    target.spnMonth = null;
    target.spnYear = null;
    target.spnADay = null;
    target.spnAMonth = null;
    target.spnAYear = null;
    target.etComment = null;
    target.etCompliments = null;
    target.radiogp = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.imgStar6 = null;
    target.imgStar7 = null;
    target.imgStar8 = null;
    target.imgStar9 = null;
    target.imgStar10 = null;
    target.imgStar11 = null;
    target.imgStar12 = null;
    target.imgStar13 = null;
    target.imgStar14 = null;
    target.imgStar15 = null;
    target.imgStar16 = null;
    target.imgStar17 = null;
    target.imgStar18 = null;
    target.imgStar19 = null;
    target.imgStar20 = null;
    target.imgStar21 = null;
    target.imgStar22 = null;
    target.imgStar23 = null;
    target.imgStar24 = null;
    target.imgStar25 = null;
    target.rbFB = null;
    target.rbZomato = null;
    target.rbFriend = null;
    target.img_back = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. A view that outlives the screen then cannot keep the activity alive
    // or call onClick after unbind.
    imgStar1View.setOnClickListener(null);
    imgStar1View = null;
    imgStar2View.setOnClickListener(null);
    imgStar2View = null;
    imgStar3View.setOnClickListener(null);
    imgStar3View = null;
    imgStar4View.setOnClickListener(null);
    imgStar4View = null;
    imgStar5View.setOnClickListener(null);
    imgStar5View = null;
    imgStar6View.setOnClickListener(null);
    imgStar6View = null;
    imgStar7View.setOnClickListener(null);
    imgStar7View = null;
    imgStar8View.setOnClickListener(null);
    imgStar8View = null;
    imgStar9View.setOnClickListener(null);
    imgStar9View = null;
    imgStar10View.setOnClickListener(null);
    imgStar10View = null;
    imgStar11View.setOnClickListener(null);
    imgStar11View = null;
    imgStar12View.setOnClickListener(null);
    imgStar12View = null;
    imgStar13View.setOnClickListener(null);
    imgStar13View = null;
    imgStar14View.setOnClickListener(null);
    imgStar14View = null;
    imgStar15View.setOnClickListener(null);
    imgStar15View = null;
    imgStar16View.setOnClickListener(null);
    imgStar16View = null;
    imgStar17View.setOnClickListener(null);
    imgStar17View = null;
    imgStar18View.setOnClickListener(null);
    imgStar18View = null;
    imgStar19View.setOnClickListener(null);
    imgStar19View = null;
    imgStar20View.setOnClickListener(null);
    imgStar20View = null;
    imgStar21View.setOnClickListener(null);
    imgStar21View = null;
    imgStar22View.setOnClickListener(null);
    imgStar22View = null;
    imgStar23View.setOnClickListener(null);
    imgStar23View = null;
    imgStar24View.setOnClickListener(null);
    imgStar24View = null;
    imgStar25View.setOnClickListener(null);
    imgStar25View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    // Submit is detached last, using the binder's own reference, since the activity never held
    // one.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
