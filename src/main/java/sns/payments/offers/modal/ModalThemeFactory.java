package sns.payments.offers.modal;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

public final class ModalThemeFactory implements c_2 {
    public static SnsTheme provideTheme() {
        SnsTheme theme = ModalContentModule.INSTANCE.providesSnsTheme();
        g.c(theme);
        return theme;
    }

    /**
     * This returns the same theme as the static provideTheme; both go through ModalContentModule.
     */
    @Override
    public final Object get() {
        return provideTheme();
    }
}
