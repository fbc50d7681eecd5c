package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * The send-gift button of a stream. It keeps the gift promo tooltip shown over it, built once on
 * first use.
 */
public class GiftTextView extends CustomFontTextView {
    public SimpleTooltip tooltip;
    public boolean tooltipCreated;
    public View tooltipView;

    public GiftTextView(Context context) {
        super(context);
    }

    public GiftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Closes the promo tooltip if it shows.
     */
    public void dismissPromo() {
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }
}
