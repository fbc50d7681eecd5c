package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * The next-date game running in a broadcast as a broadcast feature: the game, the date-night event
 * if one runs, the contestant in the date box if any, and how many wait in the queue.
 */
data class SnsNextDateFeature(
    val gameData: SnsNextDateGameData,
    val dateNightData: SnsDateNightEventStatus?,
    val contestantData: SnsNextDateContestantData?,
    val queueCount: Int,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
