/*
 * Turns a push intent's JSON payload into a system notification for the signed-in user, and also
 * stores message records and updates alert counts. handleIntent reads the "message" extra with the
 * converter's Gson and drops payloads aimed at another user. It then builds a per-user component
 * and hands that user's preferences and the payload to postNotification, and updates alert counts
 * afterwards. postNotification registers notification channels once per instance, sends a local
 * broadcast, looks up the per-type on/off preference through NotificationMeta, then builds and
 * posts the notification. Message payloads are written to the messages service on every call,
 * shown or not.
 */
package com.obbevio.fcm;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.model.Message;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.fcm.gson.FcmConverter;
import com.obbevio.fcm.model.TaggedNotificationChannel;
import com.obbevio.gcm.model.MessageNotification;
import com.obbevio.gcm.model.ProfileViewersReminderNotification;
import com.obbevio.gcm.model.TaggedNotification;
import com.obbevio.gcm.response.GcmResponse;
import com.obbevio.gcm.response.GcmResponseImpl;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsBroadcastActivity;

import helper.base.app.util.TextBuilderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sns.android.app.PendingIntents;

public class FcmIntentProcessor implements IntentProcessor {

    public final Application application;
    public final FcmConverter fcmConverter;
    public final TaggedImageLoader imageLoader;
    public final TaggedRouter router;
    public final IMessagesService messagesService;
    /**
     * Set true on the first postNotification call, even below API 26 where nothing is registered,
     * so channel setup is attempted at most once per instance.
     */
    public boolean channelsCreated;

    public FcmIntentProcessor(
            Application application,
            FcmConverter fcmConverter,
            TaggedImageLoader imageLoader,
            TaggedRouter router,
            IMessagesService messagesService) {
        this.application = application;
        this.fcmConverter = fcmConverter;
        this.imageLoader = imageLoader;
        this.router = router;
        this.messagesService = messagesService;

        // Initialised here so that downloadSync in postNotification can fetch large icons.
        imageLoader.initWith(application);
    }

    /**
     * Creates one channel per TaggedNotificationChannel constant from its id, name, importance and
     * description resources. Vibration and lights come from the user's global preferences as they
     * stand at the first post. The inner SDK check leaves the list empty below API 26, and the
     * empty list is still passed on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private static void registerChannels(UserPreferences pref, NotificationManager notificationManager, Context context) {
        List<NotificationChannel> channels = Collections.emptyList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channels = new ArrayList<>(TaggedNotificationChannel.values().length);

            for (TaggedNotificationChannel notificationChannel : TaggedNotificationChannel.values()) {
                // Both flags are the same for every channel and default to on when the user has
                // never set them.
                boolean vibrate = pref.getBoolean("pref_key_notification_vibrate", true);
                boolean lights = pref.getBoolean("pref_key_notification_led", true);
                NotificationChannel channel = new NotificationChannel(notificationChannel.mChannelId,
                        context.getString(notificationChannel.mNameId), notificationChannel.mImportance);
                channel.setDescription(context.getString(notificationChannel.mDescriptionId));
                channel.enableVibration(vibrate);
                channel.enableLights(lights);
                channels.add(channel);
            }
        }
        notificationManager.createNotificationChannels(channels);
    }

    /**
     * Posts one push as a notification; count is used both as the notification badge number and as
     * the reminder count. A null alert means the payload builds its own text.
     */
    public final void postNotification(
            UserPreferences pref,
            TaggedNotification msg,
            String alert,
            int count) {
        if (!channelsCreated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerChannels(pref, (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE), application);
            }
            channelsCreated = true;
        }

        // Set before any title or text is built, so that the reminder's text can use the count.
        if (msg instanceof ProfileViewersReminderNotification) {
            ((ProfileViewersReminderNotification) msg).setReminderCount(count);
        }

