/*
 * Builds the calls for the API's second version from a copy of the given client that also logs
 * each exchange. newCall hands every request straight to that copy.
 */
package com.obbevio.api.v2.okhttp3;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Makes the calls of the API's second version: the client's, logged.
 */
public class TaggedCallFactory implements Call.Factory {
    private final OkHttpClient mClient;

    public TaggedCallFactory(OkHttpClient client, String baseUrl, TaggedApiAuthManager authManager, TaggedApiLogger logger) {
        // newBuilder makes a copy that shares the given client's connection pool and settings. The
        // logger is added to this copy only, so the original client stays unlogged.
        mClient = client.newBuilder()
                .addInterceptor(new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    @Override
    public Call newCall(Request request) {
        return mClient.newCall(request);
    }
}
