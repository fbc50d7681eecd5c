package com.obbevio.api.v1.config;

import com.obbevio.api.v1.http.Endpoint;

/**
 * Where the pets API is served: its own endpoint.
 */
public class PetsApiConfig {
    public final Endpoint endpoint;

    public PetsApiConfig(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
