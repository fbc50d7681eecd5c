package io.wondrous.sns.chat.shoutouts;

public final class SnsThemeProvider implements vv.c_2 {
  /**
   * Returns the module's theme after passing it to vv.g.c.
   */
  public static io.wondrous.sns.theme.SnsTheme createTheme() {
    io.wondrous.sns.theme.SnsTheme theme = ShoutoutsModule.provideSnsTheme();
    vv.g.c(theme);
    
    return theme;
  }

  @Override
  public final Object get() {
    return createTheme();
  }
}
