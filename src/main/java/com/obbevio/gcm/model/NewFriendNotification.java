/*
 * New-friend payload that routes to MESSAGES under the UNKNOWN alert type. Text and title come
 * from friend resources, the channel is FRIENDS, and friend_user_id is passed as arg_user_id.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.Collections;
import java.util.List;

public class NewFriendNotification extends TaggedNotification {

    @SerializedName("friend_user_id")
    public String friendUserId;

    public NewFriendNotification() {
        // The one-argument constructor leaves the alert type as UNKNOWN, so getAlertTypeId returns
        // that constant's ordinal.
        super(TaggedRouter.RouteType.MESSAGES);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_new_friend);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_friends);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.FRIENDS;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        return Collections.singletonList(Pair.create("arg_user_id", friendUserId));
    }
}
