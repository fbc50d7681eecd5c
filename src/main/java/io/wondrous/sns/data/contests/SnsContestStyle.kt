package io.wondrous.sns.data.contests

import androidx.annotation.ColorInt

/**
 * How a contest looks: its image urls, its colours and how positions are shown. [winners] is the
 * number of places that win.
 */
data class SnsContestStyle(
    val winners: Int,
    val siteUrl: String?,
    val bannerImageUrl: String?,
    val logoImageUrl: String?,
    @ColorInt val primaryColor: Int,
    @ColorInt val secondaryColor: Int,
    @ColorInt val tertiaryColor: Int,
    @ColorInt val textColor: Int,
    val positionDisplay: PositionDisplay,
    @ColorInt val positionStrokeColor: Int,
    val hideInStreamMinPosition: Boolean,
    val favoriteTheme: SnsFavoriteTheme
)
