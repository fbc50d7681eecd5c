package com.obbevio.giphy;

import com.obbevio.giphy.api.DaggerGiphyComponent;
import com.obbevio.giphy.api.GiphyApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app's Giphy API, at the address the setting names, else this machine. The app holds no Giphy
 * API key: it stays empty, and Giphy refuses the requests.
 */
@Module
public class GiphyApiLibraryModule {

    /** The setting that names the Giphy server; unset, this machine. */
    public static final String SERVER_PROPERTY = "giphy.server.url";

    @Provides
    @Singleton
    public static GiphyApi providesGiphyApi() {
        return new DaggerGiphyComponent.Builder()
            .apiKey("")
            .baseUrl(System.getProperty(SERVER_PROPERTY, "http://localhost:8080/"))
            .build()
            .giphyApi();
    }
}
