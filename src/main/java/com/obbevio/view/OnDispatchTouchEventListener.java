package com.obbevio.view;

import android.view.MotionEvent;

/**
 * Sees a screen's touch events before its views do: returning true takes the event, so the views
 * under it don't get it.
 */
public interface OnDispatchTouchEventListener {
    boolean dispatchTouchEvent(MotionEvent ev);
}
