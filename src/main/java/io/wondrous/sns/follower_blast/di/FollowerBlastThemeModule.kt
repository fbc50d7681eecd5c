package io.wondrous.sns.follower_blast.di

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object FollowerBlastThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the dialog.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
