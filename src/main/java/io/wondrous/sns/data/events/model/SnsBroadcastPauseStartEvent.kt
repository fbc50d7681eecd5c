/*
 * Marks the start of a broadcast pause; only the broadcast id is serialized, under "broadcast_id".
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsBroadcastPauseStartEvent(
    @SerializedName("broadcast_id") val broadcastId: String
) : TmgEventBody(schema) {
    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_broadcast_pause_start", 1)
    }
}
