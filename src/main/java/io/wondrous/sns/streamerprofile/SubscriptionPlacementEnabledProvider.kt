/*
 * On each call, returns the repository's live config stream mapped through
 * SubscriptionPlacementEnabledMapper to a subscription-placement enabled flag.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.Observable

private class SubscriptionPlacementEnabledProvider(
    private val model: StreamerProfileViewModel
) : () -> Observable<Boolean> {

    override operator fun invoke(): Observable<Boolean> {
        return model.configRepository.liveConfig.map(SubscriptionPlacementEnabledMapper)
    }
}
