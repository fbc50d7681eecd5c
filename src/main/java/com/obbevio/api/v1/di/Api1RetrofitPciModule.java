package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.retrofit2.TaggedApiErrorHandler;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The card-payment API, on its own Retrofit.
 */
public final class Api1RetrofitPciModule {
    private Api1RetrofitPciModule() {
    }

    public static Retrofit providePciRetrofit(Gson gson, Endpoint endpoint, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(endpoint.getUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // A refused answer ends the call in the server's error, as on the other API clients.
                .addCallAdapterFactory(new TaggedApiErrorHandler())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // PciApi answers with RxJava 1 observables (the card payment repositories').
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static PciApi providePciApi(Retrofit retrofit) {
        return retrofit.create(PciApi.class);
    }
}
