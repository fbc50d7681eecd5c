package io.wondrous.sns.logger

/**
 * An event that is only its name, e.g. SimpleEvent("Experiment Assigned").
 */
data class SimpleEvent(override val eventName: String) : SnsLoggedEvent
