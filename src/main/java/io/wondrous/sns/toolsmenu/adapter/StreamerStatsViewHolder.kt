/*
 * Shows a streamer's diamond and fan counts as two separately tappable stat views in one menu row.
 * Each tap sends the bound item, the route for that stat and the current adapter position to the
 * shared click listener.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recycler.ItemViewHolder
import io.wondrous.sns.toolsmenu.StreamerStats
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.views.SnsStreamStatsHorizontalView
import sns.core.R

class StreamerStatsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_streamer_stats_view, parent, false)) {

    private val fansView: SnsStreamStatsHorizontalView = itemView.findViewById(R.id.fans_stats)
    private val diamondsView: SnsStreamStatsHorizontalView = itemView.findViewById(R.id.diamonds_stats)

    /**
     * The listeners are set once per holder and read `item` at click time, so they always report
     * the most recently bound item; while `item` is null a tap does nothing.
     */
    init {
        fansView.setOnClickListener {
            (item?.let { clickListener.onItemClicked(it, NavigationRoute.FANS, absoluteAdapterPosition) })
        }
        diamondsView.setOnClickListener {
            (item?.let { clickListener.onItemClicked(it, NavigationRoute.DIAMONDS, absoluteAdapterPosition) })
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // The cast relies on the adapter routing only StreamerStats items here; any other
        // ToolsMenuItem throws ClassCastException.
        val streamerStats = item as StreamerStats

        // The diamond count is converted with toInt() before display, while the fan count is
        // passed as it is.
        diamondsView.setStatCountAndLabel(
            streamerStats.diamondsCount.toInt(),
            R.plurals.sns_streamer_profile_diamonds,
        )
        fansView.setStatCountAndLabel(
            streamerStats.fansCount,
            R.plurals.sns_live_tools_menu_fans_label,
        )
    }
}
