/*
 * Sets the User-Agent header on each request passing through the signed-in client chain.
 */
package com.obbevio.api.v1.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent with each request.
 */
public class TaggedRetrofitRequestInterceptor implements Interceptor {
    private final String mUserAgent;

    public TaggedRetrofitRequestInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing User-Agent rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", mUserAgent).build());
    }
}
