// Stand-in for Smaato's DeviceDataCollector (com.smaato.soma.internal.requests.settings), an SDK
// no registry serves: the singleton that holds the Context the SDK reads device data through.
package com.smaato.soma.internal.requests.settings;

import android.content.Context;

public class DeviceDataCollector {
    private static final DeviceDataCollector instance = new DeviceDataCollector();

    private Context context;

    public static DeviceDataCollector getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
