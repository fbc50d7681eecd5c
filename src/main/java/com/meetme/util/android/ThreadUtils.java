package com.meetme.util.android;

import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Whether the calling thread is the main (UI) thread.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
