/*
 * Emits button state for a profile's subscription: the status for its tmgUserId is requested on
 * the io scheduler, and each status is switched to the stream SubscriptionStateFromRepositoryInner
 * builds, so a newer status drops the stream of the previous one.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel.StreamerButtonState.Show

internal class SubscriptionStateFromRepository(private val viewModel: StreamerProfileViewModel) : (StreamerProfile) -> ObservableSource<Show> {
    override fun invoke(profile: StreamerProfile) = profile.tmgUserId.let { streamerId ->
        viewModel.subscriptionsRepository.status(
            streamerId
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .switchMap(SubscriptionStateFromRepositoryInner(viewModel, streamerId))
    }
}
