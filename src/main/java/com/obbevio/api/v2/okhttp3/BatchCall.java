package com.obbevio.api.v2.okhttp3;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A call of the API's second version, made through the app's call factory.
 */
public final class BatchCall {
    private BatchCall() {
    }

    public static final class Factory implements Call.Factory {
        private final TaggedCallFactory mCallFactory;

        public Factory(TaggedCallFactory callFactory) {
            mCallFactory = callFactory;
        }

        @Override
        public Call newCall(Request request) {
            return mCallFactory.newCall(request);
        }
    }
}
