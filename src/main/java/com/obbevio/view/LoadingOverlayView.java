package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An overlay that takes the touches on what it covers, with a progress indicator as its content.
 * It starts hidden; showRunnable shows both, so it can be posted to show the overlay only after a
 * delay.
 */
public class LoadingOverlayView extends FrameLayout {
    public final View contentView;

    public final Runnable showRunnable;

    public LoadingOverlayView(Context context) {
        this(context, null);
    }

    public LoadingOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setVisibility(GONE);
        contentView = new ProgressBar(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showRunnable = () -> {
            setVisibility(VISIBLE);
            contentView.setVisibility(VISIBLE);
        };
    }
}
