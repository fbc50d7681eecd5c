package com.obbevio.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;

/**
 * Helpers for activities hosting fragments that need to set display properties.
 * The AppCompat API is used if the activity is derived from AppCompatActivity.
 */
public final class ActivityViewHelper {

   private ActivityViewHelper() {
      throw new AssertionError("No instances");
   }

   /**
    * Sets the progress visibility.
    * @param activity the client activity
    * @param showProgress show or hide progress symbol
    */
   public static void setProgressVisibility(FragmentActivity activity, boolean showProgress) {
      // instanceof is false for null, so a null activity falls through to the next check and
      // nothing happens.
      if (activity instanceof AppCompatActivity) {
         ((AppCompatActivity) activity).setSupportProgressBarVisibility(showProgress);
      } else if (activity != null) {
         activity.setProgressBarVisibility(showProgress);
      }
   }

   /**
    * Tint 'go back' icon with the theme's menuItemColor
    */
   public static void tintBackIcon(AppCompatActivity activity) {
      // The drawable is mutated before the colour filter is set, so the tint does not spread to
      // other users of the same drawable resource.
      Drawable upArrow = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_go_back);
      upArrow.mutate().setColorFilter(ThemeColors.resolveThemeColor(R.attr.menuItemColor, activity.getTheme()), PorterDuff.Mode.SRC_ATOP);
      // The activity must have a support action bar. The result is used without a null check.
      activity.getSupportActionBar().setHomeAsUpIndicator(upArrow);
   }
}
