/*
 * Wires OAuth around one singleton OAuthInterceptor, built from the OAuthConfig of the included
 * config module and the token provider bound to OAuthTokenProviderImpl. That interceptor is added
 * to the @SnsOauth OkHttpClient, read as an OAuthHeaderProvider and registered as a logout
 * callback, so all three see the same token state.
 */
package com.obbevio.di.graph.module;

import com.obbevio.annotations.HttpClientBuilder;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.OAuthHeaderProvider;

import config.OAuthTokenProviderImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.wondrous.sns.oauth.OAuthConfig;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.oauth.OAuthSessionProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;
import javax.inject.Singleton;

import oauth.OAuthTokenProvider;

import okhttp3.OkHttpClient;

@Module(includes = SnsOAuthModuleConfig.class)
public abstract class SnsOAuthModule {

    @Provides
    public static OAuthHeaderProvider provideOAuthHeaderProvider(OAuthInterceptor oAuthInterceptor) {
        // Unscoped, but each lambda wraps the singleton interceptor and reads its current access
        // token on every call.
        return oAuthInterceptor::getAccessToken;
    }

    @Provides
    @Singleton
    public static OAuthInterceptor provideOAuthInterceptor(
        OAuthConfig oAuthConfig,
        OAuthTokenProvider oAuthTokenProvider
    ) {
        return new OAuthInterceptor(oAuthConfig, oAuthTokenProvider);
    }

    /**
     * The interceptor whose token comes from exchanging the session that sessionProvider gives.
     */
    public static OAuthInterceptor providesOAuthInterceptor(
        OAuthConfig oAuthConfig,
        OAuthSessionProvider sessionProvider
    ) {
        // Not a Dagger provider: each call makes a new interceptor, and a new OkHttpClient for its
        // token provider, separate from the singleton above.
        return provideOAuthInterceptor(oAuthConfig, new OAuthTokenProviderImpl(sessionProvider, new OkHttpClient()));
    }

    @Provides
    @Singleton
    @SnsOauth
    public static OkHttpClient provideOAuthOkHttpClient(
        @HttpClientBuilder OkHttpClient.Builder okHttpClientBuilder,
        OAuthInterceptor oAuthInterceptor
    ) {
        // The interceptor is added before build(), so every request of this client passes through
        // it.
        return okHttpClientBuilder
            .addInterceptor(oAuthInterceptor)
            .build();
    }

    /**
     * On logout the held access token is dropped, so the next request fetches a new one.
     */
    @Provides
    @IntoSet
    public static AppLogoutManager.LogoutCallback provideOauthLogoutCallback(OAuthInterceptor oAuthInterceptor) {
        return oAuthInterceptor::clearToken;
    }

    /**
     * Marks the OkHttpClient that signs its requests with the OAuth access token.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SnsOauth {
    }

    /**
     * OAuthTokenProviderImpl must be constructible by Dagger for this alias to resolve.
     */
    @Binds
    public abstract OAuthTokenProvider bindOAuthTokenProvider(OAuthTokenProviderImpl oAuthTokenProvider);
}
