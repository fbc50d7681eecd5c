package io.wondrous.sns.followers;

import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.theme.SnsTheme;

import sns.core.R;

/**
 * The following list's theme: the style the host theme names in snsFollowingTheme, else none.
 */
public final class FollowingThemeProvider implements dagger.internal.Factory {
    public static SnsTheme theme() {
        return new SnsFeatureTheme(R.attr.snsFollowingTheme, 0);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return theme();
    }
}
