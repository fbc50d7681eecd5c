/*
 * Static helpers, callable from Java through JvmStatic, that add a connection to the parent for
 * one side of a view in the given set. The layout changes only when the set is later applied.
 */
package com.meetme.util.androidx.constraintlayout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Ties a view's sides to the same sides of its ConstraintLayout parent in a [ConstraintSet].
 */
object ConstraintSets {

    @JvmStatic
    fun connectParentTop(constraints: ConstraintSet, view: View) {
        // Keyed by view.id, so the view needs an id that matches one in the layout the set is
        // applied to.
        constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    }

    @JvmStatic
    fun connectParentLeft(constraints: ConstraintSet, view: View) {
        // LEFT and RIGHT are absolute sides, so these connections do not flip for right-to-left
        // layouts.
        constraints.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
    }

    @JvmStatic
    fun connectParentRight(constraints: ConstraintSet, view: View) {
        constraints.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
    }

    @JvmStatic
    fun connectParentBottom(constraints: ConstraintSet, view: View) {
        constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }

    /** Ties all four sides to the parent. */
    @JvmStatic
    fun connectToParent(constraints: ConstraintSet, view: View) {
        // Each call sets one independent side, so their order does not matter.
        connectParentTop(constraints, view)
        connectParentLeft(constraints, view)
        connectParentRight(constraints, view)
        connectParentBottom(constraints, view)
    }
}
