package io.wondrous.sns.logger

/**
 * An event that the logger records: its name, and the symbol that names it in logs.
 */
interface SnsLoggedEvent {

    val eventName: String

    val symbol: String
        get() = eventName
}
