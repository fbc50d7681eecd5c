/*
 * Broadcast feature entry combining game data, an optional contestant and a queue count, with type
 * and unsupported action required by SnsBroadcastFeature.
 */
package io.wondrous.sns.data.model.nextguest

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class SnsNextGuestFeature(val gameData: NextGuestGameData,
                               val contestantData: NextGuestContestantData?,
                               val queueCount: Int,
                               override val type: String,
                               override val unsupportedAction: UnsupportedFeatureAction) : SnsBroadcastFeature
