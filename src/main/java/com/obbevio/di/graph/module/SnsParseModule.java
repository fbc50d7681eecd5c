package com.obbevio.di.graph.module;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.data.parse.di.DaggerParseDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

import javax.inject.Singleton;

/**
 * The Parse data layer of the live-video library, built on the app's Parse API for the app's own
 * social network.
 */
@Module
public class SnsParseModule {

    @Provides
    @Singleton
    public static ParseDataComponent providesSnsDataComponent(SnsParseApi snsParseApi) {
        return new DaggerParseDataComponent.Builder()
            .parseApi(snsParseApi)
            .socialNetwork("tagged")
            .build();
    }
}
