package com.lantabex.ads.view

import android.view.View
import android.view.ViewTreeObserver

/** A watch on a view, ended by [unregister]. */
class Viewability internal constructor(private val onUnregister: () -> Unit) {
    fun unregister() = onUnregister()
}

/** Tells whether a view counts as viewable. */
fun interface ViewableRequirement {
    fun satisfied(view: View): Boolean
}

/**
 * Calls [onAttach] when this view is attached to a window (at once when it already is) and
 * [onDetach] when it leaves it.
 */
fun View.onViewability(onAttach: () -> Unit, onDetach: () -> Unit): Viewability {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = onAttach()
        override fun onViewDetachedFromWindow(v: View) = onDetach()
    }
    addOnAttachStateChangeListener(listener)
    if (isAttachedToWindow) onAttach()
    return Viewability { removeOnAttachStateChangeListener(listener) }
}

/**
 * Calls [viewable] when [view] comes to meet [viewableRequirement] and [unviewable] when it stops
 * to, checked on every layout and scroll of its window.
 */
fun onViewability(
    view: View,
    viewableRequirement: ViewableRequirement,
    viewable: () -> Unit,
    unviewable: () -> Unit
): Viewability {
    var isViewable = viewableRequirement.satisfied(view)
    val check = {
        val now = viewableRequirement.satisfied(view)
        if (now != isViewable) {
            isViewable = now
            if (now) viewable() else unviewable()
        }
    }
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }
    val scrollListener = ViewTreeObserver.OnScrollChangedListener { check() }
    view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    return Viewability {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
}
