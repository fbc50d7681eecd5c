/*
 * Computes an image memory-cache size in bytes: one eighth of the app's heap limit, at most 30
 * MiB, or 10 MiB when no activity manager is available.
 */
package com.obbevio.image;

import android.app.ActivityManager;
import android.content.Context;

public class ImageLoaderUtils {

    public static int calculateCacheSize(Context context) {
        final int EIGHTH_MEGABYTE_BYTES = 128 * 1024;
        final int MAX_CACHE_SIZE_BYTES = 30 * 1024 * 1024;
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            final int memoryClass = am.getMemoryClass();
            // A memory class of 192 MB gives 192 × 128 KiB = 24 MiB, while 256 MB would give 32
            // MiB and is capped to 30 MiB.
            return Math.min(MAX_CACHE_SIZE_BYTES, memoryClass * EIGHTH_MEGABYTE_BYTES);
        } else {
            return 10 * 1024 * 1024;
        }
    }
}
