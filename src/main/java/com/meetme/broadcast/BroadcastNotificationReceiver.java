package com.meetme.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Takes the messages (leave, end) that the broadcast notification sends through
 * {@link BroadcastService}, which adds the channel being streamed and forwards them here.
 */
public abstract class BroadcastNotificationReceiver extends BroadcastReceiver {

    /**
     * The message for the running {@link BroadcastService}, which forwards it to this receiver.
     */
    public static Intent createMessageIntent(int message) {
        return BroadcastService.createMessageIntent(message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceivedMessage(context,
                intent.getIntExtra("com.meetme.broadcast.BroadcastVideoReceiver.MESSAGE", -1),
                intent.getStringExtra("com.meetme.broadcast.BroadcastVideoReceiver.CHANNEL_NAME"));
    }

    public abstract void onReceivedMessage(@NonNull Context context, int messageType, @Nullable String channelName);
}
