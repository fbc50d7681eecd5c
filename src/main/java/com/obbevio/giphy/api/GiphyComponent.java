package com.obbevio.giphy.api;

/**
 * Builds the Giphy API from its base URL and API key.
 */
public interface GiphyComponent {
    GiphyApi giphyApi();

    interface Builder {
        Builder apiKey(String apiKey);

        Builder baseUrl(String baseUrl);

        GiphyComponent build();
    }
}
