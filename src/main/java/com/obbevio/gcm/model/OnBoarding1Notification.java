/*
 * Onboarding payload that opens the BROWSE route with a text from resources. Title, channel and
 * the UNKNOWN alert type stay at their generic defaults.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.navigation.route.TaggedRouter;

public class OnBoarding1Notification extends TaggedNotification {

    public OnBoarding1Notification() {
        super(TaggedRouter.RouteType.BROWSE);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_browse);
    }
}
