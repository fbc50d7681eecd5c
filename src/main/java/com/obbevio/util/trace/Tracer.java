package com.obbevio.util.trace;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times one named span, from start to finish, and logs how long it took.
 */
public class Tracer {

    private static final String TAG = "Tracer";

    private String mName;
    private long mStartTime;

    public void start(String name) {
        mName = name;
        mStartTime = SystemClock.elapsedRealtime();
    }

    public void finish() {
        if (mName != null) {
            Log.d(TAG, mName + ": " + (SystemClock.elapsedRealtime() - mStartTime) + " ms");
            mName = null;
        }
    }
}
