/*
 * Builds the first-version API's network layer. One HTTP client, a connectivity checker, the user
 * agent and the auth manager go into the API library's own component, which is made once. The API
 * converter is then read from that component. The error handler checks the same network manager
 * singleton to tell when a failure happened while the device was offline.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.DaggerTaggedApiComponent;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.analytics.AnalyticsManager;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * The HTTP client, user agent, network state and auth of the first-version API.
 */
@Module
public class Api1Module {

    @Provides
    @Singleton
    public static OkHttpClient provideHttpClient(OkHttpClient.Builder clientBuilder) {
        // The builder comes from the graph; because this binding is a singleton, build() runs once
        // and every consumer shares the client.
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
        // No new object is made: the authentication manager itself serves as the API's auth
        // manager, so both bindings share one instance and its state.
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
        // Created once; the converter binding below reads from this same component.
        return DaggerTaggedApiComponent.create(endpoint, userAgent, errorHandler, logger, okHttpClient, authManager);
    }

    /**
     * A call that failed for want of a connection, while the device is offline, becomes an
     * IOException with the network error message; any other failure passes on as it is.
     */
    @Provides
    @Singleton
    public static ErrorHandler providesTaggedErrorHandler(Context context, NetworkManager networkManager,
            AnalyticsManager analyticsManager) {
        return cause -> {
            // isConnected() is read when a call fails, not when the handler is made, so the check
            // uses the connection state at that moment.
            if (cause.getKind() == RetrofitError.Kind.NETWORK && !networkManager.isConnected()) {
                // The original RetrofitError is kept as the cause, so its kind and details stay
                // available to whoever catches the IOException.
                return new IOException(context.getString(R.string.api_network_error), cause);
            }
            return cause;
        };
    }

    @Provides
    public static TaggedApiConverter providesApiConverter(TaggedApiComponent component) {
        // Unscoped, so each injection asks the singleton component again; whether it hands back
        // the same converter is up to the component.
        return component.taggedApiConverter();
    }
}
