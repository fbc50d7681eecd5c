package sns.vip.upsell;

import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;

/**
 * The theme of the VIP upsell dialog: the library theme alone, as the host theme names no feature
 * theme for it.
 */
public final class UpsellTheme implements Factory {
    public static SnsTheme theme() {
        return new SnsFeatureTheme(0, 0);
    }

    @Override
    public final Object get() {
        return theme();
    }
}
