/*
 * Supplies the foreground-service notification shown while a viewer watches a broadcast, and mutes
 * or unmutes the remote video as the app leaves or returns to the foreground. One lazily built
 * notification builder is shared by all methods. createForegroundNotification builds from that
 * builder. updateIcon and updateIconFrom change its large icon and re-post it under a caller-given
 * id, so each re-post also keeps the title, body and actions.
 */
package io.wondrous.sns.broadcast

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.BroadcastNotificationReceiver
import com.meetme.broadcast.service.StreamBackgroundManager
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.Single
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.Profiles
import io.reactivex.disposables.CompositeDisposable

class ViewerBackgroundManager(private val context: Context, appSpecifics: SnsAppSpecifics, broadcast: SnsVideo) : StreamBackgroundManager {

    /**
     * Built once on first access and then kept. setLargeIcon later changes this same builder, so
     * every notification built after an icon update carries that icon.
     */
    val builder: NotificationCompat.Builder by lazy {
        val userDetails = broadcast.userDetails
        val builder = BroadcastNotifications.createBaseNotification(
            context,
            appSpecifics,
            context.getString(sns.core.R.string.sns_broadcast_notif_title, appSpecifics.appDefinition.appName),
            context.getString(sns.core.R.string.sns_broadcast_notif_body, Profiles.formatFirstName(userDetails?.firstName))
        )
        // The leave action fires a broadcast carrying createMessageIntent(1) with request code 0.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that is already
        // held.
        builder.addAction(
            sns.common.ui.R.drawable.ic_bc_close,
            context.getString(sns.core.R.string.sns_broadcast_leave),
            PendingIntent.getBroadcast(
                context, 0,
                BroadcastNotificationReceiver.createMessageIntent(1),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Tapping the notification opens the live broadcast screen for this broadcast's objectId.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, LiveBroadcastIntentBuilder(context, appSpecifics).setBroadcastId(broadcast.objectId).build(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        builder
    }

    private val disposables = CompositeDisposable()

    /**
     * The notification channel is created, if absent, right after building and before the
     * notification is returned.
     */
    override fun createForegroundNotification(context: Context): Notification =
        builder.build().also { BroadcastNotifications.createNotificationChannelIfAbsent(context, it, sns.core.R.string.sns_live_broadcasts) }

    override fun dispose() = disposables.dispose()

    /**
     * Only the remote video is muted here. The stream itself is left running.
     */
    override fun onEnteredBackground(streamer: VideoStreamer) = streamer.muteRemoteVideo(true)

    override fun onEnteredForeground(streamer: VideoStreamer) = streamer.muteRemoteVideo(false)

    /**
     * Posting again with the same notificationId replaces the shown notification instead of adding
     * a second one.
     */
    fun updateIcon(notificationId: Int, bitmap: Bitmap) {
        builder.setLargeIcon(bitmap)
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    /**
     * The bitmap is delivered on the main thread before the update. The subscription is held in
     * disposables, so dispose() stops a load that is still pending.
     */
    fun updateIconFrom(notificationId: Int, single: Single<Bitmap>) {
        disposables += single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ updateIcon(notificationId, it) },
            {
                // the icon stays unchanged when loading fails
            })
    }
}
