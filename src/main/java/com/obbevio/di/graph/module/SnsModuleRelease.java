/*
 * Release SNS setup: adds the app, OAuth and Parse modules, and supplies the Parse asset URL, the
 * Parse server config and a token callable.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.TaggedApi;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.parse.config.ParseServerConfig;

import java.util.concurrent.Callable;

import javax.inject.Named;
import javax.inject.Singleton;

import sns.config.ParseConfig;

@Module(
    includes = {
        SnsAppModule.class,
        SnsOAuthModule.class,
        SnsParseModule.class,
    }
)
public class SnsModuleRelease {

    @Provides
    @Named("parse_asset_url")
    @Singleton
    public static String provideParseAssetUrl() {
        return "http://assets.media-cdn.example/";
    }

    @Provides
    @Singleton
    public static ParseServerConfig provideParseServerConfig() {
        return new ParseConfig();
    }

    @Provides
    @Singleton
    public static Callable<String> provideTaggedApiCallable(TaggedApi taggedApi) {
        // The method reference defers the request: each call() on the callable asks TaggedApi for
        // a token again, and nothing is fetched at injection.
        return taggedApi::getTokenWithoutRetry;
    }
}
