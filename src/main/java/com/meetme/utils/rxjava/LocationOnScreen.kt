package com.meetme.utils.rxjava

import android.graphics.Rect
import android.view.View
import io.reactivex.functions.Function

class LocationOnScreen : Function<View, Rect> {
  /**
   * A shared buffer, so calls on one instance must not overlap.
   */
  private val loc = IntArray(2)

  override fun apply(view: View): Rect {
    view.getLocationOnScreen(loc)

    val x = loc[0]
    val y = loc[1]

    // A 100x50 view at (10, 20) gives Rect(10, 20, 110, 70).
    return Rect(x, y, x + view.width, y + view.height)
  }

  // Sums the top offsets of the view and its parents up to the "@android:id/content" view.
  private fun topContent(view: View, top: Int = 0): Int {
    if (view.id == android.R.id.content) {
      return top
    }
    val parent = view.parent
    return if (parent is View) {
      topContent(parent, view.top + top)
    } else {
      top
    }
  }
}
