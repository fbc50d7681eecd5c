package io.wondrous.sns.streamer.effects;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

/**
 * This factory takes no dependencies, so get() and the static method make the same module call.
 */
public final class StreamerEffectsSnsThemeFactory implements c_2 {
    public static SnsTheme provideSnsTheme() {
        SnsTheme objectFromModule = StreamerEffectsBottomSheetComponentModule.providesSnsTheme();
        g.c(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideSnsTheme();
    }
}
