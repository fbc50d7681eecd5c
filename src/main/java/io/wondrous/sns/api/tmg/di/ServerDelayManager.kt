package io.wondrous.sns.api.tmg.di

import io.wondrous.sns.api.tmg.TmgClockSyncData
import java.util.concurrent.TimeUnit

/**
 * Collects how far the server's clock stands from this device's, one sample per response, and
 * gives their mean.
 */
class ServerDelayManager {

    private val deltas = mutableListOf<TmgClockSyncData>()

    @Synchronized
    fun addDelta(data: TmgClockSyncData) {
        deltas.add(data)
    }

    /**
     * The mean server delta in whole seconds; 0 before any sample.
     */
    @Synchronized
    fun calculateAverageDeltaInSeconds(): Long =
        if (deltas.isEmpty()) 0L
        else TimeUnit.MILLISECONDS.toSeconds(deltas.map { it.deltaInMilliseconds }.average().toLong())
}
