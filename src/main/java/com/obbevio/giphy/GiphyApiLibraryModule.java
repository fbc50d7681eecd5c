package com.obbevio.giphy;

import com.obbevio.giphy.api.DaggerGiphyComponent;
import com.obbevio.giphy.api.GiphyApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app's Giphy API, at Giphy's default address unless the setting names another. The app holds
 * no Giphy API key: it stays empty, and Giphy refuses the requests.
 */
@Module
public class GiphyApiLibraryModule {

    /** The setting that names the Giphy server; unset, the component's default address. */
    public static final String SERVER_PROPERTY = "giphy.server.url";

    @Provides
    @Singleton
    public static GiphyApi providesGiphyApi() {
        return new DaggerGiphyComponent.Builder()
            .apiKey("")
            .baseUrl(System.getProperty(SERVER_PROPERTY))
            .build()
            .giphyApi();
    }
}
