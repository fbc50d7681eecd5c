/*
 * Rounds a target density up to the nearest supported value, computed once on first access.
 */
package io.wondrous.sns.api.tmg.levels.model

class TmgLevelDpiResolver(private val targetDpi: Int) {

    val availableDpi = intArrayOf(
            160,
            240,
            320,
            480,
            640
    )

    val dpi: Int by lazy {
        // For example, 200 gives 240, and 700 exceeds every entry and falls through to 640.
        for (dpi in availableDpi) {
            if (targetDpi <= dpi) return@lazy dpi
        }

        return@lazy availableDpi.last()
    }

}
