package com.obbevio.api.v1.config;

import com.obbevio.api.v1.http.Endpoint;

/**
 * Where the luv API is served: its own endpoint.
 */
public class LuvApiConfig {
    public final Endpoint endpoint;

    public LuvApiConfig(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
