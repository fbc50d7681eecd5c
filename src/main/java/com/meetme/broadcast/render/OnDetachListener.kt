package com.meetme.broadcast.render

import android.view.View

/**
 * Runs [onDetach] once, when [view] detaches from its window, and then stops listening.
 */
class OnDetachListener(
    private val view: View,
    private val onDetach: (View) -> Unit
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        onDetach(v)
    }
}
