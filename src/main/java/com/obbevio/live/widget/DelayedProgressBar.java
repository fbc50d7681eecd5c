/*
 * A progress bar that waits before becoming visible. Asking for VISIBLE only schedules the show 3
 * seconds later, while any other visibility applies at once and cancels a pending show. Detaching
 * from the window also cancels it, so a bar removed before the delay never appears.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DelayedProgressBar extends ProgressBar {

    public static final String TAG = DelayedProgressBar.class.getSimpleName();
    /**
     * Runs the delayed show on the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();
    public Runnable delayedShowRunnable = () -> {
        cancelPendingShow();
        // Calls the superclass directly; going through the override would only schedule another
        // delay.
        super.setVisibility(VISIBLE);
    };

    public DelayedProgressBar(Context context) {
        super(context);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void cancelPendingShow() {
        handler.removeMessages(1);
        handler.removeCallbacks(delayedShowRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingShow();
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            // Message 1 marks a pending show; while it is still queued, repeated VISIBLE calls do
            // not post a second delayed show.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
                handler.postDelayed(delayedShowRunnable, 3000);
            }
        } else {
            cancelPendingShow();
            super.setVisibility(visibility);
        }
    }
}
