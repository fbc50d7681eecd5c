package com.meetme.util.android;

public final class MainThreadChecker {

    private MainThreadChecker() {
    }

    /** Whether the calling thread is the app's main thread. */
    public static boolean isMainThread() {
        return ThreadUtils.isMainThread();
    }
}
