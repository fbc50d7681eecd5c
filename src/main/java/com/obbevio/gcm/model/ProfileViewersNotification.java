/*
 * Profile-viewer payload counted under VIEWERS and opened on the VIEWERS route, with text and
 * title from resources on the PROFILE_VIEWERS channel. The reminder payload extends it and
 * inherits its constructor's types through the implicit super call.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

public class ProfileViewersNotification extends TaggedNotification {

    public ProfileViewersNotification() {
        super(AlertType.VIEWERS, TaggedRouter.RouteType.VIEWERS);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_profile_viewer);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_profile_viewers);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.PROFILE_VIEWERS;
    }
}
