/*
 * Luv payload with no fields of its own. Text and title come from string resources, and the
 * no-argument constructor fixes the LUV alert type and route, which survive parsing because Gson
 * calls that constructor.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

public class LuvNotification extends TaggedNotification {

    public LuvNotification() {
        super(AlertType.LUV, TaggedRouter.RouteType.LUV);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_luv);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_luv);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.LUV;
    }
}
