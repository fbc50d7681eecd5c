package io.wondrous.sns.toolsmenu;

import io.wondrous.sns.theme.SnsTheme;

import vv.c_2;

/**
 * Takes no inputs. Both get and provideSnsTheme return ToolsMenuModule's theme.
 */
public final class ToolsMenuSnsThemeFactory implements c_2 {

  public static SnsTheme provideSnsTheme() {
    SnsTheme theme = ToolsMenuModule.providesSnsTheme();
    vv.g.c(theme);
    return theme;
  }

  @Override
  public final Object get() {
    return provideSnsTheme();
  }
}
