/*
 * Resource lookups for RecyclerView view holders, each resolved through the context of the
 * holder's item view.
 */
package io.wondrous.sns.util.extensions

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context get() = itemView.context

@ColorInt
fun RecyclerView.ViewHolder.getColor(@ColorRes colorResId: Int) = ContextCompat.getColor(context, colorResId)

fun RecyclerView.ViewHolder.getDimensionPixelSize(@DimenRes dimensionResId: Int) = context.resources.getDimensionPixelSize(dimensionResId)

/**
 * With the default null theme, the drawable is loaded without a theme, so theme attributes inside
 * it are not resolved.
 */
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes drawableResId: Int, theme: Resources.Theme? = null) = ResourcesCompat.getDrawable(context.resources, drawableResId, theme)

/**
 * The quantity only picks the plural form under the locale's rules. The number still has to be
 * passed in formatArgs if the text shows it, for example getQuantityString(id, 3, 3).
 */
fun RecyclerView.ViewHolder.getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any) = context.resources.getQuantityString(id, quantity, *formatArgs)

fun RecyclerView.ViewHolder.getString(@StringRes stringResId: Int) = context.getString(stringResId)

/**
 * Besides a missing id, a format string whose placeholders do not match formatArgs also throws,
 * from String formatting.
 */
@Throws(Resources.NotFoundException::class)
fun RecyclerView.ViewHolder.getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
