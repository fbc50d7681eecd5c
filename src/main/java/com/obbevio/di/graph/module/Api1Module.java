package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.DaggerTaggedApiComponent;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.TaggedUtility;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit.ErrorHandler;

/**
 * The HTTP client, user agent, network state and auth of the first-version API.
 */
@Module
public class Api1Module {

    @Provides
    @Singleton
    public static OkHttpClient provideHttpClient(OkHttpClient.Builder clientBuilder) {
        return clientBuilder.build();
    }

    @Provides
    @Singleton
    public static NetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    @Provides
    @Singleton
    public static String provideUserAgent(Context context) {
        return TaggedUtility.getUserAgent(context);
    }

    @Provides
    @Singleton
    public static TaggedApiAuthManager providesApiAuthManager(AuthenticationManager authenticationManager) {
        return authenticationManager;
    }

    @Provides
    @Singleton
    public static TaggedApiLogger providesTaggedApiLogger() {
        return new TaggedApiLogger();
    }

    @Provides
    @Singleton
    public static TaggedApiComponent providesTaggedApiComponent(Endpoint endpoint, String userAgent, ErrorHandler errorHandler,
            TaggedApiLogger logger, OkHttpClient okHttpClient, TaggedApiAuthManager authManager) {
        return DaggerTaggedApiComponent.create(endpoint, userAgent, errorHandler, logger, okHttpClient, authManager);
    }

    @Provides
    public static TaggedApiConverter providesApiConverter(TaggedApiComponent component) {
        return component.taggedApiConverter();
    }
}
