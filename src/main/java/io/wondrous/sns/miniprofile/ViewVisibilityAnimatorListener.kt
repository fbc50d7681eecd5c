/*
 * Animator listener that makes a view visible when an animation starts and, if hideView is set,
 * hides it when the animation ends.
 */
package io.wondrous.sns.miniprofile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewVisibilityAnimatorListener(private val view: View, private val hideView: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (hideView) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
            view.visibility = View.GONE
        }
    }
}
