package com.obbevio.api.v1.logger;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit.RestAdapter;

/**
 * Writes the API's request and response lines to the log, for both the RestAdapter and the
 * OkHttp clients.
 */
public class TaggedApiLogger implements RestAdapter.Log, HttpLoggingInterceptor.Logger {
    private static final String TAG = "TaggedApi";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
