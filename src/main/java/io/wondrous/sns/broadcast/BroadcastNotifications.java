package io.wondrous.sns.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.k0_2;
import androidx.core.app.m0_2;
import androidx.recyclerview.widget.x0_2;

import io.wondrous.sns.SnsAppSpecifics;

import notification.NotificationChannelFactory;
import sns.core.R;
import text.StringUtils;

/**
 * Contains constants and helper functions for notification channels/background/etc...
 */
public final class BroadcastNotifications {

    public static final int DEFAULT_FLAGS = 0;

    public static m0_2 createBackgroundPauseNotification(Context context, SnsAppSpecifics snsAppSpecifics) {
        final String appName = snsAppSpecifics.getAppDefinition().getAppName();
        final String title = context.getString(R.string.sns_broadcast_notif_title, appName);
        final String message = context.getString(R.string.sns_background_pause_notif_message, appName);
        final m0_2 builder = createBaseNotification(context, snsAppSpecifics, title, message);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // replace its extras instead of adding new ones. FLAG_IMMUTABLE stops whoever fires the
        // intent from changing it. Android 12 and later require an explicit mutability flag here.
        builder.g = PendingIntent.getActivity(context, 0, new x0_2(context, snsAppSpecifics).F(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return builder;
    }

    /**
     * Does nothing below Android 8.0, when the notification has no channel id, or when the
     * notification service is unavailable. Creating a channel whose id already exists does not
     * replace that channel, so this can run before every post.
     */
    public static void createNotificationChannelIfAbsent(Context context, Notification notification, @StringRes int channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = notification.getChannelId();
            if (!StringUtils.isEmpty(channelId)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationChannelFactory.prepare();
                    NotificationChannel notificationChannel =
                            NotificationChannelFactory.create(channelId,
                                    context.getString(channelName));
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    public static m0_2 createBaseNotification(
            @NonNull Context context,
            SnsAppSpecifics snsAppSpecifics,
            String title,
            String message) {
        TypedValue typedValue = new TypedValue();
        // If colorPrimary does not resolve in the theme, typedValue.data stays at its default of
        // 0, and that 0 is the color assigned below.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        // The channel id comes from the app specifics. On Android 8.0 and later, that channel has
        // to exist before the notification is posted (see createNotificationChannelIfAbsent).
        m0_2 builder = new m0_2(context, snsAppSpecifics.getNotificationChannelId());
        builder.e(title);
        builder.d(message);
        k0_2 bigTextStyle = new k0_2();
        bigTextStyle.b = m0_2.c(title);
        bigTextStyle.g(message);
        builder.i(bigTextStyle);
        // The same icon resource id is decoded here and assigned again on the next line.
        builder.h(BitmapFactory.decodeResource(context.getResources(), snsAppSpecifics.getNotificationAppIcon()));
        builder.G.icon = snsAppSpecifics.getNotificationAppIcon();
        builder.k = 2;
        builder.z = color;

        return builder;
    }
}
