/*
 * While a gift animation is playing or queued, consumes every touch on the screen and cancels all
 * animations on a single tap. When nothing is queued, it returns false so touches are handled
 * normally.
 */
package com.obbevio.messaging.v2.gifts;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import com.obbevio.view.OnDispatchTouchEventListener;

public class GiftsCancelAnimationOnClickTouchListener implements OnDispatchTouchEventListener {

    public final GiftsAnimationManager animationManager;
    public final GestureDetectorCompat gestureDetector;

    public GiftsCancelAnimationOnClickTouchListener(Context context, GiftsAnimationManager animationManager) {
        this.animationManager = animationManager;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (animationManager.hasQueuedAnimations()) {
                    animationManager.finishAnimations();
                }
                // The detector's result is ignored by dispatchTouchEvent, so this value has no
                // effect on consumption.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (animationManager.hasQueuedAnimations()) {
            // Feeding each event lets the detector see the whole down/up sequence it needs to
            // recognize a tap.
            gestureDetector.onTouchEvent(ev);
            return true;
        } else {
            return false;
        }
    }
}
