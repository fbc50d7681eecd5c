/*
 * A vertical LinearLayout that creates three TextViews in code and adds them in the order title,
 * details, summary; callers fill them through the public fields. The one-argument constructor
 * delegates with null attributes.
 */
package com.obbevio.payment.creditcard.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The product being paid for: its title, details and billing summary, one line each.
 */
public class ProductPaymentView extends LinearLayout {

  public final TextView titleView;
  public final TextView detailsView;
  public final TextView summaryView;

  public ProductPaymentView(Context context) {
    this(context, null);
  }

  public ProductPaymentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    titleView = new TextView(context);
    detailsView = new TextView(context);
    summaryView = new TextView(context);
    addView(titleView);
    addView(detailsView);
    addView(summaryView);
  }
}
