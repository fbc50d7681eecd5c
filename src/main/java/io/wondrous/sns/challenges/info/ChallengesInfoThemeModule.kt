package io.wondrous.sns.challenges.info

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object ChallengesInfoThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the challenges info dialog.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
