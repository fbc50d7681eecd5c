package io.wondrous.sns.rewards

import android.content.Context

/**
 * @suppress
 *
 * Resolves the best matching dpi bucket from the available ones for the device's screen density.
 * Falls back to the highest bucket when the density is above all of them.
 */
data class DpiResolver(val context: Context) {

    val targetDpi = context
        .applicationContext
        .resources.displayMetrics.densityDpi

    val availableDpi = intArrayOf(160, 240, 320, 480, 640)

    /**
     * Picks the smallest bucket at or above the density, so 420 gives 480. Anything above 640
     * falls back to 640.
     */
    val dpi by lazy {
        for (dpi in availableDpi) {
            if (targetDpi <= dpi) {
                return@lazy dpi
            }
        }
        640
    }
}
