package sns.theme.vpaas

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.resolveAttribute

/**
 * Builds a feature's theme: the style that the host theme names in the feature's theme attribute,
 * else the default overlay, with the style that the host theme names in the overlay attribute laid
 * on top. The vpaas overlay is kept for hosts that run as vpaas; this app runs as none, so the
 * default overlay is used.
 */
class SnsFeatureThemeBuilder private constructor(@AttrRes private val themeAttrId: Int) {

    @AttrRes
    private var overlayThemeAttrId: Int = 0

    @StyleRes
    private var defaultThemeOverlay: Int = 0

    @StyleRes
    private var vpaasThemeOverlay: Int = 0

    fun overlayThemeAttrId(@AttrRes attrId: Int) = apply { overlayThemeAttrId = attrId }

    fun defaultThemeOverlay(@StyleRes styleId: Int) = apply { defaultThemeOverlay = styleId }

    fun vpaasThemeOverlay(@StyleRes styleId: Int) = apply { vpaasThemeOverlay = styleId }

    fun build(): SnsTheme = OverlaidFeatureTheme(themeAttrId, defaultThemeOverlay, overlayThemeAttrId)

    private class OverlaidFeatureTheme(
        themeAttrId: Int,
        defaultStyle: Int,
        @AttrRes private val overlayThemeAttrId: Int
    ) : SnsFeatureTheme(themeAttrId, defaultStyle) {

        private fun overlayStyle(context: Context): Int =
            if (overlayThemeAttrId == 0) 0 else context.resolveAttribute(overlayThemeAttrId)

        override fun wrap(context: Context): Context {
            val themed = super.wrap(context)
            val overlay = overlayStyle(themed)
            return if (overlay == 0) themed else ContextThemeWrapper(themed, overlay)
        }

        override fun apply(context: Context) {
            super.apply(context)
            val overlay = overlayStyle(context)
            if (overlay != 0) {
                context.theme.applyStyle(overlay, true)
            }
        }
    }

    companion object {

        @JvmStatic
        fun from(@AttrRes themeAttrId: Int) = SnsFeatureThemeBuilder(themeAttrId)
    }
}
