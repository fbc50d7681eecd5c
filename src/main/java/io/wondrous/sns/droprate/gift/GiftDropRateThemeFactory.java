package io.wondrous.sns.droprate.gift;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

public final class GiftDropRateThemeFactory implements c_2 {
  @Override
  public Object get() {
    return provideTheme();
  }

  /**
   * Static, so callers can get the theme without an instance; get() takes the same path.
   */
  public static SnsTheme provideTheme() {
    SnsTheme theme = GiftDropRateModule.providesTheme();
    g.c(theme);
    return theme;
  }

}
