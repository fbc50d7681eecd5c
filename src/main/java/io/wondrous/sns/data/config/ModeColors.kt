package io.wondrous.sns.data.config

import androidx.annotation.ColorInt

/**
 * A color for the light theme and one for the dark theme.
 */
data class ModeColors(
    @ColorInt val lightMode: Int = 0,
    @ColorInt val darkMode: Int = 0
) {

    @ColorInt
    fun getColor(isDarkMode: Boolean): Int = if (isDarkMode) darkMode else lightMode
}
