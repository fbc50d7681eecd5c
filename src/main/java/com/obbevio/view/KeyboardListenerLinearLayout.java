/*
 * Reports the soft keyboard showing or hiding to listeners by watching this layout's own height
 * between layouts. A shrink larger than tolerance pixels counts as show, and a growth larger than
 * it counts as hide. Every constructor chains to the three-argument one, which sets the default
 * tolerance; setTolerance can replace it. Listeners are added to and removed from the public list
 * directly.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Linear layout that tells its listeners when the soft keyboard shows or hides, seen as its height
 * shrinking or growing by more than the tolerance (in pixels).
 */
public class KeyboardListenerLinearLayout extends LinearLayout {

    public interface KeyboardChangeListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public final List<KeyboardChangeListener> keyboardChangeListeners = new ArrayList<>();
    /**
     * Same list object as keyboardChangeListeners, not a copy, so a listener added under either
     * name is notified.
     */
    public final List<KeyboardChangeListener> listeners = keyboardChangeListeners;

    public int tolerance;

    public KeyboardListenerLinearLayout(Context context) {
        this(context, null);
    }

    public KeyboardListenerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardListenerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default tolerance is 100 dp in pixels: at density 2.0 it is 200, and at 1.5 it is
        // 150.
        tolerance = Math.round(100 * context.getResources().getDisplayMetrics().density);
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero old height means the first layout rather than a keyboard change, so no listener
        // is told.
        if (oldh == 0) {
            return;
        }
        // With tolerance 200, a height going from 1800 to 1000 shrinks by 800 and counts as show;
        // a change of 150 either way fires nothing.
        if (oldh - h > tolerance) {
            // Iterates over a copy so a listener may add or remove listeners in its callback
            // without a ConcurrentModificationException.
            for (KeyboardChangeListener listener : new ArrayList<>(keyboardChangeListeners)) {
                listener.onKeyboardShow();
            }
        } else if (h - oldh > tolerance) {
            for (KeyboardChangeListener listener : new ArrayList<>(keyboardChangeListeners)) {
                listener.onKeyboardHide();
            }
        }
    }
}
