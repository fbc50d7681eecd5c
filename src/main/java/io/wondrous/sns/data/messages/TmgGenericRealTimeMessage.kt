package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A realtime message of the live service typed by the realtime MessageType; unlike
 * [RealtimeMessage], its application is always named.
 */
interface TmgGenericRealTimeMessage : RealtimeMessage {

    override val application: String
}
