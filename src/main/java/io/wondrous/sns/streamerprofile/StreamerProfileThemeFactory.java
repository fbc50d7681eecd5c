/*
 * Dagger factory for the streamer profile theme: get() calls the static provider, which takes the
 * theme from the profile module and throws if it is null.
 */
package io.wondrous.sns.streamerprofile;

import io.wondrous.sns.theme.SnsTheme;

public final class StreamerProfileThemeFactory implements dagger.internal.Factory {
    public static SnsTheme provideTheme() {
        SnsTheme objectFromModule = StreamerProfileModule.providesTheme();
        dagger.internal.Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideTheme();
    }
}
