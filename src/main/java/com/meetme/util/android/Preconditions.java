package com.meetme.util.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    /**
     * @param reference value that must be non-null
     * @param errorMessage message to add to thrown error
     * @param <T> expected reference type
     * @return value that is non-null
     */
    @NonNull
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Ensures that the thread calling this method is the main thread/UI thread. Throws
     * an exception if not.
     */
    public static void checkMainThread() {
        if (!Threads.isMainThread()) {
            // The message names the calling thread to help trace where the call came from.
            throw new IllegalStateException("Must be called from the main thread. Was: " +
                    Thread.currentThread());
        }
    }
}
