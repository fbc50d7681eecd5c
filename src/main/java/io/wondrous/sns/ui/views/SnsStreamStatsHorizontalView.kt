/*
 * Stats view variant that differs from the base only by inflating the horizontal stats layout into
 * itself, with no default style attribute.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import sns.core.R

class SnsStreamStatsHorizontalView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : SnsStreamStatsView(context, attributeSet) {

    override fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.sns_stats_view_horizontal, this)
    }
}
