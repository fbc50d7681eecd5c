package io.wondrous.sns.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The resource id that the theme attribute points at, or [defaultValue] when the theme lacks it.
 */
@JvmOverloads
fun Context.resolveAttribute(@AttrRes attr: Int, defaultValue: Int = 0): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else defaultValue
}

/**
 * The resource id that the context's theme attribute points to, or [defaultValue] when the theme
 * lacks it.
 */
@JvmName("resolveContextAttribute")
fun resolveAttribute(context: Context, @AttrRes attr: Int, defaultValue: Int): Int =
    context.resolveAttribute(attr, defaultValue)

/**
 * The colour that the theme attribute holds, or [defaultValue] when the theme lacks it.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int, @ColorInt defaultValue: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(attr))
    try {
        return array.getColor(0, defaultValue)
    } finally {
        array.recycle()
    }
}

/**
 * In the style that the theme's [styleAttr] points at, the resource id of [attr]; null when
 * either is missing.
 */
fun Context.obtainStyledAttribute(@AttrRes styleAttr: Int, @AttrRes attr: Int): Int? {
    val style = resolveAttribute(styleAttr)
    if (style == 0) return null
    val array = obtainStyledAttributes(style, intArrayOf(attr))
    try {
        val id = array.getResourceId(0, 0)
        return if (id == 0) null else id
    } finally {
        array.recycle()
    }
}
