package io.wondrous.sns.theme

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import io.wondrous.sns.util.SnsThemeHelper

/**
 * The theme of one feature: the style that the host theme names in [featureThemeAttr], or
 * [defaultStyle] when the host theme names none. With [applyLibraryTheme] the library theme is laid
 * under it first.
 */
open class SnsFeatureTheme @JvmOverloads constructor(
    @AttrRes val featureThemeAttr: Int,
    @StyleRes val defaultStyle: Int,
    val applyLibraryTheme: Boolean = true
) : SnsTheme {

    private fun base(context: Context): Context =
        if (applyLibraryTheme) SnsThemeHelper.wrapWithLibraryTheme(context) else context

    @StyleRes
    fun resolveStyle(context: Context): Int = context.resolveAttribute(featureThemeAttr, defaultStyle)

    override fun wrap(context: Context): Context {
        val base = base(context)
        val style = resolveStyle(base)
        return if (style == 0) base else ContextThemeWrapper(base, style)
    }

    override fun wrap(context: Context, factory: SnsLayoutInflaterFactory): Context =
        InflaterContext(wrap(context), factory)

    override fun apply(context: Context) {
        if (applyLibraryTheme) {
            SnsThemeHelper.applyLibraryTheme(context)
        }
        val style = resolveStyle(context)
        if (style != 0) {
            context.theme.applyStyle(style, true)
        }
    }

    /**
     * Hands out the factory's inflater as the context's layout inflater.
     */
    private class InflaterContext(base: Context, private val factory: SnsLayoutInflaterFactory) : ContextWrapper(base) {

        private var inflater: LayoutInflater? = null

        override fun getSystemService(name: String): Any? {
            if (Context.LAYOUT_INFLATER_SERVICE == name) {
                return inflater ?: factory.create(this, LayoutInflater.from(baseContext).cloneInContext(this))
                    .also { inflater = it }
            }
            return super.getSystemService(name)
        }
    }
}
