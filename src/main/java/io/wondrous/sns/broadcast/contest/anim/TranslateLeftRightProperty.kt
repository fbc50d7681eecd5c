package io.wondrous.sns.broadcast.contest.anim

import android.util.Property
import android.view.View
import android.view.ViewGroup

/**
 * Implementation of the [Property] that moves view in horizontal direction, from the left to the right side of the screen
 */
internal class TranslateLeftRightProperty : Property<View, Float>(Float::class.java, "translateFromLeftToRight") {

    private fun View.parent() = parent as ViewGroup

    /**
     * get inverts set, so an animator reading the current value resumes from where the view sits.
     */
    override fun get(view: View) = (view.translationX + view.measuredWidth) / (view.parent().measuredWidth + view.measuredWidth)

    override fun set(view: View, value: Float) {
        // 0 leaves the view just off the left edge and 1 just past the parent's width; parent
        // 1000, view 200, 0.5 gives 400.
        view.translationX = (view.parent().measuredWidth + view.measuredWidth) * value - view.measuredWidth
    }
}
