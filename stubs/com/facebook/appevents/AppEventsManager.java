// Stand-in for the Facebook SDK's AppEventsManager (sign-in; the served versions need the old support
// libraries): takes the answers of the app events feature checks (a, d, h), which switch on nothing,
// as the SDK's app event features are not here.
package com.facebook.appevents;

public final class AppEventsManager {
    private AppEventsManager() {
    }

    public static void a(boolean enabled) {
    }

    public static void d(boolean enabled) {
    }

    public static void h(boolean enabled) {
    }
}
