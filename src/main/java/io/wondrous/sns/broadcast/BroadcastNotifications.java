/*
 * Builds the Android notifications shown for a live broadcast and registers their channels.
 * createBaseNotification fills a NotificationCompat.Builder with the title, text, icons, theme
 * color and priority. createBackgroundPauseNotification builds on it with strings formatted with
 * the app name and a tap intent from LiveBroadcastIntentBuilder. createNotificationChannelIfAbsent
 * works on an already built Notification and has to run before that notification is posted, so its
 * channel exists on Android 8.0 and later.
 */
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
import androidx.core.app.NotificationCompat;

import io.wondrous.sns.SnsAppSpecifics;

import notification.NotificationChannelFactory;
import sns.core.R;
import com.meetme.util.Strings;

/**
 * Contains constants and helper functions for notification channels/background/etc...
 */
public final class BroadcastNotifications {

    public static final int DEFAULT_FLAGS = 0;

    public static NotificationCompat.Builder createBackgroundPauseNotification(Context context, SnsAppSpecifics snsAppSpecifics) {
        final String appName = snsAppSpecifics.getAppDefinition().getAppName();
        final String title = context.getString(R.string.sns_broadcast_notif_title, appName);
        final String message = context.getString(R.string.sns_background_pause_notif_message, appName);
        final NotificationCompat.Builder builder = createBaseNotification(context, snsAppSpecifics, title, message);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // replace its extras rather than create new ones. FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new LiveBroadcastIntentBuilder(context, snsAppSpecifics).build(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        return builder;
    }

    public static void createNotificationChannelIfAbsent(Context context, Notification notification, @StringRes int channelName) {
        // Notification channels exist only from API 26, so on earlier versions registration is
        // skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = notification.getChannelId();
            // A notification that Strings.isEmpty reports as having no channel id has nothing to
            // register.
            if (!Strings.isEmpty(channelId)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationChannelFactory.prepare();
                    NotificationChannel notificationChannel =
                            NotificationChannelFactory.create(channelId,
                                    context.getString(channelName));
                    // Creating a channel whose id already exists does not add a second one. The
                    // system keeps the existing channel and may only update its name, so repeated
                    // calls leave one channel per id.
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    public static NotificationCompat.Builder createBaseNotification(
            @NonNull Context context,
            SnsAppSpecifics snsAppSpecifics,
            String title,
            String message) {
        TypedValue typedValue = new TypedValue();
        // If the theme has no colorPrimary, resolveAttribute leaves typedValue.data at 0, which
        // gives a transparent accent color.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, snsAppSpecifics.getNotificationChannelId());
        builder.setContentTitle(title);
        builder.setContentText(message);
        // The big-text style repeats the title and message so the expanded notification shows the
        // whole message instead of one truncated line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        // decodeResource returns null for a resource it cannot decode as a bitmap, such as a
        // vector drawable, and then no large icon is set.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), snsAppSpecifics.getNotificationAppIcon()));
        builder.setSmallIcon(snsAppSpecifics.getNotificationAppIcon());
        // 2 is NotificationCompat.PRIORITY_MAX. It only affects ranking below API 26; from API 26
        // on, the channel's importance decides.
        builder.setPriority(2);
        builder.setColor(color);

        return builder;
    }
}
