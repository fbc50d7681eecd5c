/*
 * Binds the streamer-rank row of the tools menu from a StreamerRank item's user level. The row
 * shows the current level's name and badge image, a one-segment progress bar, and a label with the
 * points still needed for the next level. The bar's colours are resolved once from theme
 * attributes in init, so each bind only updates progress through LevelUtils. A tap forwards the
 * item with the STREAMER_RANK route.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.recycler.ItemViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.levels.util.LevelUtils
import io.wondrous.sns.toolsmenu.StreamerRank
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.util.SnsThemeHelper
import java.text.NumberFormat
import java.util.Locale
import sns.core.R
import sns.vip.view.SnsSegmentedProgressView

class StreamerRankViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener,
    private val imageLoader: ImageLoader
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_streamer_rank_view, parent, false)) {

    private val levelBadgeImage = itemView.findViewById<ImageView>(R.id.sns_live_tools_level_badge)
    private val levelName = itemView.findViewById<TextView>(R.id.sns_progress_title)
    private val progressLabel = itemView.findViewById<TextView>(R.id.sns_progress_subtitle)
    private val levelProgressBar = itemView.findViewById<SnsSegmentedProgressView>(R.id.sns_progress_bar)
    /**
     * The formatter is fixed to the default locale at construction and groups digits, for example
     * 1800 prints as 1,800 in English locales.
     */
    private val formatter = NumberFormat.getInstance(Locale.getDefault())
    private val imageLoaderOptions: ImageOptions by lazy { ImageOptions.defaults }

    init {
        itemView.setOnClickListener {
            getItem()?.let { item -> clickListener.onItemClicked(item, NavigationRoute.STREAMER_RANK, absoluteAdapterPosition) }
        }
        // Each theme attribute is resolved to a colour resource id, which ContextCompat then turns
        // into a colour int. The attributes must point at colour resources.
        val colorResIdStart = SnsThemeHelper.resolveTypedValue(itemView.context, R.attr.snsStreamerProgressColorStart).resourceId
        val colorResIdEnd = SnsThemeHelper.resolveTypedValue(itemView.context, R.attr.snsStreamerProgressColorEnd).resourceId
        val segment = SnsSegmentedProgressView.Segment(
            ContextCompat.getColor(itemView.context, colorResIdStart),
            ContextCompat.getColor(itemView.context, colorResIdEnd),
            0
        )
        levelProgressBar.setSegments(listOf(segment))
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        (item as StreamerRank).let { streamerRank ->
            LevelUtils.setLevelProgress(levelProgressBar, streamerRank.userLevel)
            levelName.text = streamerRank.userLevel.currentLevel.name
            imageLoader.loadImage(streamerRank.userLevel.currentLevel.imageUrl, levelBadgeImage, imageLoaderOptions)
            // Points left are the next level's required points minus total points. For example,
            // 5000 required and 3200 earned gives 1800.
            val pointsLeft = streamerRank.userLevel.nextLevel.pointsRequired - streamerRank.userLevel.totalPoints
            progressLabel.text = itemView.resources.getString(
                R.string.sns_tools_menu_streamer_levels_progress,
                formatter.format(pointsLeft),
                streamerRank.userLevel.nextLevel.name
            )
            // The label is hidden once the total meets or passes the next threshold. For example,
            // 5000 required and 5200 earned gives -200, so the label is hidden.
            progressLabel.visibility = if (pointsLeft <= 0) View.GONE else View.VISIBLE
        }
    }
}
