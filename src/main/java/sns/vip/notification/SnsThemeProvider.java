package sns.vip.notification;

import io.wondrous.sns.theme.SnsTheme;

public final class SnsThemeProvider implements vv.c_2 {
    @Override
    public Object get() {
        return provideTheme();
    }

    /**
     * Static so the theme can be obtained without an instance. get() delegates here.
     */
    public static SnsTheme provideTheme() {
        SnsTheme providesSnsTheme = VipNotificationModule.providesSnsTheme();
        vv.g.c(providesSnsTheme);
        return providesSnsTheme;
    }
}
