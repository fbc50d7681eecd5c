/*
 * Declares event tracking; ongoing events default to plain tracking via trackEvent unless an
 * implementation overrides it.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.model.TmgOngoingEventBody

interface EventsRepository {
    fun trackEvent(event: TmgEventBody)
    fun freshenOngoingEvent(event: TmgOngoingEventBody) {
        trackEvent(event)
    }
}
