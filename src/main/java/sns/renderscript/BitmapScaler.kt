/*
 * Scales a bitmap to exact dimensions, with filtering on unless the caller turns it off.
 */
package sns.renderscript

import android.graphics.Bitmap
import javax.inject.Inject

class BitmapScaler @Inject constructor() {

    fun scale(bitmap: Bitmap, width: Int, height: Int, filter: Boolean = true): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, filter)
}
