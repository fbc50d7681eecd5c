package io.wondrous.sns.droprate.mysterybox;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;
import vv.g;

public final class MysteryBoxDropRateThemeFactory implements c_2 {
  @Override
  public Object get() {
    return provideTheme();
  }

  /**
   * Static, so the theme can be obtained without an instance; get() delegates here.
   */
  public static SnsTheme provideTheme() {
    SnsTheme theme = MysteryBoxDropRateModule.providesTheme();
    g.c(theme);
    return theme;
  }

}
