package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile
import sns.live.subs.data.SubscriberSettings
import sns.option.Option

internal class SubscriberSettingsLookup(private val viewModel: StreamerProfileViewModel) :
    (StreamerProfile) -> ObservableSource<Option<SubscriberSettings>> {
    /**
     * Settings are looked up by the profile's tmgUserId and wrapped in an Option; the request is
     * subscribed on io.reactivex.schedulers.Schedulers.io().
     */
    override fun invoke(profile: StreamerProfile) = viewModel.subscriptionsRepository.settings(
        profile.tmgUserId
    ).map(SubscriberSettingsOptionMapper)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
