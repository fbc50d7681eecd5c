package io.wondrous.sns.data.events.model

/**
 * The schema an event is sent under: its name and version.
 */
data class TmgEventSchema(
    val eventName: String,
    val version: Int
)
