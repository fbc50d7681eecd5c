package com.meetme.broadcast.service;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meetme.broadcast.VideoStreamer;

/**
 * Backs the deprecated BroadcastService.onAppVisibilityChange: posts the notification the caller
 * gave; the service itself mutes and unmutes the streamer.
 */
public class LegacyStreamBackgroundManager implements StreamBackgroundManager {

    private final Notification notification;

    public LegacyStreamBackgroundManager(Notification notification) {
        this.notification = notification;
    }

    @NonNull
    @Override
    public Notification createForegroundNotification(@NonNull Context context) {
        return notification;
    }

    @Override
    public void onEnteredBackground(@NonNull VideoStreamer streamer) {
    }

    @Override
    public void onEnteredForeground(@NonNull VideoStreamer streamer) {
    }

    @Override
    public void dispose() {
    }
}
