/*
 * Turns one subscription status into button state, asking the repository about subscribability
 * only when the viewer is not yet subscribed.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel.StreamerButtonState.Show
import sns.live.subs.data.SubscriptionStatus

internal class SubscriptionStateFromRepositoryInner(private val viewModel: StreamerProfileViewModel, private val streamerId: String) :
    (SubscriptionStatus) -> ObservableSource<Show> {
    /**
     * When subscribed, Show(true, true) is emitted at once without any request; otherwise the
     * status is handed to the mapper along with the subscribable result.
     */
    override fun invoke(status: SubscriptionStatus) = if (status.subscribed) {
        Observable.just(Show(true, true))
    } else viewModel.subscriptionsRepository.subscribable(
        streamerId
    ).map(SubscriptionStatusButtonMapper(status))
}
