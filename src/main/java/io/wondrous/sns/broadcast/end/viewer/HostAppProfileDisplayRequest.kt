/*
 * Loads the cross-network config on the io scheduler and maps it to a profile display decision for
 * the given user.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsUserDetails
import io.reactivex.schedulers.Schedulers

internal class HostAppProfileDisplayRequest(private val model: BroadcastEndViewerViewModel) : (SnsUserDetails) -> ObservableSource<Boolean> {
    override fun invoke(userDetails: SnsUserDetails): ObservableSource<Boolean> {
        // An error from the config or the check becomes true rather than ending the stream.
        return model.configRepository.crossNetworkCompatibilityConfig
            .subscribeOn(Schedulers.io())
            .map(HostAppProfileDisplayCheck(userDetails))
            .onErrorReturnItem(true)
    }
}
