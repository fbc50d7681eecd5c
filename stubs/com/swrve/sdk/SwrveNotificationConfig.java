// Stand-in for the Swrve SDK's push notification settings (com.swrve.sdk, not served on Maven
// Central), with the builder's members the app calls.
package com.swrve.sdk;

import android.app.NotificationChannel;

public class SwrveNotificationConfig {

    public final int iconDrawableId;
    public final int iconMaterialDrawableId;
    public final NotificationChannel defaultNotificationChannel;
    public final Class<?> activityClass;
    public final int accentColorResourceId;

    SwrveNotificationConfig(Builder builder) {
        iconDrawableId = builder.iconDrawableId;
        iconMaterialDrawableId = builder.iconMaterialDrawableId;
        defaultNotificationChannel = builder.channel;
        activityClass = builder.activityClass;
        accentColorResourceId = builder.accentColorResourceId;
    }

    public static class Builder {

        final int iconDrawableId;
        final int iconMaterialDrawableId;
        final NotificationChannel channel;
        Class<?> activityClass;
        int accentColorResourceId;

        public Builder(int iconDrawableId, int iconMaterialDrawableId, NotificationChannel channel) {
            this.iconDrawableId = iconDrawableId;
            this.iconMaterialDrawableId = iconMaterialDrawableId;
            this.channel = channel;
        }

        /** The activity a tapped notification opens. */
        public Builder activityClass(Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        /** The notification's accent colour resource. */
        public Builder accentColorResourceId(int accentColorResourceId) {
            this.accentColorResourceId = accentColorResourceId;
            return this;
        }

        public SwrveNotificationConfig build() {
            return new SwrveNotificationConfig(this);
        }
    }
}
