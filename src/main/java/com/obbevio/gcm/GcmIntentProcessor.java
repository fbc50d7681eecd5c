/*
 * Turns an incoming push Intent into an on-screen notification for the signed-in user. process
 * reads the JSON "message" extra and parses it into a GcmResponse. It drops the push if parsing
 * fails or the target user differs from the given user. handleResponse then builds a per-user
 * component whose data facade, preferences and alert counts feed dispatchNotification and the
 * alert-count update. Posting goes from maybePostNotification to postNotification, which adds a
 * tap intent and a large icon. The notificationChannelsCreated flag makes channel setup run once
 * per processor instance, before the first dispatch.
 */
package com.obbevio.gcm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.gcm.gson.GcmConverter;
import com.obbevio.gcm.model.MessageNotification;
import com.obbevio.gcm.model.NotificationUtil;
import com.obbevio.gcm.model.ProfileViewersReminderNotification;
import com.obbevio.gcm.model.TaggedNotification;
import com.obbevio.gcm.model.TaggedNotificationChannel;
import com.obbevio.gcm.response.GcmResponse;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.util.ContextUtils;

import java.util.List;

import sns.android.app.PendingIntents;

public class GcmIntentProcessor implements IntentProcessor {

    public final Application application;

    public final GcmConverter gcmConverter;
    public final TaggedImageLoader imageLoader;
    public final TaggedRouter router;
    public final IMessagesService messagesService;
    /**
     * Starts false and is set after the first dispatch, so later pushes handled by this instance
     * skip channel creation.
     */
    public boolean notificationChannelsCreated;

    public GcmIntentProcessor(Application application, GcmConverter gcmConverter,
            TaggedImageLoader imageLoader, TaggedRouter router, IMessagesService messagesService) {
        this.application = application;
        this.gcmConverter = gcmConverter;
        this.imageLoader = imageLoader;
        this.router = router;
        this.messagesService = messagesService;
        // Runs once per processor, so each synchronous icon download in attachLargeIcon uses a
        // loader already bound to the application.
        this.imageLoader.initWith(this.application);
    }

    @Override
    public void process(Intent intent, String userId) {
            Bundle bundle = intent.getExtras();
            // A missing or empty extras bundle ends processing silently, with no log line.
            if (bundle != null && !bundle.isEmpty()) {
                String message = bundle.getString("message");
                Log.d("Gcm-processor", "Push received: " + message);

                if (!TextUtils.isEmpty(message)) {
                    GcmResponse response;

                    try {
                        // Any parse failure is reported to Crashlytics and the push is dropped, so
                        // the method does not throw on a malformed payload.
                        response = gcmConverter.parseResponse(message, GcmResponse.class);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        Log.d("Gcm-processor", "Cannot parse message. ignoring...: " + e.getMessage());
                        return;
                    }

                    String notificationUserId = response.getTargetUserId();
                    // TextUtils.equals treats two nulls as equal, so a payload without a target
                    // user still matches when userId is also null.
                    if (TextUtils.equals(notificationUserId, userId)) {
                        handleResponse(userId, response);
                    } else {
                        Log.d("Gcm-processor", "Push not for the current user. ignoring...: ");
                    }
                } else {
                    Log.d("Gcm-processor", "Message is empty, ignoring...: ");
                }
            }
    }

    public final void maybePostNotification(UserPreferences userPreferences,
            TaggedNotification notification, String alert, int numUnread) {
        // The application context is passed, so the check can see the current activity only when
        // that context is the TaggedApplication itself.
        if (shouldShowNotification(application.getApplicationContext(), notification)) {
            postNotification(userPreferences, notification, alert, numUnread);
        }
    }

    public final void attachLargeIcon(NotificationCompat.Builder mBuilder, TaggedNotification notification) {
        if (notification.getProfilePic() != null) {
            Resources res = application.getResources();
            // The same dimension is used for width and height, so the requested bitmap is square.
            int imageSize = res.getDimensionPixelSize(R.dimen.notification_large);
            // The download blocks the calling thread until the bitmap arrives or fails. A null
            // result leaves the notification without a large icon and logs a non-fatal error.
            Bitmap photo = imageLoader.downloadSync(notification.getProfilePic(), imageSize, imageSize);
            if (photo != null) {
                mBuilder.setLargeIcon(photo);
            } else {
                Crashlytics.logException(new RuntimeException("unable to download notification icon"));
            }
        }
    }

