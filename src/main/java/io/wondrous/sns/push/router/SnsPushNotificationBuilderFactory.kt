/*
 * Contract for creating the base notification builder for a push message, optionally wired to a
 * destination.
 */
package io.wondrous.sns.push.router

import androidx.annotation.RestrictTo
import androidx.core.app.NotificationCompat

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface SnsPushNotificationBuilderFactory {

    fun create(message: SnsPushMessage, destination: SnsPushDestination?): NotificationCompat.Builder
}
