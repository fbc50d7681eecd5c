// Stand-in for the Vungle ads SDK (com.vungle.ads), which no registry serves. It reaches no
// Vungle server and shows no ad; this only declares the impression callback.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
