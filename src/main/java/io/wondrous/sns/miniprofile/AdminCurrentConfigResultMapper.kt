/*
 * Takes a user id and LiveConfig, fetches that user's admin configs, applies the LiveConfig ban
 * and block-and-report limits through AdminConfigsBanMapper, and emits the outcome as a Result.
 */
package io.wondrous.sns.miniprofile

import com.meetme.utils.rxjava.toResult
import io.reactivex.SingleSource
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.rx.Result

internal class AdminCurrentConfigResultMapper(private val viewModel: MiniProfileViewModel) : Function1<Pair<String, LiveConfig>, SingleSource<Result<SnsLiveAdminConfigs>>> {
    override fun invoke(pair: Pair<String, LiveConfig>): SingleSource<Result<SnsLiveAdminConfigs>> {
        val (userId, config) = pair
        return viewModel.getAdminConfigForUser(userId)
            .map(AdminConfigsBanMapper(config))
            .toResult()
    }
}
