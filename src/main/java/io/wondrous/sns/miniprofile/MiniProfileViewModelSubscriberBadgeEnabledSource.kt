/*
 * Turns the view model's subscriptions config stream into in-stream badge flags, one flag for each
 * config emitted, using the badge-enabled mapper.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable

internal class MiniProfileViewModelSubscriberBadgeEnabledSource(private val viewModel: MiniProfileViewModel) : (
    ) -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        return viewModel.subscriptionsConfig.map(MiniProfileViewModelSubscriberBadgeEnabledMapper)
    }
}
