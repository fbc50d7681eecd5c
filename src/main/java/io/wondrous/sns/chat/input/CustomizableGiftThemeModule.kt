package io.wondrous.sns.chat.input

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object CustomizableGiftThemeModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the customizable gift screen.
     */
    @JvmStatic
    fun provideTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
