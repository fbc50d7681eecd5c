/*
 * Turns each live config emitted by the view model's config repository into a Boolean chosen by
 * LiveConfigStreamerProfileEnabledMapper.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.Observable
import io.wondrous.sns.data.config.LiveConfig

internal class SubscriberSettingsEnabledSource(private val viewModel: StreamerProfileViewModel) : () -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> = viewModel.configRepository
        .liveConfig
        .map(LiveConfigStreamerProfileEnabledMapper)
}
