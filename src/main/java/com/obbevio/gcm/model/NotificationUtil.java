package com.obbevio.gcm.model;

import androidx.core.app.NotificationCompat;

import com.obbevio.preferences.UserPreferences;

/**
 * Reads the user's notification settings. Each is on unless its preference is false.
 */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    public static boolean isVibrateEnabled(UserPreferences userPreferences) {
        return userPreferences.getBoolean("pref_key_notification_vibrate", true);
    }

    public static boolean isLightsEnabled(UserPreferences userPreferences) {
        return userPreferences.getBoolean("pref_key_notification_led", true);
    }

    /**
     * The notification defaults the settings ask for: vibrate on, sound off and LED on gives
     * DEFAULT_VIBRATE | DEFAULT_LIGHTS.
     */
    public static int fromPreferences(UserPreferences userPreferences) {
        int defaults = 0;
        if (isVibrateEnabled(userPreferences)) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (userPreferences.getBoolean("pref_key_notification_sound", true)) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (isLightsEnabled(userPreferences)) {
            defaults |= NotificationCompat.DEFAULT_LIGHTS;
        }
        return defaults;
    }
}
