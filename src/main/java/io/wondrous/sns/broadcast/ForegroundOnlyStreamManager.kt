/*
 * Stream background handling for streams that run only in the foreground. It unpauses the streamer
 * on returning to the foreground and does nothing on backgrounding or dispose.
 */
package io.wondrous.sns.broadcast

import android.app.Notification
import android.content.Context
import com.meetme.broadcast.BroadcastStreamer
import com.meetme.broadcast.service.StreamBackgroundManager

object ForegroundOnlyStreamManager: StreamBackgroundManager {

    override fun createForegroundNotification(context: Context): Notification {
        // Every call throws, so this manager cannot supply a foreground notification.
        throw UnsupportedOperationException()
    }

    override fun onEnteredForeground(streamer: BroadcastStreamer) {
        streamer.setPaused(false)
    }

    override fun onEnteredBackground(streamer: BroadcastStreamer) {
        // no-op
    }

    override fun dispose() {
        // no-op
    }
}
