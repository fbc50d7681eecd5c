/*
 * Blurs a bitmap with the RenderScript intrinsic blur. blur trims the width to a multiple of 4,
 * converts to mutable ARGB_8888 when needed, then blurs that bitmap in place and returns it;
 * intermediate bitmaps, the input included, may be recycled, so only the returned bitmap may be
 * used afterwards.
 */
package sns.renderscript

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.FloatRange

class BitmapBlurrer(context: Context) {

    private val rs: RenderScript? by lazy { RenderScript.create(context) }

    fun blur(@FloatRange(from = 0.0, to = 25.0, fromInclusive = false, toInclusive = true) blurAmount: Float, bitmapIn: Bitmap): Bitmap {
        // The intrinsic accepts radii up to 25; zero is rejected because it would leave the bitmap
        // unchanged.
        require(blurAmount > 0 && blurAmount <= 25) { "Blur amount should be > 0 or this transformation is redundant" }

        val renderScript = requireNotNull(rs) { "Couldn't initialize renderscript" }
        return normalizeBitmap(bitmapIn)
            .ensureSupportedConfig()
            .also { bitmap ->
                blurBitmap(renderScript, bitmap, blurAmount)
            }
    }

    private fun blurBitmap(renderScript: RenderScript, bitmap: Bitmap, blurRadius: Float): Bitmap {
        val inAlloc = Allocation.createFromBitmap(renderScript, bitmap)
        var outAlloc: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            val out = Allocation.createFromBitmap(renderScript, bitmap)
            outAlloc = out

            // U8_4 matches the four bytes per pixel of ARGB_8888, the only config let through.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setInput(inAlloc)
                setRadius(blurRadius)
                forEach(out)
            }

            out.copyTo(bitmap)
        } finally {
            // Released in reverse order; blur and outAlloc stay null if creation failed early.
            blur?.destroy()
            outAlloc?.destroy()
            inAlloc.destroy()
        }

        return bitmap
    }

    private fun Bitmap.ensureSupportedConfig(): Bitmap = if (isConfigSupported()) {
        this
    } else {
        // Copied as mutable because the blurred pixels are written back into it; the old bitmap is
        // recycled before the null check.
        val converted = copy(Bitmap.Config.ARGB_8888, true)
        recycle()
        requireNotNull(converted) { "Unable to convert bitmap to a supported format" }
    }

    private fun Bitmap.isConfigSupported(): Boolean = config != null && config in supportedRsConfigs

    // Trims the width down to a multiple of 4
    private fun normalizeBitmap(bitmap: Bitmap): Bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width - bitmap.width % 4, bitmap.height).also {
        // The source is recycled only when createBitmap returned a new bitmap; width 1023, for
        // example, becomes 1020.
        if (bitmap != it) {
            bitmap.recycle()
        }
    }

    private companion object {
        const val TAG = "Blur"
        private val supportedRsConfigs = listOf(
            Bitmap.Config.ARGB_8888
        )
    }
}
