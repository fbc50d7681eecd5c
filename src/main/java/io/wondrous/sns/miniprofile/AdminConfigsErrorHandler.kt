/*
 * Error fallback for the combined admin configs stream: on any throwable it switches to zipping
 * the view model's two Result streams with AdminConfigsErrorCombiner, pairing emissions in order.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AdminConfigsErrorHandler(private val viewModel: MiniProfileViewModel) : Function1<Throwable, ObservableSource<CombinedAdminConfigs>> {
    override fun invoke(error: Throwable): ObservableSource<CombinedAdminConfigs> {
        return Observable.zip(
            viewModel.adminConfigWithBouncerResult,
            viewModel.adminCurrentConfigResult,
            AdminConfigsErrorCombiner
        )
    }
}
