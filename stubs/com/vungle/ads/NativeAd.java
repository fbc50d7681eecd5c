// Stand-in for the Vungle ads SDK (com.vungle.ads), which no registry serves. It reaches no
// Vungle server and shows no ad; a native ad only counts the impressions its view reports.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    private int impressions;

    /** The ad's view was seen. */
    public static void d(NativeAd ad, View view) {
        ad.impressions++;
    }
}
