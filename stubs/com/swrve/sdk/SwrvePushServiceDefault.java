// Stand-in for the Swrve SDK's push handler (com.swrve.sdk, not served on Maven Central): no Swrve
// engine runs here, so no push message is taken as Swrve's and every one goes on to the app.
package com.swrve.sdk;

import android.content.Context;

import java.util.Map;

public final class SwrvePushServiceDefault {

    private SwrvePushServiceDefault() {
    }

    /**
     * Answers whether Swrve took the push message; true stops the app from handling it.
     */
    public static boolean handle(Context context, Map<String, String> data) {
        return false;
    }
}
