/*
 * On each Unit trigger, takes the view model's broadcast stream, drops videos without user details
 * so the mapper's !! cannot throw, and maps the rest to FansData.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.reactivex.ObservableSource
import io.wondrous.sns.broadcast.end.viewer.data.FansData

internal class ShowAllViewersFunction(private val viewModel: BroadcastEndViewerViewModel) : (Unit) -> ObservableSource<FansData> {

    override fun invoke(t: Unit): ObservableSource<FansData> = viewModel.broadcast
        .filter(ShowAllViewersHasUserDetails)
        .map(ShowAllViewersFansMapper)
}
