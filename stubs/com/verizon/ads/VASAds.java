// Stand-in for the Verizon Ads SDK's VASAds (com.verizon.ads), which no reachable registry serves:
// gives the activity state manager the app reports its activity to, and keeps the location
// setting and privacy data the app sets (no ad is requested with them).
package com.verizon.ads;

import java.util.Map;

public final class VASAds {

    private static final ActivityStateManager activityStateManager = new ActivityStateManager();

    private static boolean locationEnabled;
    private static Map<String, Object> privacyData;

    private VASAds() {
    }

    /** No metadata is set for all requests here. */
    public static RequestMetadata getRequestMetadata() {
        return null;
    }

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public static void setPrivacyData(Map<String, Object> data) {
        privacyData = data;
    }

    public static ActivityStateManager getActivityStateManager() {
        return activityStateManager;
    }
}
