/*
 * Shows the viewer's current level: a badge image with its short name, the level group name, a
 * one-segment progress bar in the group's color, and the points still needed for the next level.
 * bind derives all of this from the item's userLevel. A tap on the row sends the VIEWER_LEVEL
 * route to the listener.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.recycler.ItemViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.levels.util.LevelUtils
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.ViewerLevel
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.util.extensions.getColor
import java.text.NumberFormat
import java.util.Locale
import sns.core.R
import sns.vip.view.SnsSegmentedProgressView

class ViewerLevelViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: OnMenuItemClickListener,
    private val imageLoader: ImageLoader
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_viewer_level_view, parent, false)) {

    private val levelBadgeImage: ImageView = itemView.findViewById(R.id.sns_live_tools_level_badge)
    private val levelBadgeLabel: TextView = itemView.findViewById(R.id.sns_live_tools_level_badge_label)
    private val levelName: TextView = itemView.findViewById(R.id.sns_progress_title)
    private val progressLabel: TextView = itemView.findViewById(R.id.sns_progress_subtitle)
    private val levelProgressBar: SnsSegmentedProgressView = itemView.findViewById(R.id.sns_progress_bar)
    /**
     * The default locale is read once, when the holder is created. For example, 12345 is formatted
     * as "12,345" under US English.
     */
    private val formatter = NumberFormat.getInstance(Locale.getDefault())
    /**
     * The options are built on first use and then reused for every bind of this holder. They
     * supply an error drawable and ask for a circular image.
     */
    private val imageLoaderOptions: ImageOptions by lazy {
        ImageOptions(errorDrawable = R.drawable.sns_livetools_levelbadge_error, isCircular = true)
    }

    init {
        itemView.setOnClickListener {
            (item?.let { clickListener.onItemClicked(it, NavigationRoute.VIEWER_LEVEL, absoluteAdapterPosition) })
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        val userLevel = (item as ViewerLevel).userLevel
        val currentLevel = userLevel.currentLevel
        val groupColor = currentLevel.levelGroup.color
        // The single segment runs from the group color to that color blended 38% toward black. For
        // example, opaque red 0xFFFF0000 ends at about 0xFF9E0000, since 255 × 0.62 ≈ 158.
        levelProgressBar.segments =
            listOf(
                SnsSegmentedProgressView.Segment(
                    groupColor,
                    ColorUtils.blendARGB(
                        groupColor,
                        getColor(com.meetme.util.android.R.color.black),
                        SEGMENT_END_COLOR_RATIO
                    )
                )
            )
        LevelUtils.setLevelProgress(levelProgressBar, userLevel)
        levelName.text = currentLevel.levelGroup.name
        levelBadgeLabel.text = currentLevel.shortName
        // The label is forced visible on every bind, so it shows whatever state the layout or an
        // earlier bind left it in.
        levelBadgeLabel.visibility = View.VISIBLE
        imageLoader.loadImage(currentLevel.imageUrl, levelBadgeImage, imageLoaderOptions)
        // For example, if the next level requires 1500 points and totalPoints is 1200, this gives
        // 300. That value is formatted and placed in the string together with the next level's
        // name.
        val pointsLeft = (userLevel.nextLevel.pointsRequired - userLevel.totalPoints)

        progressLabel.text = itemView.resources.getString(
            R.string.sns_tools_menu_levels_progress,
            formatter.format(pointsLeft),
            userLevel.nextLevel.name
        )
        // The text is still set, but a result of zero or less (the next level's requirement
        // already met) hides the label entirely.
        progressLabel.visibility = if (pointsLeft > 0L) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SEGMENT_END_COLOR_RATIO = 0.38f
    }
}