    public final void handleResponse(String userId, GcmResponse response) {
        // Builds a fresh component for userId rather than using the current one, so preferences
        // and data come from the push's target user.
        UserComponent userComponent = Dagger2.fromContext(application).createUserComponent(userId);
        ContractFacade data = userComponent.contractFacade();
        AlertCounts alertCountsPref = userComponent.alertCounts();
        UserPreferences userPreferences = userComponent.preferences();

        TaggedNotification notification = response.getPayload();

        // The notification is dispatched before alert counters are updated, so an exception thrown
        // while posting also skips the count update.
        dispatchNotification(data, userPreferences, notification, response.getAlert(), response.getCount());

        AlertsServiceHelper.updateAlertCounts(
            data,
            response.getAlertCounters().getAlerts().list(),
            alertCountsPref.meetmeMatches(),
            alertCountsPref.meetmeLikes(),
            alertCountsPref.friendRequest()
        );
    }

    public final void dispatchNotification(ContractFacade data, UserPreferences userPreferences,
            TaggedNotification notification, String alert, int numUnread) {

        if (!notificationChannelsCreated) {
            createNotificationChannels2(userPreferences);
            notificationChannelsCreated = true;
        }

        // The server's unread count becomes the reminder count before the visibility check and
        // before posting.
        if (notification instanceof ProfileViewersReminderNotification) {
            ProfileViewersReminderNotification reminderNotification =
                (ProfileViewersReminderNotification) notification;
            reminderNotification.setReminderCount(numUnread);
        }

        // When the notification reports itself visible in the app, no system notification or local
        // broadcast is sent, but message notifications are still saved below.
        if (!notification.isVisibleIn(application)) {
            maybePostNotification(userPreferences, notification, alert, numUnread);
        }

        if (notification instanceof MessageNotification) {
            MessageNotification messageNotification = (MessageNotification) notification;
            messageNotification.saveToService(messagesService);
        }
    }

    /**
     * Returns false only when the context is the TaggedApplication and its current activity is an
     * SnsBroadcastActivity; every other case, including a plain Context, shows the notification.
     */
    public static boolean shouldShowNotification(Context context, TaggedNotification notification) {
        if (context instanceof TaggedApplication) {
            TaggedApplication app = (TaggedApplication) context;
            Activity activity = app.getCurrentActivity();
            if (activity instanceof SnsBroadcastActivity) {
                return false;
            }
        }
        return true;
    }

    public final void postNotification(UserPreferences userPreferences,
            TaggedNotification notification, String alert, int numUnread) {
        final Context context = application;

        // The local broadcast goes out synchronously before the preference check, so in-app
        // receivers get it even when the user has turned this notification type off.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(notification.createIntent());

        NotificationMeta notificationMeta = NotificationMeta.fromServerKey(notification.getNotificationType());
        // An unknown server type maps to UNKNOWN, and a preference that was never set defaults to
        // enabled.
        if (!notificationMeta.isEnabled(userPreferences, true)) {
            return;
        }

        // Message notifications always use their own text instead of the server alert, and so do
        // others that arrive with a null alert.
        if (alert == null || notification instanceof MessageNotification) {
            alert = notification.getText(application);
        }

        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(application, notification.getChannel().getChannelId())
            .setContentTitle(notification.getTitle(application))
            .setSmallIcon(R.drawable.ic_toolbar_logo)
            .setNumber(numUnread)
            .setAutoCancel(true)
            .setDefaults(NotificationUtil.fromPreferences(userPreferences))
            .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
            .setContentText(alert);

        attachPendingIntent(mBuilder, notification);
        attachLargeIcon(mBuilder, notification);

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alert type ID is the notification ID, so a new push of the same type replaces the
        // one already shown.
        notificationManager.notify(notification.getAlertTypeId(), mBuilder.build());
    }

    public final void attachPendingIntent(NotificationCompat.Builder builder, TaggedNotification notification) {
        Intent intent = notification.buildIntent(application, router);
        if (intent != null) {
            intent.putExtra("extra_push_notification_type", notification.getNotificationType());
            intent.putExtra("extra_push_notification_timestamp", System.currentTimeMillis());

            // The request code is also the alert type ID, and FLAG_UPDATE_CURRENT makes a pending
            // intent with the same code take the newer extras, such as the fresh timestamp.
            PendingIntent pendingIntent = PendingIntents.getActivity(application,
                notification.getAlertTypeId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannels2(UserPreferences userPreferences) {
        // Channels exist only from Android O (API 26), so older devices return here and the flag
        // is still set by the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
            (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> channels =
                TaggedNotificationChannel.createChannels(application, userPreferences);
        notificationManager.createNotificationChannels(channels);
    }
}
