package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.http.Endpoints;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class Api1ReleaseModule {

    /** The setting (a system property) that names the app's API server. */
    public static final String SERVER_PROPERTY = "api.server.url";

    /** The app's API server: the setting, else this machine. */
    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
    }

    @Singleton
    @Provides
    public static Endpoint provideEndpoint() {
        return Endpoints.newFixedEndpoint(serverUrl());
    }

    @Provides
    public static OkHttpClient.Builder provideHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder();
    }
}
