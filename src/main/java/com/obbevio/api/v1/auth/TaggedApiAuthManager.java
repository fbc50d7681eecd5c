package com.obbevio.api.v1.auth;

import androidx.annotation.Nullable;

/**
 * The signed-in user the API calls are made for.
 */
public interface TaggedApiAuthManager {
    @Nullable
    String getUserId();

    boolean isLoggedIn();
}
