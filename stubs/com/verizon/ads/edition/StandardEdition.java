// Stand-in for the Verizon Ads SDK's StandardEdition (com.verizon.ads.edition), which no reachable
// registry serves: initializing reaches no server and always succeeds; no Verizon ad ever loads.
package com.verizon.ads.edition;

import android.app.Application;

public final class StandardEdition {

    private StandardEdition() {
    }

    public static boolean initialize(Application application, String siteId) {
        return true;
    }
}
