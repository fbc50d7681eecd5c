// Stand-in for the CleverTap analytics SDK's CleverTapAPI (outside library): only the members the
// app calls, under the SDK's names; it keeps one default instance per process and sends nothing.
// The profile properties, events and push token handed to it are written to its logger; the
// network information setting is kept in the instance.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class CleverTapAPI {
    /** Instances by account id. */
    public static HashMap<String, CleverTapAPI> instances;

    public static CleverTapAPI defaultInstance;

    /** The application context. */
    public final Context context;

    /** The instance's config. */
    public final CleverTapInstanceConfig config = new CleverTapInstanceConfig("");

    /** Whether device network information is reported. */
    public boolean enableNetworkInfoReporting;

    private final Logger logger = new Logger();

    public CleverTapAPI(Context context) {
        this.context = context;
    }

    /** Returns the default instance, made on first use. */
    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext());
        }
        return defaultInstance;
    }

    /** The instance's logger. */
    public Logger getConfigLogger() {
        return logger;
    }

    /** The storage key of this instance for the given key. */
    public String storageKeyWithSuffix(String key) {
        return key + ":" + config.getAccountId();
    }

    /** Pushes the user's profile properties. */
    public void pushProfile(Map<String, ?> properties) {
        logger.verbose(config.getAccountId(), "Profile pushed: " + properties);
    }

    /** Pushes an event with its properties. */
    public void pushEvent(String eventName, Map<String, ?> properties) {
        logger.verbose(config.getAccountId(), "Event pushed: " + eventName + " " + properties);
    }

    /** Pushes an event with no properties. */
    public void pushEvent(String eventName) {
        logger.verbose(config.getAccountId(), "Event pushed: " + eventName);
    }

    /** Registers (or unregisters) the device's push token of the given type. */
    public void pushDeviceToken(Context context, String token, boolean register, PushType type) {
        logger.verbose(config.getAccountId(), (register ? "Registered " : "Unregistered ") + type + " token " + token);
    }

    /** Keeps the push token for the instance's push handling. */
    public void cacheFcmToken(String token) {
        logger.verbose(config.getAccountId(), "Push token: " + token);
    }

    /**
     * Creates the notification channel with the given id, name, description, importance and badge
     * setting (Android 8 and later), logging on the default instance's logger; a failure is logged.
     */
    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge) {
        CleverTapAPI api = getDefaultInstance(context);
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager == null) {
                return;
            }
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            channel.setShowBadge(showBadge);
            manager.createNotificationChannel(channel);
            api.logger.verbose(api.config.getAccountId(), "Notification channel " + channelName + " has been created");
        } catch (Throwable t) {
            api.logger.verbose(api.config.getAccountId(), "Failure creating Notification Channel", t);
        }
    }
}
