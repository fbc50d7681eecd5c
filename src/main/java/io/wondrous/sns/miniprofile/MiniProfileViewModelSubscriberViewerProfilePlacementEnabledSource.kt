/*
 * Maps each subscriptions config that the view model emits to a viewer-profile-placement flag, one
 * Boolean per config, through the placement mapper.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable

internal class MiniProfileViewModelSubscriberViewerProfilePlacementEnabledSource(private val viewModel: MiniProfileViewModel) : (
    ) -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        return viewModel.subscriptionsConfig.map(
            MiniProfileViewModelSubscriberViewerProfilePlacementEnabledMapper
        )
    }
}
