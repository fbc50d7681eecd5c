package io.wondrous.sns.streamerprofile

import android.view.View
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel.StreamerButtonState

/**
 * Shows the subscribe button only for a streamer the viewer can subscribe to, marked selected
 * while the viewer is subscribed. The button is clickable only while the viewer is not yet
 * subscribed.
 */
internal class SubscribeButtonObserver(
    private val subscribeButton: View,
    private val fragment: StreamerProfileFragment
) : (StreamerButtonState) -> Unit {

    override fun invoke(state: StreamerButtonState) {
        if (!fragment.isAdded) return
        when (state) {
            is StreamerButtonState.Hide -> subscribeButton.visibility = View.GONE
            is StreamerButtonState.Show -> {
                subscribeButton.visibility = if (state.subscribable) View.VISIBLE else View.GONE
                subscribeButton.isSelected = state.subscribed
                subscribeButton.isEnabled = !state.subscribed
            }
        }
    }
}
