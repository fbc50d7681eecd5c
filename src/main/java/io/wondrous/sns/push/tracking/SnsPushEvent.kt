/*
 * Sealed base for serializable push log events, whose log symbol is always their event name.
 */
package io.wondrous.sns.push.tracking

import io.wondrous.sns.logger.SnsLogEvent
import java.io.Serializable

sealed class SnsPushEvent : SnsLogEvent, Serializable {

    abstract fun getPushType(): String

    abstract override val eventName: String

    override val symbol: String
        get() = eventName

}
