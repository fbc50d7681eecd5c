/*
 * Event kinds, each carrying the name string sent to CleverTap.
 */
package com.obbevio.util.analytics.loggers.clevertap

enum class CleverTapEvent(val eventName: String) {
    REGISTRATION("Registration"),
    LOGIN("Login")
}
