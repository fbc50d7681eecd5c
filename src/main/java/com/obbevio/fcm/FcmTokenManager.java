package com.obbevio.fcm;

import javax.inject.Inject;

/**
 * The logged-in user's FCM token keeper, injected into each logged-in activity.
 */
public class FcmTokenManager {

    @Inject
    public FcmTokenManager() {
    }
}
