package com.obbevio.datasource;

import android.os.Handler;
import android.os.Looper;

public class DataSourceUtils {
    /**
     * Uses the main looper, whichever thread first initializes this class.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
