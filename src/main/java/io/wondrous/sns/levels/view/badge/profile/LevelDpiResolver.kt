package io.wondrous.sns.levels.view.badge.profile

/**
 * Picks the badge density bucket for a screen: the smallest one at or above [targetDpi],
 * else the largest.
 */
data class LevelDpiResolver(private val targetDpi: Int) {

    val dpi: Int
        get() = AVAILABLE_DPI.firstOrNull { targetDpi <= it } ?: AVAILABLE_DPI.last()

    private companion object {
        val AVAILABLE_DPI = intArrayOf(160, 240, 320, 480, 640)
    }
}
