/*
 * Push handler that claims only payloads whose tmgType is "tmg_new_offer" and shows them as
 * notifications. On Android O and later it first registers a notification channel and points the
 * builder at it, and then the presenter decorates and shows the notification. Returning false
 * leaves every other payload unhandled here.
 */
package sns.payments.offers.push

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import io.wondrous.sns.push.SnsPushHandler
import io.wondrous.sns.push.SnsPushHandlerArgs
import io.wondrous.sns.push.notification.SnsNotificationCallback
import io.wondrous.sns.push.router.tmgType
import javax.inject.Inject
import kotlin.io.path.b_2
import sns.payments.offers.R
import w4.NotificationChannelFactory

internal class PaymentOfferPushHandler @Inject constructor(
    private val context: Context
) : SnsPushHandler {

    /**
     * Looked up on each access; the !! throws if the system returns no NotificationManager.
     */
    private val service: NotificationManager
        get() = context.getSystemService<NotificationManager>()!!

    @RequiresApi(Build.VERSION_CODES.O)
    private fun updateChannel(builder: NotificationCompat.Builder) {
        // This id is the one set on the builder below, so the notification is posted to this
        // channel.
        val channelId = "sns.payments.offers"
        val channelName = context.getString(R.string.sns_payment_offer_push_channel_name)
        NotificationChannelFactory.d()
        val channel = b_2.c(channelName)
        service.createNotificationChannel(channel)
        builder.setChannelId(channelId)
    }

    override fun handlePushMessage(
        args: SnsPushHandlerArgs,
        presenter: SnsNotificationCallback
    ): Boolean {
        // False reports the message as not handled by this handler.
        if (args.payload.tmgType != "tmg_new_offer") return false
        // Notification channels exist only from API 26, matching the RequiresApi on updateChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateChannel(args.builder)
        }
        // The payload's "alert" entry is read from its payload map here.
        presenter.decorate(args.payload, args.builder)
            .e(args.payload.payload["alert"])
        presenter.showNotification(args.payload, args.builder)
        // True reports the message as handled after the notification is shown.
        return true
    }

}
