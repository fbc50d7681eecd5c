/*
 * Turns a start Timed value into the upstream stream, timestamping each item as it arrives and
 * replacing that timestamp with its offset from the start.
 */
package com.meetme.utils.rxjava

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit

internal class TimedMapper(
    private val upstream: Observable<Any?>
) : (Timed<Any?>) -> ObservableSource<Timed<Any?>> {
    // Each upstream item is re-timed in milliseconds relative to the given start time
    override fun invoke(startTime: Timed<Any?>): ObservableSource<Timed<Any?>> = upstream
        .timestamp()
        .map { upstreamTimedResult: Timed<Any?> ->
            val unit = TimeUnit.MILLISECONDS
            // Both times are converted to milliseconds before subtracting, so their units may
            // differ; for example, a start of 2 seconds and an item at 2500 ms give 500 ms.
            val time = unit.convert(upstreamTimedResult.time(), upstreamTimedResult.unit()) -
                unit.convert(startTime.time(), startTime.unit())
            Timed(upstreamTimedResult.value(), time, unit)
        }
}
