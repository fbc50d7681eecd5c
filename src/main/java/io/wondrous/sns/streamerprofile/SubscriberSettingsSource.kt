/*
 * Emits subscriber settings for the view model's current streamer profile, skipping repeated equal
 * profiles; a new profile cancels the previous profile's lookup and its pending results.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.Observable
import sns.live.subs.data.SubscriberSettings
import sns.option.Option

internal class SubscriberSettingsSource(private val viewModel: StreamerProfileViewModel) : () -> Observable<Option<SubscriberSettings>> {
    override fun invoke(): Observable<Option<SubscriberSettings>> = viewModel.streamerProfile
        .distinctUntilChanged()
        .switchMap(SubscriberSettingsLookup(viewModel))
}
