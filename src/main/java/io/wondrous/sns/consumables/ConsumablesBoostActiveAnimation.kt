/*
 * Plays a one-shot Lottie boost animation as a full-size overlay on a root view and removes that
 * overlay once playback ends. The Activity overload passes the activity's content root to the
 * ViewGroup overload. Each call builds its own view, so calls that overlap stack separate
 * overlays.
 */
package io.wondrous.sns.consumables

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.ViewVisibilityUtils

object ConsumablesBoostActiveAnimation {

    private const val ASSET_NAME = "consumables-active-boost.json"

    @JvmStatic
    fun play(activity: Activity) {
        play(activity, activity.findViewById<ViewGroup>(android.R.id.content))
    }

    @JvmStatic
    fun play(context: Context, rootView: ViewGroup) {
        val animationView = LottieAnimationView(context)

        animationView.setAnimation(ASSET_NAME)
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Playback end hides the view and then detaches it from rootView once the
                // animation finishes.
                ViewVisibilityUtils.hide(animationView)
                // Removal is posted so it runs after this end callback returns, instead of
                // changing the view hierarchy from inside the animator's listener.
                rootView.post { rootView.removeView(animationView) }
            }
        })
        rootView.addView(animationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        animationView.playAnimation()
    }
}
