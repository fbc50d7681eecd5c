package io.wondrous.sns.push.router

import io.wondrous.sns.push.SnsPushHandler

/**
 * A handler with the priority it was registered at; sorts by priority, highest first,
 * so the catch-all handlers registered at the lowest priorities come last.
 */
internal data class PrioritizedPushHandler(
    val handler: SnsPushHandler,
    val priority: Int = handler.defaultPriority
) : Comparable<PrioritizedPushHandler> {

    override fun compareTo(other: PrioritizedPushHandler): Int = other.priority.compareTo(priority)
}
