/*
 * For a profile, maps each emitted cross-network config to the host-app display check for that
 * profile. If the config stream fails, it emits false and completes instead of passing the error
 * on.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.metadata.StreamerProfile

class ShouldHostAppProfileMapper(
    private val model: StreamerProfileViewModel
) : (StreamerProfile) -> ObservableSource<Boolean> {
    override fun invoke(profile: StreamerProfile) =
            model.configRepository.crossNetworkCompatibilityConfig
                    .map(ShouldHostAppProfileCheck(profile))
                    .onErrorReturnItem(false)
}
