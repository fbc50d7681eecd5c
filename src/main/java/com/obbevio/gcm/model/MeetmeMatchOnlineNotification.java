/*
 * Payload sent when a matched user is online. It counts under ONLINE_NOW, shares the MEETME
 * channel and routes to MESSAGES, yet still passes yes_user_id under the profile user id key.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.Collections;
import java.util.List;

public class MeetmeMatchOnlineNotification extends TaggedNotification {

    @SerializedName("yes_user_id")
    public String yesUserId;

    public MeetmeMatchOnlineNotification() {
        // The route is MESSAGES, not PROFILE, even though the extra it carries uses a profile
        // argument key.
        super(AlertType.ONLINE_NOW, TaggedRouter.RouteType.MESSAGES);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_meetme_match_online);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notification_title_meet_me_online);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.MEETME;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        return Collections.singletonList(Pair.create("profile_arg_user_id", yesUserId));
    }
}
