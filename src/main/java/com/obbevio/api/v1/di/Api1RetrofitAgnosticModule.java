/*
 * Wires the API for calls that carry a session the caller supplies. An interceptor built from the
 * user agent is added to a copy of the base OkHttpClient; that client goes into the shared
 * Retrofit.Builder, and the resulting Retrofit creates TaggedAuthAgnosticApi. A Retrofit 1
 * RestAdapter is built alongside.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;
import retrofit2.Retrofit;

/**
 * The API for calls made with a session that the caller gives, not the signed-in user's.
 */
public final class Api1RetrofitAgnosticModule {
    private Api1RetrofitAgnosticModule() {
    }

    /**
     * Unlike the signed-in RestAdapter, no ErrorHandler is set here, so Retrofit 1's default error
     * handling applies.
     */
    public static RestAdapter provideAuthAgnosticRestAdapter(Gson gson, Client client, Endpoint endpoint, TaggedApiLogger logger) {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint.getUrl())
                .setClient(client)
                .setConverter(new GsonConverter(gson))
                .setLog(logger)
                .build();
    }

    /**
     * client() sets the client on the passed builder itself, so any later user of that same
     * builder sees this client unless it sets another.
     */
    public static Retrofit provideAuthAgnosticRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client).build();
    }

    public static TaggedAuthAgnosticApi provideAuthAgnosticTaggedApi(Retrofit retrofit) {
        return retrofit.create(TaggedAuthAgnosticApi.class);
    }

    public static TaggedAuthAgnosticInterceptor provideAuthAgnosticTaggedInterceptor(String userAgent) {
        return new TaggedAuthAgnosticInterceptor(userAgent);
    }

    public static OkHttpClient provideRetrofitClient(OkHttpClient client, TaggedAuthAgnosticInterceptor interceptor) {
        // newBuilder() leaves the base client as it was; only the returned copy carries the
        // interceptor.
        return client.newBuilder().addInterceptor(interceptor).build();
    }
}
