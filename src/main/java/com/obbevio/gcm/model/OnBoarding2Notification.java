/*
 * Onboarding payload that opens the MEETME route with a text from resources. Title, channel and
 * the UNKNOWN alert type stay at their generic defaults.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.navigation.route.TaggedRouter;

public class OnBoarding2Notification extends TaggedNotification {

    public OnBoarding2Notification() {
        super(TaggedRouter.RouteType.MEETME);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_meetme);
    }
}
