// Stand-in for the CleverTap analytics SDK's notification channel task (outside library, the
// anonymous class CleverTapAPI$7): creates the channel with the given id, name, importance and
// description.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.Callable;

public class CleverTapAPI$7 implements Callable<Void> {
    private final Context context;
    private final String channelId;
    private final CharSequence channelName;
    private final int importance;
    private final String channelDescription;
    private final boolean showBadge;
    private final CleverTapAPI api;

    public CleverTapAPI$7(Context context, String channelId, CharSequence channelName, int importance,
            String channelDescription, boolean showBadge, CleverTapAPI api) {
        this.context = context;
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance;
        this.channelDescription = channelDescription;
        this.showBadge = showBadge;
        this.api = api;
    }

    @Override
    public Void call() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        manager.createNotificationChannel(channel);
        api.getConfigLogger().verbose(api.config.getAccountId(), "Notification channel " + channelName + " has been created");
        return null;
    }
}
