package io.wondrous.sns.challenges.realtime.toast.completed.di

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object ChallengeCompletedThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the completed toast.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
