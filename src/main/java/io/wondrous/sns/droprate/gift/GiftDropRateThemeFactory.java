/*
 * Supplies the gift drop-rate theme from the module, through get or the static provideTheme,
 * throwing NullPointerException if the module returns null.
 */
package io.wondrous.sns.droprate.gift;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftDropRateThemeFactory implements Factory {
  @Override
  public Object get() {
    return provideTheme();
  }

  public static SnsTheme provideTheme() {
    SnsTheme theme = GiftDropRateModule.providesTheme();
    Preconditions.checkNotNullFromProvides(theme);
    return theme;
  }

}
