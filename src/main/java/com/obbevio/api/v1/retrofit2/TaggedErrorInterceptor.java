/*
 * Passes every network failure of a request through the app's Retrofit error handler, so the
 * caller gets whatever that handler answers, as an IOException.
 */
package com.obbevio.api.v1.retrofit2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Hands a failed request to the app's error handler, and throws what it answers.
 */
public class TaggedErrorInterceptor implements Interceptor {
    private final ErrorHandler mErrorHandler;

    public TaggedErrorInterceptor(ErrorHandler errorHandler) {
        mErrorHandler = errorHandler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // Only IOExceptions from proceed are caught. The handler gets each one as a network
            // error that carries the request URL.
            Throwable handled = mErrorHandler.handleError(RetrofitError.networkError(request.url().toString(), e));
            if (handled instanceof IOException) {
                throw (IOException) handled;
            }
            // intercept declares only IOException, so any other answer is carried as the cause. A
            // null answer becomes an IOException with no cause.
            throw new IOException(handled);
        }
    }
}
