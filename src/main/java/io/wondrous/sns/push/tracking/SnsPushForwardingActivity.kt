/*
 * Receives a tapped push notification, logs the event stored in its intent, fires the wrapped
 * PendingIntent and then closes. createIntent writes both values into extras, and onCreate reads
 * them back with the same keys.
 */
package io.wondrous.sns.push.tracking

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.push.di.SnsNotificationComponent
import io.wondrous.sns.services.AndroidServiceLocator
import javax.inject.Inject

/**
 * Tracks push notification clicks and forwards them to its original intent destination.
 */
class SnsPushForwardingActivity : AppCompatActivity() {
    @set:Inject
    var logger: SnsLogger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so logger is set for the rest of this method. If
        // the locator or component is missing, logger stays null and tracking and exception
        // logging are skipped.
        AndroidServiceLocator.from(this)
                ?.findService<SnsNotificationComponent>(SnsNotificationComponent::class.java)
                ?.inject(this)

        super.onCreate(savedInstanceState)
        // Expects both extras that createIntent adds, because without them the cast or the !!
        // below throws.
        logger?.track(intent.getSerializableExtra(EXTRA_EVENT) as SnsPushEvent)
        val forwardIntent = intent.getParcelableExtra<Parcelable>(EXTRA_FORWARDED_INTENT)!!
        (forwardIntent as PendingIntent).runCatching { send() }
                .onFailure { logger?.trackException(it) }
        finish()
    }

    companion object {
        private const val EXTRA_EVENT = "sns.push.loggedEvent"
        private const val EXTRA_FORWARDED_INTENT = "sns.push.forwardIntent"

        /**
         * NEW_TASK allows starting from a non-activity context, and NO_HISTORY keeps this activity
         * off the back stack once the user leaves it.
         */
        fun createIntent(context: Context, forwardedIntent: PendingIntent, pushEvent: SnsPushOpenedEvent): Intent {
            return Intent(context, SnsPushForwardingActivity::class.java)
                    .putExtra(EXTRA_FORWARDED_INTENT, forwardedIntent)
                    .putExtra(EXTRA_EVENT, pushEvent)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
    }
}
