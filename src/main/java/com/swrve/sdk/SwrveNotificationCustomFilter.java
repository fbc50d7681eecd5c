package com.swrve.sdk;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * Builds the notification to display from the given builder.
 */
public interface SwrveNotificationCustomFilter {
    /**
     * Receives the prepared builder; the Notification returned is the one displayed.
     */
    Notification a(NotificationCompat.Builder builder, int msgId, String text);
}
