package io.wondrous.sns;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the HTTP traffic of a client at the given level: 0 none, 1 basic, 2 headers, 3 body.
 */
public class LoggingInterceptor implements Interceptor {

    public final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    public LoggingInterceptor(int level) {
        delegate.setLevel(HttpLoggingInterceptor.Level.values()[level]);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
