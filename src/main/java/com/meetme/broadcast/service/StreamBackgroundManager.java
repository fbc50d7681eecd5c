package com.meetme.broadcast.service;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meetme.broadcast.VideoStreamer;

/**
 * What a stream does when the app goes to the background and comes back: the notification that
 * keeps the service in the foreground, and the changes to the streamer.
 */
public interface StreamBackgroundManager {

    @NonNull
    Notification createForegroundNotification(@NonNull Context context);

    void onEnteredBackground(@NonNull VideoStreamer streamer);

    void onEnteredForeground(@NonNull VideoStreamer streamer);

    void dispose();
}
