// Stand-in for the Vungle ads SDK (com.vungle.ads), which no registry serves. It reaches no
// Vungle server and shows no ad; the platform keeps the app-set id Play services hands it.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    private String appSetId;

    /** The app-set id lookup succeeded. */
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
