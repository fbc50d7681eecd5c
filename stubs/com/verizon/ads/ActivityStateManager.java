// Stand-in for the Verizon Ads SDK's ActivityStateManager (com.verizon.ads), which no reachable
// registry serves: no Verizon ad shows here, so the activity states reported to it are not kept.
package com.verizon.ads;

import android.app.Activity;

public class ActivityStateManager {

    public enum ActivityState {
        RESUMED
    }

    public void setState(Activity activity, ActivityState state) {
    }
}
