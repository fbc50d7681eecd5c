/*
 * Friend-request payload that reads no fields of its own. Text and title come from string
 * resources, the channel is FRIENDS, and the alert type and route are fixed in the no-argument
 * constructor.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

public class FriendRequestNotification extends TaggedNotification {

    public FriendRequestNotification() {
        super(AlertType.FRIEND_REQUESTS, TaggedRouter.RouteType.FRIENDS_REQUEST_ALL);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_friend_request);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_friends);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.FRIENDS;
    }
}
