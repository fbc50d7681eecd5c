package com.obbevio.fcm;

import android.content.Intent;

/**
 * Used to handle all the details of a push {@link Intent}.
 */
public interface IntentProcessor {

    /**
     * Handle all the details of a push {@link Intent}.
     * For the given userId, parse through the {@link Intent} extras to retrieve
     * the appropriate data and post the push notification.
     *
     * @param intent push intent
     * @param userId userId for notification
     * @throws Exception error handling the intent
     */
    void handleIntent(Intent intent, String userId) throws Exception;

}
