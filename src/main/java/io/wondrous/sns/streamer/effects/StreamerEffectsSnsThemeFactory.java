/*
 * Dagger factory for the streamer effects sheet theme: get() forwards to the static provider,
 * which takes the theme from the module and throws if it is null.
 */
package io.wondrous.sns.streamer.effects;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamerEffectsSnsThemeFactory implements Factory {
    public static SnsTheme provideSnsTheme() {
        SnsTheme objectFromModule = StreamerEffectsBottomSheetComponentModule.providesSnsTheme();
        Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideSnsTheme();
    }
}
