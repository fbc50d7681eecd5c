/*
 * Records the end of a broadcast pause; Gson writes durationInMs under "duration" and timedOut
 * under "forcefully", so JSON keys differ from the property names.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsBroadcastPauseEndEvent(
    @SerializedName("broadcast_id") val broadcastId: String,
    @SerializedName("duration") val durationInMs: Int,
    @SerializedName("forcefully") val timedOut: Boolean
) : TmgEventBody(schema) {
    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_broadcast_pause_end", 1)
    }
}
