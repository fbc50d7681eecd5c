package io.wondrous.sns.events

import io.wondrous.sns.data.events.EventsRepository
import javax.inject.Inject

/**
 * Tracks TMG events through the events repository it is built with.
 */
class TmgEventsTracker @Inject constructor(
    private val eventsRepository: EventsRepository
)
