/*
 * Supplies the mystery box drop-rate theme from the module, through get or the static
 * provideTheme, throwing NullPointerException if the module returns null.
 */
package io.wondrous.sns.droprate.mysterybox;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxDropRateThemeFactory implements Factory {
  @Override
  public Object get() {
    return provideTheme();
  }

  public static SnsTheme provideTheme() {
    SnsTheme theme = MysteryBoxDropRateModule.providesTheme();
    Preconditions.checkNotNullFromProvides(theme);
    return theme;
  }

}
