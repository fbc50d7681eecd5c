/*
 * Payload that keeps the default HOME route and UNKNOWN alert type. Its text comes from a string
 * resource, and its intent build yields null instead of a route intent.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.content.Intent;

import com.obbevio.R;
import com.obbevio.navigation.route.TaggedRouter;

public class Inactive1Notification extends TaggedNotification {

    public Inactive1Notification() {
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_meetme);
    }

    @Override
    public Intent buildIntent(Context context, TaggedRouter router) {
        return null;
    }
}
