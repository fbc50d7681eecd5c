/*
 * Colors text with the current theme's colorAccent, resolved once in create(); a span already made
 * keeps that color if the theme changes later.
 */
package com.obbevio.text;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.R;

import com.obbevio.util.ThemeColors;

public final class AccentColorSpan extends ForegroundColorSpan {
   public static AccentColorSpan create(Context context) {
      Resources.Theme theme = context.getTheme();
      int color = ThemeColors.resolveThemeColor(R.attr.colorAccent, theme);
      return new AccentColorSpan(color);
   }

   protected AccentColorSpan() {
      super(0);
   }

   private AccentColorSpan(int color) {
      super(color);
   }
}
