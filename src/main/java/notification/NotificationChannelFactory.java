package notification;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

/**
 * Builds the notification channels that the broadcast notifications are posted on. Channels exist
 * only from API 26, so callers check the SDK level first.
 */
@RequiresApi(26)
public final class NotificationChannelFactory {

    private NotificationChannelFactory() {
    }

    /**
     * Called before {@link #create}; there is nothing to set up ahead of the channel.
     */
    public static void prepare() {
    }

    /**
     * The channel is made with low importance (2), as the broadcast helper makes it.
     */
    public static NotificationChannel create(String channelId, CharSequence name) {
        return new NotificationChannel(channelId, name, 2);
    }
}
