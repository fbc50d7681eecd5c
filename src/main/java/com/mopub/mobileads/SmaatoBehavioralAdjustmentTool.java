/*
 * Static helpers that adjust Smaato SDK internals. One installs an
 * ApplicationContextDefaultFactory as the SDK's default factory. The other swaps an Activity held
 * by the DeviceDataCollector singleton for that Activity's application Context. The two methods do
 * not depend on each other, and the class keeps no state of its own.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.common.LogHelper;
import com.smaato.soma.internal.ApplicationContextDefaultFactory;
import com.smaato.soma.internal.DefaultFactory;
import com.smaato.soma.internal.requests.settings.DeviceDataCollector;

@SuppressWarnings("WeakerAccess")
public class SmaatoBehavioralAdjustmentTool {
    public static final String TAG = "SmaatoBehavioralAdjustmentTool";

    public static void setApplicationContextDefaultFactory() {
        DefaultFactory.setDefaultFactory(new ApplicationContextDefaultFactory());
    }

    public static void clearActivityContextLeak() {
        try {
            DeviceDataCollector instance = DeviceDataCollector.getInstance();
            if (instance != null) {
                Context context = instance.getContext();
                // Only an Activity is replaced; any other Context type, or a null context, is left
                // as it is.
                if (context instanceof Activity) {
                    if (LogHelper.isLogging()) {
                        Log.w(TAG, "Replacing smaato's reference to an Activity Context: " + context);
                    }
                    instance.setContext(context.getApplicationContext());
                }
            }
        } catch (Exception e) {
            // If any step above throws, the collector's context is set to null, so it no longer
            // refers to the Activity.
            DeviceDataCollector.getInstance().setContext(null);
            MoPubLog.w(TAG + ": Could not replace Smaato's reference to an Activity Context.", e);
        }
    }
}
