/*
 * Dagger factory for the shoutouts theme: get delegates to createTheme, which takes the theme from
 * ShoutoutsModule and rejects a null one through Preconditions.
 */
package io.wondrous.sns.chat.shoutouts;

public final class SnsThemeProvider implements dagger.internal.Factory {
  /**
   * Returns the module's theme after passing it to dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static io.wondrous.sns.theme.SnsTheme createTheme() {
    io.wondrous.sns.theme.SnsTheme theme = ShoutoutsModule.provideSnsTheme();
    dagger.internal.Preconditions.checkNotNullFromProvides(theme);
    
    return theme;
  }

  @Override
  public final Object get() {
    return createTheme();
  }
}
