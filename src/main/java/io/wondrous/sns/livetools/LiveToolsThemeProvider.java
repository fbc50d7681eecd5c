package io.wondrous.sns.livetools;

import io.wondrous.sns.theme.SnsTheme;

import vv.g;

public final class LiveToolsThemeProvider implements vv.c_2 {
    /**
     * Static so the theme can be obtained without an instance. get() only delegates here.
     */
    public static SnsTheme provideFeatureTheme() {
        SnsTheme providesFeatureTheme = LiveToolsModule.providesFeatureTheme();
        g.c(providesFeatureTheme);
        return providesFeatureTheme;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return provideFeatureTheme();
    }
}
