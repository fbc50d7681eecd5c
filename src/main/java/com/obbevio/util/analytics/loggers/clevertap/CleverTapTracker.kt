package com.obbevio.util.analytics.loggers.clevertap

/**
 * Reports login, logout, push token registration and named events to CleverTap.
 */
interface CleverTapTracker {

    /**
     * Called when a user logs in
     * @param userId id of the user
     */
    fun onUserLogin(userId: String)

    /**
     * Called when a user logs out
     */
    fun onUserLogout()

    /**
     * Register the given push token with CleverTap for notifications
     */
    fun registerForNotifications(token: String)

    /**
     * Track a clever tap event to e.g. a dashboard.
     * @param event the event to be tracked
     */
    fun trackEvent(event: CleverTapEvent)

}
