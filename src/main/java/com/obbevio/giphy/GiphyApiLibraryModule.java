package com.obbevio.giphy;

import com.obbevio.giphy.api.DaggerGiphyComponent;
import com.obbevio.giphy.api.GiphyApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app's Giphy API, at Giphy's default address. The app holds no Giphy API key: it stays empty,
 * and Giphy refuses the requests.
 */
@Module
public class GiphyApiLibraryModule {

    @Provides
    @Singleton
    public static GiphyApi providesGiphyApi() {
        return new DaggerGiphyComponent.Builder()
            .apiKey("")
            .build()
            .giphyApi();
    }
}
