/*
 * Builds the live-video library's Parse data layer in two steps. First comes a ParseApi over a
 * ParseClient, made from a new HTTP client, the configured Parse server and app id, and the token
 * provider. Then a data component is built from that API. Both are singletons, so the data
 * component always wraps the one API instance.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.parse.ParseApi;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.api.parse.auth.ParseTokenProvider;
import io.wondrous.sns.api.parse.config.ParseServerConfig;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.AppDefinition;
import io.wondrous.sns.data.parse.di.DaggerParseDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The Parse data layer of the live-video library, built on the app's Parse API for the app's own
 * social network.
 */
@Module
public class SnsParseModule {

    @Provides
    @Singleton
    public static SnsParseApi providesSnsParseApi(Context context, AppDefinition appDefinition,
        ParseServerConfig serverConfig, ParseTokenProvider tokenProvider,
        OkHttpClient.Builder clientBuilder, String assetUrl, SnsTracker tracker) {
        // The injected builder is turned into a client of its own, separate from the shared
        // OkHttpClient singleton. The server address and app id are read from the config once,
        // when the API is created.
        return new ParseApi(new ParseClient(clientBuilder.build(), serverConfig.getParseServer(),
            serverConfig.getAppId(), tokenProvider));
    }

    @Provides
    @Singleton
    public static ParseDataComponent providesSnsDataComponent(SnsParseApi snsParseApi) {
        // The social network is fixed to the literal "tagged"; the component gets only that and
        // the API.
        return new DaggerParseDataComponent.Builder()
            .parseApi(snsParseApi)
            .socialNetwork("tagged")
            .build();
    }
}
