package com.obbevio.authentication;

import androidx.annotation.Nullable;

/**
 * Gives the OAuth access token that goes in the requests' authorization header; null while the
 * user holds none.
 */
public interface OAuthHeaderProvider {

    @Nullable
    String getAccessToken();
}
