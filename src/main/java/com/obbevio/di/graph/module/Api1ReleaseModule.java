package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.http.Endpoints;
import com.obbevio.navigation.deeplink.AppUri;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class Api1ReleaseModule {

    @Singleton
    @Provides
    public static Endpoint provideEndpoint() {
        return Endpoints.newFixedEndpoint(AppUri.BASE_URI.toString());
    }

    @Provides
    public static OkHttpClient.Builder provideHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder();
    }
}
