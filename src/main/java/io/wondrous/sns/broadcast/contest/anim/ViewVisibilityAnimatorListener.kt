package io.wondrous.sns.broadcast.contest.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows [view] only while its animation runs: visible at the start, gone at the end.
 */
internal class ViewVisibilityAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
