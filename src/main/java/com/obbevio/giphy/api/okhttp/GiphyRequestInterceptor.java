/*
 * Rewrites each outgoing request so its URL carries the stored key as the api_key query parameter,
 * then passes the rebuilt request down the OkHttp chain.
 */
package com.obbevio.giphy.api.okhttp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the API key to every Giphy request as its api_key query parameter.
 */
public class GiphyRequestInterceptor implements Interceptor {

    public final String apiKey;

    public GiphyRequestInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already has an api_key
        // ends up with two of them.
        HttpUrl url = request.url().newBuilder().addQueryParameter("api_key", apiKey).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
