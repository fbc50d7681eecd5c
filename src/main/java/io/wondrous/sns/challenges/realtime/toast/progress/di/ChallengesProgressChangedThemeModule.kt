package io.wondrous.sns.challenges.realtime.toast.progress.di

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object ChallengesProgressChangedThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the progress toast.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
