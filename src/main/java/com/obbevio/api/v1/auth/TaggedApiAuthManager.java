package com.obbevio.api.v1.auth;

import androidx.annotation.Nullable;

/**
 * The signed-in user the API calls are made for.
 */
public interface TaggedApiAuthManager {
    @Nullable
    String getUserId();

    boolean isLoggedIn();

    /**
     * The signed-in user's session, sent with each signed-in call; null when none is stored.
     */
    @Nullable
    String getSessionToken();
}
