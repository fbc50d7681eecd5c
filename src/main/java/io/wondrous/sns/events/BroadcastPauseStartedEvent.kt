/*
 * Log event for the start of a broadcast pause; its symbol reuses the fixed event name.
 */
package io.wondrous.sns.events

import io.wondrous.sns.logger.SnsLogEvent

class BroadcastPauseStartedEvent(val broadcastId: String) : SnsLogEvent {
    override val symbol: String
        get() = eventName
    override val eventName: String
        get() = "Broadcast pause started"
}
