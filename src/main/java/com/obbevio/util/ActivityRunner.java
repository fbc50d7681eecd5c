package com.obbevio.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Runs work on the UI thread of a fragment's activity, and only while the fragment is attached.
 */
public final class ActivityRunner {

    private ActivityRunner() {
    }

    public static void run(Fragment fragment, Runnable runnable) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
}
