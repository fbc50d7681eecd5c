/*
 * Schedules ad refreshes using only the time an ad view spends attached and shown. configure reads
 * the response's override, then hooks the view's attach and detach callbacks, which share captured
 * timing variables and post or cancel one ReloadRunnable. Each run pushes Unit into trigger and
 * reposts itself an interval later. Attach and detach also feed a subject that countdown turns
 * into per-second remaining milliseconds.
 */
package com.lantabex.ads.mediator.internal

import android.view.View
import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.refreshOverride
import com.lantabex.ads.view.onViewability
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Refreshes the ad only while its view is viewable.
 *
 * @param defaultInterval The refresh interval (in seconds).
 * @param scheduler   Used to get the current time.
 */
internal class ViewableRefreshStrategy constructor(
    private val defaultInterval: Long,
    private val scheduler: Scheduler = Schedulers.computation()
) : RefreshStrategy() {

    /** Allow [TmgAdResponse] refresh strategy overrides.  */
    private var intervalOverride: Long? = null

    override fun configure(response: TmgAdResponse) {
        // Set before the view hooks, since interval reads it on every attach, reload and
        // countdown.
        intervalOverride = response.refreshOverride

        if (response is TmgAdViewResponse) {
            response.adView.let { view ->
                val reloadRunnable = ReloadRunnable(view)
                // These are captured by both callbacks and persist across attach cycles;
                // attachedDuration holds only the last session, while totalAttachedDuration
                // accumulates until a reload resets it.
                var attachedAt: Long? = null
                var attachedDuration = 0L
                var totalAttachedDuration = 0L

                // With a 30 s interval and 12000 ms already attached, an attach posts the reload
                // 18000 ms later; a detach emits -1 and cancels it.
                view.onViewability(
                    onAttach = {
                        attachedAt = scheduler.now(TimeUnit.MILLISECONDS)
                        if (attachedDuration >= interval) {
                            // If the last session alone reached the interval, the ad refreshes at
                            // once and the countdown restarts from a full interval.
                            reloadRunnable.run()
                            totalAttachedDuration = 0L
                            attachedDuration = 0L
                            countdownRemainingSubject.onNext(0L)
                        }
                        val remaining = interval - totalAttachedDuration % interval
                        countdownRemainingSubject.onNext(remaining)
                        view.postDelayed(reloadRunnable, remaining)
                    },
                    onDetach = {
                        countdownRemainingSubject.onNext(-1)
                        view.removeCallbacks(reloadRunnable)
                        attachedAt?.let { last ->
                            attachedDuration = scheduler.now(TimeUnit.MILLISECONDS) - last
                            totalAttachedDuration += attachedDuration
                        }
                        attachedAt = null
                    }
                )
            }
        }
    }

    private inner class ReloadRunnable(private val view: View) : Runnable {
        override fun run() {
            // Failing this check ends the self-reposting chain; a later attach starts a new one.
            if (view.isShown && view.isAttachedToWindow) {
                subject.onNext(Unit)
                view.postDelayed(this, interval)
            }
        }
    }

    /** The refresh interval (in ms). */
    private val interval: Long get() = (intervalOverride ?: defaultInterval) * 1000

    private val subject = PublishSubject.create<Unit>()
    override val trigger: Subject<Unit> = subject

    private val countdownRemainingSubject = PublishSubject.create<Long>()
    /**
     * Each value replaces the running countdown: 0 emits once, a negative value from detach emits
     * nothing so the last shown value stays, and a positive one emits itself then drops 1000 ms
     * per second, e.g. 18000, 17000; the stream never completes.
     */
    override val countdown: Observable<Long> = countdownRemainingSubject.switchMap { remaining ->
        when {
            remaining == 0L -> Observable.just(0L)
            // small hacky bit to handle unattached delay (we want to preserve the last remaining value)
            remaining < 0L -> Observable.empty<Long>()
            else -> Observable.interval(1, TimeUnit.SECONDS)
                .zipWith(
                    Observable.rangeLong(1, (interval + remaining).let { millis -> TimeUnit.MILLISECONDS.toSeconds(millis) })
                        .concatWith(Observable.never()),
                    BiFunction<Long, Long, Long> { _, seconds -> remaining - TimeUnit.SECONDS.toMillis(seconds) }
                )
                .startWith(remaining)
        }
    }

    companion object {
        const val NAME = "viewable"
        private const val TAG = "ViewableRefresh"
    }
}
