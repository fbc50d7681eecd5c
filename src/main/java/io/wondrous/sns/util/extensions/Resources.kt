/*
 * Converts between px, dp and sp using the system display metrics, not an activity's, and adds
 * resource helpers for reference arrays and night mode. On Android 14 and later, sp conversions go
 * through TypedValue, which accounts for nonlinear font scaling. Earlier versions multiply or
 * divide by scaledDensity.
 */
package io.wondrous.sns.util.extensions

import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import androidx.annotation.ArrayRes

object Resources {
    fun getDpToPx(dp: Float): Float {
        return dp * android.content.res.Resources.getSystem().displayMetrics.density
    }

    /**
     * The result is truncated toward zero, so 5 px at density 2.0 gives 2.5 and then 2 dp.
     */
    fun getPxToDp(px: Float): Int {
        return (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }

    fun getPxToSp(px: Float): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TypedValue.deriveDimension(
                TypedValue.COMPLEX_UNIT_SP, px, android.content.res.Resources.getSystem().displayMetrics
            )
        } else {
            px / android.content.res.Resources.getSystem().displayMetrics.scaledDensity
        }
    }

    fun getSpToPx(sp: Float): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, android.content.res.Resources.getSystem().displayMetrics
            )
        } else {
            sp * android.content.res.Resources.getSystem().displayMetrics.scaledDensity
        }
    }

    /**
     * Copies the resource id of each entry, using 0 for entries that are not references. The typed
     * array is recycled once copied, so it is not held after return.
     */
    @SuppressWarnings("Recycle")
    fun android.content.res.Resources.getReferenceArray(@ArrayRes resId: Int): IntArray {
        val array = obtainTypedArray(resId)
        val referenceArray = IntArray(array.length()) { array.getResourceId(it, 0) }
        array.recycle()

        return referenceArray
    }

    /**
     * This is true whenever the masked night bits are anything other than 0x10, so an unset (zero)
     * night mode also reports true.
     */
    val android.content.res.Resources.isDarkModeEnabled
        get() = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != 0x10
}
