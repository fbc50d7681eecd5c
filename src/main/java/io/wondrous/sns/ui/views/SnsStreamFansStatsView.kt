/*
 * Stats view variant that inflates the fans stats layout into itself and, once the base
 * initialization has run, clears the view's foreground drawable.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import sns.core.R

class SnsStreamFansStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnsStreamStatsView(context, attrs, defStyleAttr) {

    override fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.sns_stats_view_fans, this)
    }

    override fun init(context: Context) {
        super.init(context)
        // Runs after super.init so that it overrides any foreground set during the base setup.
        foreground = null
    }
}
