package com.obbevio.api.v1.http;

/**
 * Where an API is served.
 */
public interface Endpoint {
    String getUrl();
}
