package io.wondrous.sns.livetools

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

object LiveToolsModule {

    /**
     * The library theme alone, as the host theme names no feature theme for the live tools.
     */
    @JvmStatic
    fun providesFeatureTheme(): SnsTheme = SnsFeatureTheme(0, 0)
}
