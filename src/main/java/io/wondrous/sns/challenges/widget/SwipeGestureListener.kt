/*
 * Turns raw gestures into click and horizontal swipe callbacks for subclasses to override. The
 * callbacks do nothing by default.
 */
package io.wondrous.sns.challenges.widget

import android.view.GestureDetector
import android.view.MotionEvent

open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    /**
     * Claiming every down event is what lets the detector go on to report taps and flings.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * Fires only once the tap can no longer become a double tap.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        onClick()
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val result = false
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x
        // Only mostly-horizontal flings count as swipes
        if (kotlin.math.abs(diffX) > kotlin.math.abs(diffY)) {
            // Both limits must be passed, in pixels and pixels per second. A fling with diffX 150,
            // diffY 40 and velocityX 300 calls onSwipeRight, while one with diffX 80 is ignored.
            if (kotlin.math.abs(diffX) > SWIPE_THRESHOLD && kotlin.math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
            }
        }
        return result
    }

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onClick() {}
}
