/*
 * Lets the user resize the touched view by dragging. A down event records the touch point and the
 * view's current measured size. Each move then sets the layout size to that saved size plus the
 * drag offset, kept between the size first seen and the size of the ancestor whose id is
 * android.R.id.content. Two up events less than 250 ms apart restore the first-seen size. The
 * bounds and timing are kept in fields across touches.
 */
package com.meetme.util.android.view

import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Touch listener that will handle resizing views
 */
public class ResizeTouchListener : View.OnTouchListener {

    private var xDown = 0
    private var yDown = 0

    private var dx = 0
    private var dy = 0

    private var savedWidth = 0
    private var savedHeight = 0

    private var originalWidth = 0
    private var originalHeight = 0

    private var maxWidth = 0
    private var maxHeight = 0

    private var lastUpEventTime: Long = 0

    /**
     * Recurses up the parent chain until it reaches the view whose id is android.R.id.content, and
     * returns that view.
     */
    private fun findContentView(view: View): View = if (view.id == android.R.id.content) {
        view
    } else {
        findContentView(view.parent as View)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        // Initialize  params
        if (originalWidth == 0 || originalHeight == 0) {
            originalWidth = v.measuredWidth
            originalHeight = v.measuredHeight
        }

        // A zero means the view was not measured yet, so these bounds are read again on each touch
        // until both are nonzero.
        if (maxWidth == 0 || maxHeight == 0) {
            val view = findContentView(v)
            maxWidth = view.measuredWidth
            maxHeight = view.measuredHeight
        }

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                xDown = 0
                yDown = 0

                val now = System.currentTimeMillis()
                // Example: ups at 1000 and 1200 ms are 200 ms apart, which is under 250, so the
                // size resets. Clearing lastUpEventTime afterwards keeps a third quick up from
                // counting as another double tap.
                if (now - lastUpEventTime < 250L) {
                    // Resize the view back to its original size
                    v.layoutParams.width = originalWidth
                    v.layoutParams.height = originalHeight
                    v.requestLayout()

                    lastUpEventTime = 0
                } else {
                    lastUpEventTime = now
                }
            }
            MotionEvent.ACTION_DOWN -> {
                xDown = x
                yDown = y

                savedWidth = v.measuredWidth
                savedHeight = v.measuredHeight

                "Action down x=$xDown y=$yDown".apply(::println)
            }
            MotionEvent.ACTION_MOVE -> {
                dx = x - xDown
                dy = y - yDown

                val newWidth = savedWidth + dx
                val newHeight = savedHeight + dy

                // Example: saved width 300, drag 50, max 1080, original 200 gives 350. A drag of
                // -150 gives 150, which is raised to 200.
                v.layoutParams.width = max(min(newWidth, maxWidth), originalWidth)
                v.layoutParams.height = max(min(newHeight, maxHeight), originalHeight)
                v.requestLayout()
            }
            else -> return false
        }

        // Returning true for ACTION_DOWN is what keeps later move and up events coming to this
        // listener.
        return true
    }

}
