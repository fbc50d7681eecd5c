/*
 * Provides the SnsTheme from InStreamIconModule through the static provideTheme, which get calls,
 * so a null theme throws on both paths.
 */
package sns.payments.offers.icon;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InStreamThemeFactory implements Factory {
    public static SnsTheme provideTheme() {
        SnsTheme theme = InStreamIconModule.INSTANCE.providesSnsTheme();
        Preconditions.checkNotNullFromProvides(theme);
        return theme;
    }

    @Override
    public final Object get() {
        return provideTheme();
    }
}
