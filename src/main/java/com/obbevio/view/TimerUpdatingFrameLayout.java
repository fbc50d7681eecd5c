/*
 * Calls the TimerFrameLayout constructor with three nulls; this protected no-argument constructor
 * is the only way in.
 */
package com.obbevio.view;

import android.annotation.SuppressLint;

import com.obbevio.ads.view.TimerFrameLayout;

@SuppressLint("ViewConstructor")
public class TimerUpdatingFrameLayout extends TimerFrameLayout {

    protected TimerUpdatingFrameLayout() {
        super(null, null, null);
    }

}
