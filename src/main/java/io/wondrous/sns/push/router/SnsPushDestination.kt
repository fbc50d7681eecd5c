package io.wondrous.sns.push.router

import android.app.PendingIntent
import android.content.Context

/**
 * Where a tap on a message's notification leads.
 */
interface SnsPushDestination {

    fun createDestinationIntent(context: Context, message: SnsPushMessage): PendingIntent?
}
