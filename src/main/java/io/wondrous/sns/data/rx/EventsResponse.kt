/*
 * Pairs a list of events with an auto-page interval, defaulting to no events and zero.
 */
package io.wondrous.sns.data.rx

import io.wondrous.sns.data.model.SnsEvent

data class EventsResponse(
    val events: List<SnsEvent> = emptyList(),
    val autoPageInterval: Long = 0
)
