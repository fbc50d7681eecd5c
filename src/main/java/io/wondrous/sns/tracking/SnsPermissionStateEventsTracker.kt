package io.wondrous.sns.tracking

/**
 * Logs the state of a permission the app depends on, such as whether push notifications are on.
 */
interface SnsPermissionStateEventsTracker {

    fun trackNotificationPermissionStateIfNeeded()
}
