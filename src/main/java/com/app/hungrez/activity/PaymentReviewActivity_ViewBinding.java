/*
 * Binds the two LinearLayouts that PaymentReviewActivity marks with BindView and routes clicks on
 * both to its single onClick, which tells them apart by view id. Both lookups are required, so a
 * missing id or a different widget type makes construction fail with an exception. unbind nulls
 * the two fields, removes both listeners and throws if called a second time.
 */
package com.app.hungrez.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class PaymentReviewActivity_ViewBinding implements Unbinder {
  private PaymentReviewActivity target;

  /**
   * The raw views are kept so unbind can detach the listeners after the activity's fields have
   * been nulled.
   */
  private View linPaymentView;

  private View linBookTableView;

  /**
   * Searches the whole window content through the decor view.
   */
  public PaymentReviewActivity_ViewBinding(PaymentReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentReviewActivity_ViewBinding(final PaymentReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_payment, "field 'linPayment' and method 'onClick'");
    target.linPayment = Utils.castView(view, R.id.lin_payment, "field 'linPayment'", LinearLayout.class);
    linPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_book_table, "field 'lin_book_table' and method 'onClick'");
    target.lin_book_table = Utils.castView(view, R.id.lin_book_table, "field 'lin_book_table'", LinearLayout.class);
    linBookTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentReviewActivity target = this.target;
    // A second unbind call stops here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPayment = null;
    target.lin_book_table = null;

    linPaymentView.setOnClickListener(null);
    linPaymentView = null;
    linBookTableView.setOnClickListener(null);
    linBookTableView = null;
  }
}
