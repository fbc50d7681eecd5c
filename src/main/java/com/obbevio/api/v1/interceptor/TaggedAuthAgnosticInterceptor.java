package com.obbevio.api.v1.interceptor;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the user agent, and the session token set by the caller (not the signed-in user's), with
 * each request of the auth-agnostic API.
 */
public class TaggedAuthAgnosticInterceptor implements Interceptor {
    private final String mUserAgent;

    @Nullable
    private volatile String mSessionToken;

    public TaggedAuthAgnosticInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    public void setSessionToken(@Nullable String sessionToken) {
        mSessionToken = sessionToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("User-Agent", mUserAgent);
        String token = mSessionToken;
        if (token != null) {
            builder.header("Session-Token", token);
        }
        return chain.proceed(builder.build());
    }
}
