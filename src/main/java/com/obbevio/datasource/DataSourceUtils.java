package com.obbevio.datasource;

import android.os.Handler;
import android.os.Looper;

public class DataSourceUtils {
    /**
     * Uses the looper of the thread that first initializes this class, which is the main looper
     * only if that thread is the main thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.myLooper());
}
