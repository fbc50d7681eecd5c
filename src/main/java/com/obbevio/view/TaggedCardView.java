package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card that the app's cards (gold balance, boost, promo, products) are drawn on.
 */
public class TaggedCardView extends CardView {

    public TaggedCardView(Context context) {
        super(context);
    }

    public TaggedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
