package com.meetme.util.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import sns.common.ui.R

/**
 * A [Group] that fades its referenced views in or out when its layout features are applied.
 */
class AnimatedVisibilityGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Group(context, attrs, defStyle) {

    var animationDelay = DEFAULT_DELAY

    // ConstraintHelper.setTag(int, Object) adds a referenced id, so the running fade is kept here.
    private var runningAnimation: Animator? = null

    private fun updateViewAlphas(views: List<View>, animation: ValueAnimator) {
        for (view in views) {
            // The animation's value is the opacity, so bind it to the view here.
            view.alpha = animation.animatedValue as Float
        }
    }

    override fun updatePreLayout(container: ConstraintLayout) {
        // If we had an in progress animation, cancel it
        val tag = runningAnimation
        // Only one fade per group runs at a time: the previous animator is kept in runningAnimation and
        // stopped before a new one begins.
        if(tag is Animator) {
            tag.cancel()
        }

        // Fade out when the group is gone, fade in otherwise.
        val startAlpha = if (visibility == View.GONE) { 1.0f } else { 0.0f }
        // The end is always the opposite of the start, so a GONE group goes 1.0 to 0.0 and any
        // other visibility goes 0.0 to 1.0.
        val endAlpha = if(startAlpha == 1.0f) { 0.0f } else { 1.0f }

        // Prepare the animation
        val animation = ValueAnimator.ofFloat(startAlpha,endAlpha)
        // Fade length in milliseconds, 500 unless changed.
        animation.duration = animationDelay

        // Collect the views and bind the animation to them
        val views: MutableList<View> = ArrayList()
        for (i in 0 until mCount) {
            // Throws if a referenced id has no view in the container.
            val view = container.findViewById<View>(mIds[i])!!
            views.add(view)
        }
        animation.addUpdateListener { updateViewAlphas(views, it) }

        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // Cancelling runs the same cleanup as finishing, so the listeners are removed and
                // the stored animator is cleared.
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animation.removeAllListeners()
                for(view in views) {
                    view.translationZ -= this@AnimatedVisibilityGroup.elevation
                }
                runningAnimation = null
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                for(view in views) {
                    // Raise each view by the group's elevation while it animates.
                    view.translationZ += this@AnimatedVisibilityGroup.elevation
                }
            }
        })

        // Stored so the next layout pass can cancel this fade.
        runningAnimation = animation
        animation.start()
    }

    companion object {
        private const val DEFAULT_DELAY = 500L
    }
}
