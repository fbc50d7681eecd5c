/*
 * Turns touches on a TextView's left or right compound drawable into click callbacks. onTouch
 * tests the touch against the drawable's bounds, shifted in by that side's padding and centred
 * vertically. A hit claims ACTION_DOWN and calls the listener on ACTION_UP.
 */
package com.obbevio.view.listener

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Make a View.OnTouchListener alternative for TextView's compound drawables
 */
class OnDrawableTouchListener(
    val listener: View.OnClickListener,
    val position: Int
) : View.OnTouchListener {

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    if (view is TextView && view.getCompoundDrawables()[position] != null) {
      val clickedDrawableBound = when (position) {
        DRAWABLE_RIGHT -> {
          // x is measured from the right edge so the same padding-offset test works. For example,
          // width 300 and a touch at 280 give 20, which lies inside a 24-wide drawable shifted by
          // paddingRight 8 (8..32).
          val x = view.width - event.x.toInt()
          val y = event.y.toInt()

          view.compoundDrawables[position].copyBounds().apply {
            offset(view.paddingRight, (view.height - height()) / 2)
          }.contains(x, y)
        }
        DRAWABLE_LEFT -> {
          val x = event.x.toInt()
          val y = event.y.toInt()

          view.compoundDrawables[position].copyBounds().apply {
            offset(view.paddingLeft, (view.height - height()) / 2)
          }.contains(x, y)
        }
        else -> false
      }

      if (clickedDrawableBound) {
        // Claiming ACTION_DOWN keeps the gesture on this listener so ACTION_UP arrives; other
        // actions return false.
        if (event.action == MotionEvent.ACTION_DOWN) {
          return true
        } else if (event.action == MotionEvent.ACTION_UP) {
          listener.onClick(view)

          return true
        }
      }
    }

    return false
  }

  companion object {

    private const val DRAWABLE_LEFT: Int = 0
    private const val DRAWABLE_RIGHT: Int = 2

    @JvmStatic
    fun createOnLeftClick(listener: View.OnClickListener) = OnDrawableTouchListener(
        listener, DRAWABLE_LEFT
    )

    @JvmStatic
    fun createOnRightClick(listener: View.OnClickListener) = OnDrawableTouchListener(
        listener, DRAWABLE_RIGHT
    )

    @JvmStatic
    fun TextView.setDrawableRightClickListener(listener: View.OnClickListener) {
      setOnTouchListener(createOnRightClick(listener))
    }
  }
}
