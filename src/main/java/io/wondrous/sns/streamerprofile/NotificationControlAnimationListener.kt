/*
 * An animation listener that reacts only when an animation ends. It hides the given view, then
 * tells the fragment's view model to set favorite notifications to the opposite of
 * pushControlEnabled.
 */
package io.wondrous.sns.streamerprofile

import android.view.View
import android.view.animation.Animation
import androidx.core.view.isGone
import io.wondrous.sns.util.extensions.orFalse

internal class NotificationControlAnimationListener(
    private val view: View,
    private val fragment: StreamerProfileFragment,
    private val pushControlEnabled: Boolean
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // left empty
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.isGone = true
        fragment.viewModel.updateFavoriteNotificationsState(
            enabled = !pushControlEnabled.orFalse()
        )
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // left empty
    }
}
