/*
 * Applies the view model's subscribe button state. Show keeps the fragment's isSubscribed flag in
 * step with the state, and Hide always hides the view.
 */
package io.wondrous.sns.streamerprofile

import android.view.View
import androidx.core.view.isVisible

internal class SubscribeButtonStateHandler(
    private val subscribeView: View,
    private val fragment: StreamerProfileFragment
) : (StreamerProfileViewModel.StreamerButtonState) -> Unit {

    override operator fun invoke(state: StreamerProfileViewModel.StreamerButtonState) {
        when (state) {
            is StreamerProfileViewModel.StreamerButtonState.Show -> {
                subscribeView.run {
                    // The button is visible only for subscribable, unsubscribed streamers. For
                    // example, subscribable = true and subscribed = true gives false, so it hides.
                    isVisible = state.run {
                        subscribable && !subscribed
                    }
                }
                // Writes the fragment flag only when it differs from the state.
                if (fragment.isSubscribed != state.subscribed) {
                    fragment.isSubscribed = state.subscribed
                }
            }
            StreamerProfileViewModel.StreamerButtonState.Hide -> {
                subscribeView.run {
                    isVisible = false
                }
            }
        }
    }
}
