/*
 * Match payload whose tap opens the PROFILE route for the matched user. The yes_user_id value
 * becomes the profile user id extra, while the text, title and MEETME channel are fixed.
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

public class MeetmeMatchNotification extends TaggedNotification {

    @SerializedName("yes_user_id")
    public String yesUserId;

    public MeetmeMatchNotification() {
        super(AlertType.MEET_ME, TaggedRouter.RouteType.PROFILE);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_meetme_match);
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
        // The key is profile_arg_user_id, unlike the args_first_user_id key used by the yes
        // notification. A missing yes_user_id leaves the pair value null.
        return Collections.singletonList(Pair.create("profile_arg_user_id", yesUserId));
    }
}
