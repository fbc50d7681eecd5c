package com.obbevio.sns.oauth;

import io.wondrous.sns.api.tmg.TmgApiConfig;

/**
 * The TMG API of the live-video library. Its server is the setting {@link #SERVER_PROPERTY}, which
 * points at this machine unless set otherwise.
 */
public class TaggedTmgApiProdConfig implements TmgApiConfig {

    public static final String SERVER_PROPERTY = "sns.server.url";

    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
    }

    @Override
    public String getTmgApiBaseUrl() {
        return serverUrl();
    }

    @Override
    public String getWebSocketUrl() {
        return serverUrl().replaceFirst("^http", "ws");
    }
}
