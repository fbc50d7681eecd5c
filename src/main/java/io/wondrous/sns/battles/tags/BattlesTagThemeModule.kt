package io.wondrous.sns.battles.tags

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object BattlesTagThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the battles tag and duration dialogs.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
