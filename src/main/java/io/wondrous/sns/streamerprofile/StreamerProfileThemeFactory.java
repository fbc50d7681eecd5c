package io.wondrous.sns.streamerprofile;

import io.wondrous.sns.theme.SnsTheme;

/**
 * This factory takes no dependencies, so get() and the static method make the same module call.
 */
public final class StreamerProfileThemeFactory implements vv.c_2 {
    public static SnsTheme provideTheme() {
        SnsTheme objectFromModule = StreamerProfileModule.providesTheme();
        vv.g.c(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideTheme();
    }
}
