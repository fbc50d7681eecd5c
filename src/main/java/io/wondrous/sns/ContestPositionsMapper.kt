/*
 * Turns a broadcast mode into a stream of Pair<Rect, Rect> built by ContestPositionsCombiner from
 * the screen locations of a mode-specific broadcast view and the contests container.
 */
package io.wondrous.sns

import android.graphics.Rect
import android.view.ViewGroup
import com.meetme.utils.rxjava.RxViewUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.broadcast.contest.view.ContestContainer
import java.util.concurrent.TimeUnit
import sns.core.R

private class ContestPositionsMapper(
    private val fragment: BroadcastFragment,
    private val contestsContainer: ContestContainer
) : (BroadcastMode) -> ObservableSource<Pair<Rect, Rect>> {

    override fun invoke(broadcastMode: BroadcastMode): ObservableSource<Pair<Rect, Rect>> {
        // For next-date and next-guest modes the contestant view is tracked, for single guest the
        // guest view inside the mode view, and for any other mode the whole video container.
        val broadcastBox = when (broadcastMode) {
            is BroadcastMode.NextDate -> fragment.nextDateContestantView
            is BroadcastMode.NextGuest -> fragment.nextGuestContestantView
            is BroadcastMode.SingleGuest -> fragment.broadcastModeView.findViewById<ViewGroup>(R.id.sns_guest_view)
            else -> fragment.videoContainer
        }
        // Debouncing by 50 ms drops bursts of layout changes and emits only a location that has
        // held still.
        val broadcastLocationObservable = RxViewUtils.locationOnScreen(broadcastBox)
            .debounce(50, TimeUnit.MILLISECONDS)
        val contestsLocationObservable = RxViewUtils.locationOnScreen(contestsContainer)
            .debounce(50, TimeUnit.MILLISECONDS)
        val resultCombiner =
            ContestPositionsCombiner(contestsContainer, broadcastMode)
        // combineLatest emits nothing until both sources have emitted, then re-emits whenever
        // either position changes.
        return Observable.combineLatest(
            broadcastLocationObservable,
            contestsLocationObservable,
            resultCombiner
        )
    }
}
