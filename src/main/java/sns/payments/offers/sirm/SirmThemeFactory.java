package sns.payments.offers.sirm;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

public final class SirmThemeFactory implements c_2 {
    public static SnsTheme provideTheme() {
        SnsTheme theme = SirmContentModule.INSTANCE.providesSnsTheme();
        g.c(theme);
        return theme;
    }

    /**
     * This returns the same theme as the static provideTheme; both go through SirmContentModule.
     */
    @Override
    public final Object get() {
        return provideTheme();
    }
}
