/*
 * OkHttp interceptor that passes each request on unchanged and returns the chain's response,
 * adding nothing of its own.
 */
package io.wondrous.sns.util;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ToggleInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

}
