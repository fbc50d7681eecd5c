/*
 * Shows a row with a fixed title and trophy icon, plus photos of the top three gifters marked
 * gold, silver and bronze. The title, icon and click handling don't depend on the item, so they
 * are set once in init. bind only updates the three photo slots. A tap anywhere on the row sends
 * the TOP_GIFTERS route to the listener.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.TopFanView
import io.wondrous.sns.toolsmenu.TopGifters
import io.wondrous.sns.toolsmenu.TrophyIcon
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import sns.core.R

class TopGiftersViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: OnMenuItemClickListener,
    private val imageLoader: ImageLoader
) : ItemViewHolder<ToolsMenuItem>(inflater.inflate(R.layout.sns_tools_menu_top_gifters_view, parent, false)) {

    private val nameView: TextView = itemView.findViewById(android.R.id.text1)
    private val imageView: ImageView = itemView.findViewById(android.R.id.icon)
    private val topFan1: TopFanView = itemView.findViewById(R.id.top_gifter_1)
    private val topFan2: TopFanView = itemView.findViewById(R.id.top_gifter_2)
    private val topFan3: TopFanView = itemView.findViewById(R.id.top_gifter_3)

    /**
     * bind never touches nameView or imageView, so the content set here survives recycling. The
     * click listener reads `item` at tap time and ignores taps while it is null.
     */
    init {
        nameView.text = itemView.resources.getText(sns.common.ui.R.string.sns_top_gifters)
        imageView.setImageResource(R.drawable.sns_ic_trophy_32dp)
        itemView.setOnClickListener {
            (item?.let { clickListener.onItemClicked(it, NavigationRoute.TOP_GIFTERS, absoluteAdapterPosition) })
        }
    }

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // The cast relies on the adapter sending only TopGifters items here. first, second and
        // third fill the gold, silver and bronze slots in that order. The trophies are reassigned
        // on every bind even though they never change.
        val topGifters = item as TopGifters
        topFan1.setTopGifterPhoto(imageLoader, topGifters.first)
        topFan1.setTopGifterTrophy(TrophyIcon.Gold)
        topFan2.setTopGifterPhoto(imageLoader, topGifters.second)
        topFan2.setTopGifterTrophy(TrophyIcon.Silver)
        topFan3.setTopGifterPhoto(imageLoader, topGifters.third)
        topFan3.setTopGifterTrophy(TrophyIcon.Bronze)
    }
}
