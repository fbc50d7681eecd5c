/*
 * Dagger factory for the notification theme. get delegates to the static provideTheme, which works
 * without an instance and throws NullPointerException if the module returns null.
 */
package sns.vip.notification;

import io.wondrous.sns.theme.SnsTheme;

public final class SnsThemeProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return provideTheme();
    }

    public static SnsTheme provideTheme() {
        SnsTheme providesSnsTheme = VipNotificationModule.providesSnsTheme();
        dagger.internal.Preconditions.checkNotNullFromProvides(providesSnsTheme);
        return providesSnsTheme;
    }
}
