/*
 * Builds all of its content in code: a column centered in the frame, holding a spinner above a
 * white message line. Callers write the message through messageView and change the visibility to
 * show or hide the overlay.
 */
package com.obbevio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading overlay that takes every touch on what it covers: a progress indicator over a
 * message. It starts hidden.
 */
public class BlockingLoadingView extends FrameLayout {
    public final TextView messageView;

    public BlockingLoadingView(Context context) {
        this(context, null);
    }

    public BlockingLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 128 of 255 is roughly half-transparent black, which dims what lies beneath.
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        // Being clickable makes the view consume touches rather than pass them through.
        setClickable(true);
        setVisibility(GONE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        content.addView(messageView);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
