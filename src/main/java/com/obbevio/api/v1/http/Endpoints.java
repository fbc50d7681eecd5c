package com.obbevio.api.v1.http;

public final class Endpoints {
    private Endpoints() {
    }

    /**
     * An endpoint that always answers the given URL.
     */
    public static Endpoint newFixedEndpoint(final String url) {
        return new Endpoint() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
