/*
 * Paused-stream panel inflated from stream_paused, with a title, a description, and a negative and
 * a positive text button. Each button's listener is kept in a field as well as on the button. The
 * attach and detach overrides work from those fields, so listeners set before the view is first
 * shown are applied again on every later attach.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;

public class StreamPausedView extends FrameLayout {

    public TextView titleText;
    public TextView descText;
    public TextView negativeButton;
    public TextView positiveButton;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    public StreamPausedView(Context context) {
        this(context, null);
    }

    public StreamPausedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamPausedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.stream_paused, this);
        setBackgroundResource(R.drawable.stream_pause_popup_bg);

        titleText = (TextView) findViewById(R.id.stream_paused_title);
        descText = (TextView) findViewById(R.id.stream_paused_desc);
        negativeButton = (TextView) findViewById(R.id.stream_paused_negative);
        positiveButton = (TextView) findViewById(R.id.stream_paused_positive);
    }

    /**
     * Before the first attach, the button fields hold the constructor's lookups, so a listener can
     * be set right away. The stored copy is the one onAttachedToWindow applies again.
     */
    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeListener = listener;
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveListener = listener;
        positiveButton.setOnClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The buttons are looked up again because onDetachedFromWindow sets these fields to null.
        // On the first attach this repeats the constructor's lookup.
        negativeButton = (TextView) findViewById(R.id.stream_paused_negative);
        positiveButton = (TextView) findViewById(R.id.stream_paused_positive);
        // This applies the listeners that were set last. If a setter was never called, the
        // listener applied is null.
        negativeButton.setOnClickListener(negativeListener);
        positiveButton.setOnClickListener(positiveListener);
    }

    /**
     * Detaching drops both listeners from the buttons and the button references. Attaching again
     * finds the buttons and sets the listeners given last.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        negativeButton.setOnClickListener(null);
        negativeButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
