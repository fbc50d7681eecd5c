/*
 * Dagger factory for the live tools feature theme. Its get delegates to the static
 * provideFeatureTheme, which passes the module's theme through Dagger's non-null check before
 * returning it.
 */
package io.wondrous.sns.livetools;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Preconditions;

public final class LiveToolsThemeProvider implements dagger.internal.Factory {
    public static SnsTheme provideFeatureTheme() {
        SnsTheme providesFeatureTheme = LiveToolsModule.providesFeatureTheme();
        Preconditions.checkNotNullFromProvides(providesFeatureTheme);
        return providesFeatureTheme;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return provideFeatureTheme();
    }
}
