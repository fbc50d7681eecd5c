package com.obbevio.giphy.api;

/**
 * The Giphy web API, made by GiphyModule.provideGiphyApi from the Giphy Retrofit.
 */
public interface GiphyApi {
}
