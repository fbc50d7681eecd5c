/*
 * For a user and bouncer-flag pair, fetches that user's admin config, overrides its
 * block-and-report setting with the view model's current value, and emits the combined pair as a
 * Result.
 */
package io.wondrous.sns.miniprofile

import com.meetme.utils.rxjava.toResult
import io.reactivex.SingleSource
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.rx.Result

internal class AdminConfigWithBouncerResultMapper(
    private val viewModel: MiniProfileViewModel
) : Function1<Pair<SnsUser, Boolean>, SingleSource<Result<Pair<SnsLiveAdminConfigs, Boolean>>>> {
    override fun invoke(userWithBouncer: Pair<SnsUser, Boolean>): SingleSource<Result<Pair<SnsLiveAdminConfigs, Boolean>>> {
        val (user, isBouncer) = userWithBouncer
        // firstOrError reads only the first flag value, and zipWith emits once both the config and
        // that flag are available.
        return viewModel.getAdminConfigForUser(user.objectId)
            .zipWith(viewModel.isShowBlockAndReportEnabled.firstOrError(), AdminConfigWithBouncerCombiner(isBouncer))
            .toResult()
    }
}
