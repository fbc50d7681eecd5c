package io.wondrous.sns.logger

/**
 * A logged event that gives both its symbol and its name.
 */
interface SnsLogEvent : SnsLoggedEvent {

    override val symbol: String

    override val eventName: String
}
