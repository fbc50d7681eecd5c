package sns.live.subs.data

import androidx.annotation.ColorInt

/**
 * The resolved colours of a subscriber's chat row: [colorSurface] behind the row, [colorOnSurface]
 * for its text.
 */
data class SubsChatColor(
    @ColorInt val colorSurface: Int,
    @ColorInt val colorOnSurface: Int
)
