/*
 * Creates base notification builders that dismiss themselves when tapped, carry the injected
 * clock's time, and open the destination's intent when there is a destination.
 */
package io.wondrous.sns.push.router

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import com.meetme.util.time.SnsClock

class SnsPushNotificationBuilderFactoryImpl @Inject constructor(
    private val context: Context,
    private val clock: SnsClock
) : SnsPushNotificationBuilderFactory {

    override fun create(message: SnsPushMessage, destination: SnsPushDestination?): NotificationCompat.Builder {
        // The builder starts on the channel id "sns"; a channel decorator may replace it later.
        return NotificationCompat.Builder(context, "sns").apply {
            setAutoCancel(true)
            setWhen(clock.currentTime())
            // With no destination, null is passed, so no content intent is attached.
            setContentIntent(destination?.createDestinationIntent(context, message))
        }
    }
}
