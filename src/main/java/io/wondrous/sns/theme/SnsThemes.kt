package io.wondrous.sns.theme

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

object SnsThemes {

    /**
     * A theme taken from the host theme's [themeAttr], falling back to [defaultStyle].
     */
    @JvmStatic
    @JvmOverloads
    fun createFromAttribute(@AttrRes themeAttr: Int, @StyleRes defaultStyle: Int, applyLibraryTheme: Boolean = true): SnsTheme =
        SnsFeatureTheme(themeAttr, defaultStyle, applyLibraryTheme)
}
