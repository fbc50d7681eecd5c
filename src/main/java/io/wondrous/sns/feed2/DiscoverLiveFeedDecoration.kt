package io.wondrous.sns.feed2

import android.graphics.Canvas
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.ui.decorations.DateNightFrameDrawStrategy
import io.wondrous.sns.ui.decorations.DrawDecorationStrategy
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory

/**
 * Overlay of a discover row's cards: while next date decorations are on, a card whose broadcast
 * is in date night mode gets the date night frame and label drawn over it.
 */
class DiscoverLiveFeedDecoration(
    private val strategyFactory: DrawDecorationStrategyFactory,
    private val config: LiveFeedViewHolderConfig
) : RecyclerView.ItemDecoration() {

    private var dateNightStrategy: DrawDecorationStrategy? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!config.isNextDateDecorationEnabled) return
        val items = (parent.adapter as? ListAdapter<*, *>)?.currentList ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val item = items.getOrNull(position) as? DiscoverUserVideoFeedItem ?: continue
            if (!item.metadata.isDateNightModeActivated) continue
            val strategy = dateNightStrategy ?: DateNightFrameDrawStrategy(parent.context).also { dateNightStrategy = it }
            strategy.drawFrame(child, canvas)
            strategy.drawLabel(child, canvas)
        }
    }
}
