/*
 * Provides the tools-menu SnsTheme from ToolsMenuModule with a null check. get() and the static
 * provideSnsTheme share this path, so both throw on a null theme.
 */
package io.wondrous.sns.toolsmenu;

import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;

public final class ToolsMenuSnsThemeFactory implements Factory {

  public static SnsTheme provideSnsTheme() {
    SnsTheme theme = ToolsMenuModule.providesSnsTheme();
    dagger.internal.Preconditions.checkNotNullFromProvides(theme);
    return theme;
  }

  @Override
  public final Object get() {
    return provideSnsTheme();
  }
}
