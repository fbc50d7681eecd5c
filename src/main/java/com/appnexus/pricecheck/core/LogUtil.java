/*
 * Logging helpers that build tags under a PriceCheck prefix and keep an over-long tag from
 * throwing out of a call.
 */
package com.appnexus.pricecheck.core;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static void logError(String tag, String msg) {
        try {
            // isLoggable throws IllegalArgumentException for a tag over 23 characters. That case
            // is caught and the message goes out under the PriceCheck tag, which is also used when
            // the tag is not loggable at ERROR.
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg, null);
            } else {
                Log.e("PriceCheck", msg, null);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            Log.e("PriceCheck", "Tried to log a message with tag length >23: " + tag);
            Log.e("PriceCheck", msg, null);
        }
    }

    public static String buildTag(String tag) {
        StringBuilder sb = new StringBuilder("PriceCheck");
        if (!TextUtils.isEmpty(tag)) {
            sb.append("-").append(tag);
        }
        // If the tag is larger than 23 characters an IllegalArgumentException will be thrown.
        if (sb.length() > 23) {
            // Example: the tag "DFPBannerAdapterX" builds 28 characters and is cut to the first
            // 22.
            return sb.substring(0, 22);
        }
        return sb.toString();
    }

    public static void logInfo(String tag, String msg) {
        try {
            // The tag is only checked with isLoggable here. A tag over 23 characters is reported
            // through Log.e.
            Log.isLoggable(tag, Log.INFO);
        } catch (IllegalArgumentException illegalArgumentException) {
            Log.e("PriceCheck", "Tried to log a message with tag length >23: " + tag);
        }
    }
}
