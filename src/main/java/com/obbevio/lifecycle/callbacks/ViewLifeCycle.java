/*
 * Callbacks that mirror a custom View's drawing, resizing, and window attach and detach events.
 */
package com.obbevio.lifecycle.callbacks;

import android.graphics.Canvas;

public interface ViewLifeCycle {
    void onDraw(Canvas canvas);
    void onSizeChanged(int w, int h, int oldw, int oldh);
    void onAttachedToWindow();
    void onDetachedFromWindow();
}
