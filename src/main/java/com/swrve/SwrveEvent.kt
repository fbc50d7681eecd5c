package com.swrve

/**
 * The events the app sends to Swrve, each under its event name.
 */
enum class SwrveEvent(val eventName: String) {
    SWRVE_LOGIN("login"),
    SWRVE_VIEWED("viewed"),
    SWRVE_BROADCAST("broadcast"),
    SWRVE_VIEW_MINUTES("view_minutes"),
    SWRVE_BROADCAST_MINUTES("broadcast_minutes"),
    SWRVE_DIAMONDS("diamonds"),
    SWRVE_SEND_GIFT("send_gift")
}
