// Stand-in for the Verizon Ads SDK's VASAds (com.verizon.ads), which no reachable registry serves:
// gives the activity state manager the app reports its activity to.
package com.verizon.ads;

public final class VASAds {

    private static final ActivityStateManager activityStateManager = new ActivityStateManager();

    private VASAds() {
    }

    public static ActivityStateManager getActivityStateManager() {
        return activityStateManager;
    }
}
