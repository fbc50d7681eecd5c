package io.wondrous.sns.push.tracking

import io.wondrous.sns.logger.SnsLogEvent
import java.io.Serializable

/**
 * Serializable so it can travel as an Intent extra to SnsPushForwardingActivity.
 */
sealed class SnsPushEvent : SnsLogEvent, Serializable {

    abstract fun getPushType(): String

    abstract override fun getEventName(): String

    /**
     * Subclasses supply only the event name, which doubles as the log symbol.
     */
    override fun getSymbol(): String {
        return getEventName()
    }

}
