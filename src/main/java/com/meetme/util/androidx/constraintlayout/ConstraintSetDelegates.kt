package com.meetme.util.androidx.constraintlayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.WeakHashMap

/**
 * The ids each constraint set leaves the visibility of to the views themselves.
 */
private val ignoredVisibilityIds = WeakHashMap<ConstraintSet, IntArray>()

/**
 * A constraint set copied from this layout's children the first time it is read.
 */
fun ConstraintLayout.cloning(): Lazy<ConstraintSet> = lazy(LazyThreadSafetyMode.NONE) {
    ConstraintSet().apply { clone(this@cloning) }
}

/**
 * A constraint set read from [layoutId] the first time it is read, then passed to [block].
 */
fun ConstraintLayout.inflating(
    @LayoutRes layoutId: Int,
    block: ConstraintSet.() -> Unit = {}
): Lazy<ConstraintSet> = lazy(LazyThreadSafetyMode.NONE) {
    ConstraintSet().apply {
        clone(context, layoutId)
        block()
    }
}

/**
 * Marks [ids] as views whose visibility [constraints] does not decide; see
 * [hideViewsWithIgnoredVisibility].
 */
fun ignoreVisibility(constraints: ConstraintSet, @IdRes vararg ids: Int) {
    ignoredVisibilityIds[constraints] = ids
}

/**
 * Hides the children of [layout] that [constraints] marked with [ignoreVisibility]; call it after
 * applying the set.
 */
fun hideViewsWithIgnoredVisibility(layout: ConstraintLayout, constraints: ConstraintSet) {
    ignoredVisibilityIds[constraints]?.forEach { id ->
        layout.findViewById<View>(id)?.visibility = View.GONE
    }
}
