package com.obbevio.sns.oauth;

import io.wondrous.sns.oauth.OAuthConfig;

/**
 * Where the session is exchanged for an OAuth token: the same server as the TMG API. The app holds
 * no client secret, so it is empty and the exchange fails.
 */
public class TaggedOauthProdConfig implements OAuthConfig {

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return TaggedTmgApiProdConfig.serverUrl();
    }
}
