/*
 * Provides the modal SnsTheme from ModalContentModule through the static provideTheme, which get
 * calls, so a null theme fails the same way on both paths.
 */
package sns.payments.offers.modal;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalThemeFactory implements Factory {
    public static SnsTheme provideTheme() {
        SnsTheme theme = ModalContentModule.INSTANCE.providesSnsTheme();
        Preconditions.checkNotNullFromProvides(theme);
        return theme;
    }

    @Override
    public final Object get() {
        return provideTheme();
    }
}
