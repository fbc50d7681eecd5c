package sns.payments.offers.icon;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

public final class InStreamThemeFactory implements c_2 {
    public static SnsTheme provideTheme() {
        SnsTheme theme = InStreamIconModule.INSTANCE.providesSnsTheme();
        g.c(theme);
        return theme;
    }

    /**
     * get delegates to the static provideTheme, so both paths return the same module theme.
     */
    @Override
    public final Object get() {
        return provideTheme();
    }
}
