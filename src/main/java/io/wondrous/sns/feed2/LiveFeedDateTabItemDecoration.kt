package io.wondrous.sns.feed2

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ui.decorations.DateNightFrameDrawStrategy
import io.wondrous.sns.ui.decorations.DrawDecorationStrategy
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory

/**
 * Overlay of the next date tab: every feed card (not the marquee header) gets the date frame and
 * its label drawn over it.
 */
class LiveFeedDateTabItemDecoration(
    private val strategyFactory: DrawDecorationStrategyFactory
) : RecyclerView.ItemDecoration() {

    private var dateStrategy: DrawDecorationStrategy? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) !is LiveFeedViewHolder) continue
            val strategy = dateStrategy ?: DateNightFrameDrawStrategy(parent.context).also { dateStrategy = it }
            strategy.drawFrame(child, canvas)
            strategy.drawLabel(child, canvas)
        }
    }
}