        // When the notification is already visible, no broadcast or notification is sent, but a
        // message notification is still stored below.
        if (!msg.isVisibleIn(application)) {
            Context appContext = application.getApplicationContext();

            // Stays true when the application object is not a TaggedApplication. It becomes false
            // while SnsBroadcastActivity is in front, and then neither the broadcast nor the
            // notification is sent.
            boolean allowForegroundAlertFlow = true;

            if (appContext instanceof TaggedApplication) {
                allowForegroundAlertFlow = !(((TaggedApplication) appContext).getCurrentActivity() instanceof SnsBroadcastActivity);
            }

            if (allowForegroundAlertFlow) {
                // Sent before the preference check, so in-app listeners get the push even when the
                // user has turned off notifications of this type.
                LocalBroadcastManager.getInstance(application).sendBroadcast(msg.createIntent());


                boolean shouldNotify;

                String notificationType = msg.getNotificationType();


                // An unmatched or null type falls back to UNKNOWN. For example,
                // "profile_viewers_reminder" matches VIEWERS_REMINDER and reads
                // "pref_key_notifications_viewers", the same key that VIEWERS uses. A missing
                // preference counts as enabled.
                NotificationMeta meta = NotificationMeta.UNKNOWN;

                for (NotificationMeta value : NotificationMeta.values()) {
                    if (value.mServerKey.equals(notificationType)) {
                        meta = value;
                        break;
                    }
                }
                shouldNotify = pref.getBoolean(meta.mPreferenceKey, true);

                if (shouldNotify) {


                    // message notifications always build their own text
                    if(alert == null || msg instanceof MessageNotification) {
                        // A server-supplied alert is used only for non-message types, and only
                        // when it is present.
                        alert = msg.getText(application);
                    }


                    // The channel is chosen by the payload, so it must be one of the channels that
                    // registerChannels created.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(application, msg.getChannel().mChannelId)
                            .setContentTitle(msg.getTitle(application));
                    notificationBuilder.setSmallIcon(R.drawable.ic_toolbar_logo);
                    notificationBuilder.setNumber(count);
                    notificationBuilder.setAutoCancel(true); // auto dismiss is on

                    // Built as a bitmask; for example, vibrate and sound on with LED off gives
                    // DEFAULT_VIBRATE | DEFAULT_SOUND. On Android 8.0 and later the channel's own
                    // settings take precedence over these defaults.
                    int defaults = 0;

                    if (pref.getBoolean("pref_key_notification_vibrate", true)) {
                        defaults |= NotificationCompat.DEFAULT_VIBRATE;
                    }

                    if (pref.getBoolean("pref_key_notification_sound", true)) {
                        defaults |= NotificationCompat.DEFAULT_SOUND;
                    }

                    if (pref.getBoolean("pref_key_notification_led", true)) {
                        defaults |= NotificationCompat.DEFAULT_LIGHTS;
                    }

                    notificationBuilder.setDefaults(defaults);

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(alert);
                    notificationBuilder.setStyle(bigTextStyle);

                    notificationBuilder.setContentText(alert);

                    // When the payload builds no intent, the notification gets no content intent,
                    // so tapping it only dismisses it through auto-cancel. The type and the
                    // posting time are attached so that the opened screen can tell which push it
                    // came from.
                    Intent intent = msg.buildIntent(application, router);

                    if (intent != null) {
                        intent.putExtra("extra_push_notification_type", msg.getNotificationType());
                        intent.putExtra("extra_push_notification_timestamp", System.currentTimeMillis());

                        // Request code 0 is used for every notification.
                        notificationBuilder.setContentIntent(PendingIntents.getActivity(application, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    }

                    if (msg.getProfilePic() != null) {
                        // The large icon is square and sized from the notification_large
                        // dimension. The download blocks the calling thread; on failure the error
                        // is recorded and the notification is posted without a large icon.
                        int iconWidth = application.getResources().getDimensionPixelSize(R.dimen.notification_large);
                        int iconHeight = iconWidth;

                        Bitmap largeIcon = imageLoader.downloadSync(msg.getProfilePic(), iconWidth, iconHeight);

                        if (largeIcon != null) {
                            notificationBuilder.setLargeIcon(largeIcon);
                        } else {
                            TextBuilderHelper.recordError("unable to download notification icon", FirebaseCrashlytics.getInstance());
                        }
                    }

                    NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The alert type id is the notification id, so a new push of the same alert
                    // type replaces the visible one instead of adding another.
                    notificationManager.notify(msg.getAlertTypeId(), notificationBuilder.build());
                }
            }
        }
        // This runs whether or not a notification was shown, including when the notification was
        // already visible or the preference is off.
        if (msg instanceof MessageNotification) {
            MessageNotification messageNotification = (MessageNotification) msg;
            String targetUserId = messageNotification.getTargetUserId();

            // The payload is stored under its target user with DELIVERED status, using the sender,
            // type, timestamp, product and content fields it carries.
            messagesService.addMessage(targetUserId, Message.builder()
                    .type(messageNotification.messageType)
                    .senderUserId(messageNotification.senderId)
                    .recepientUserId(targetUserId)
                    .timestamp(messageNotification.timestamp)
                    .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                    .productId(messageNotification.productId)
                    .text(messageNotification.content)
                    .build());
        }
    }

    /**
     * Returns without effect when the extras are null or empty, or when "message" is empty or
     * fails to parse; a parse failure is recorded to Crashlytics. TextUtils.equals treats two
     * nulls as equal, so a payload with no target still passes when userId is also null.
     */
    @Override
    public void handleIntent(Intent intent, String userId) {
        final Bundle extras = intent.getExtras();

        if (extras != null && !extras.isEmpty()) {
            String json = extras.getString("message");

            if (!TextUtils.isEmpty(json)) {

                GcmResponse response;

                try {
                    response = fcmConverter.gson.fromJson(json, GcmResponseImpl.class);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // ignore the error
                    e.getMessage();
                    return;
                }

                if (TextUtils.equals(response.getTargetUserId(), userId)) {
                    // A new user component is built for each push; it supplies that user's
                    // preferences, contract facade and alert counts.
                    UserComponent userComponent = Dagger2.fromContext(application).createUserComponent(userId);
                    ContractFacade contractFacade = userComponent.contractFacade();
                    AlertCounts alertCounts = userComponent.alertCounts();

                    postNotification(
                            userComponent.preferences(),
                            response.getPayload(),
                            response.getAlert(),
                            response.getCount()
                    );

                    // Runs after postNotification. It passes the payload's alert list together
                    // with the stored meet-me match, meet-me like and friend request counts.
                    AlertsServiceHelper.updateAlertCounts(
                            contractFacade,
                            response.getAlertCounters().getAlerts().list(),
                            alertCounts.meetmeMatches(),
                            alertCounts.meetmeLikes(),
                            alertCounts.friendRequest());
                }
            }
        }
    }
}
