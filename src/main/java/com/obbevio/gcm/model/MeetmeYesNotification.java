/*
 * Payload sent when someone answers yes. It is counted as LIKES_YOU, shown on the MEETME channel
 * and opened on the MEETME_YES route, with yes_user_id passed as the first user id argument.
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

public class MeetmeYesNotification extends TaggedNotification {

    @SerializedName("yes_user_id")
    public String yesUserId;

    public MeetmeYesNotification() {
        super(AlertType.LIKES_YOU, TaggedRouter.RouteType.MEETME_YES);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_meetme_yes);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_meet_me);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.MEETME;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        // Uses args_first_user_id for the MEETME_YES route, not the profile_arg_user_id key that
        // the match notifications send with PROFILE. A missing yes_user_id gives a null value.
        return Collections.singletonList(Pair.create("args_first_user_id", yesUserId));
    }
}
