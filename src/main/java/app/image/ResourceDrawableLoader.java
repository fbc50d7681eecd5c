/*
 * Loads a drawable by resource id, trying loadVectorDrawable first and falling back to the target
 * context's resources through k_2.a. A volatile flag switches the first path off for all later
 * calls once a NoClassDefFoundError is caught.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.k_2;
import androidx.core.content.res.u_2;

import androidx.core.content.ContextCompat;

public final class ResourceDrawableLoader {
   /**
    * Shared across threads, this flag stays false once set, because nothing sets it back to true.
    */
   public static volatile boolean vectorSupported = true;

   private ResourceDrawableLoader() {
   }

   public static Drawable loadDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
      try {
         if (vectorSupported) {
            Drawable drawable = loadVectorDrawable(targetContext, resId, theme);
            return drawable;
         }
      } catch (NoClassDefFoundError e) {
         vectorSupported = false;
      } catch (IllegalStateException e) {
         // Only a drawable from another package falls back to ContextCompat; otherwise the exception is
         // rethrown.
         if (!context.getPackageName().equals(targetContext.getPackageName())) {
            return ContextCompat.getDrawable(targetContext, resId);
         }

         throw e;
      } catch (Resources.NotFoundException e) {
         // falls back to the plain resources below
      }

      // This point is reached when the flag is off, after a NoClassDefFoundError, or after a
      // NotFoundException; a null theme is replaced by the target context's theme.
      Resources.Theme resolvedTheme = theme;
      if (theme == null) {
         resolvedTheme = targetContext.getTheme();
      }

      Resources resources = targetContext.getResources();
      ThreadLocal threadLocal = u_2.a;
      return k_2.a(resources, resId, resolvedTheme);
   }

   public static Drawable loadVectorDrawable(Context context, int resId, Resources.Theme theme) {
      // A non-null theme wraps the context in an l.e_2 with that theme and its resources'
      // configuration before h.a_2.a runs.
      if (theme != null) {
         l.e_2 themedContext = new l.e_2(context, theme);
         themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
         context = themedContext;
      }

      return h.a_2.a(context, resId);
   }
}
