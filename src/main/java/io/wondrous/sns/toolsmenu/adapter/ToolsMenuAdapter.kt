/*
 * Picks a view holder for each tools-menu item by its concrete type. Each ToolsMenuItem subtype
 * maps to a private view-type code, and that code maps to the holder that inflates and binds it.
 * All holders share one click listener, and those that load pictures share one image loader. Every
 * holder inflates through a LayoutInflater whose context is wrapped in the sheet menu theme, so
 * its layout takes that styling.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.toolsmenu.BuyCurrency
import io.wondrous.sns.toolsmenu.GenericItem
import io.wondrous.sns.toolsmenu.MyUserId
import io.wondrous.sns.toolsmenu.RsvpBadge
import io.wondrous.sns.toolsmenu.StreamerRank
import io.wondrous.sns.toolsmenu.StreamerStats
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.TopGifters
import io.wondrous.sns.toolsmenu.ViewerLevel
import io.wondrous.sns.toolsmenu.VipInfo
import sns.common.ui.R

class ToolsMenuAdapter(
    menuItems: List<ToolsMenuItem>,
    private val clickListener: OnMenuItemClickListener,
    private val imageLoader: ImageLoader,
    context: Context
) : ItemAdapter<ToolsMenuItem>(menuItems) {

    /**
     * The theme is built from the snsSheetMenuStyle attribute and the Sns_MenuStyle style.
     */
    private val menuTheme = SnsFeatureTheme(
        R.attr.snsSheetMenuStyle,
        R.style.Sns_MenuStyle,
        false
    )
    /**
     * The context is wrapped once, at construction, so every holder this adapter creates inflates
     * under the same themed context rather than the parent's.
     */
    private val inflater = LayoutInflater.from(menuTheme.wrap(context))

    /**
     * The codes only need to be distinct, because they are matched in getItemViewType and again in
     * onCreateViewHolder. Adding a menu item type needs a new code plus a branch in both methods.
     */
    companion object {
        private const val VIEW_TYPE_GENERIC = 0
        private const val VIEW_TYPE_TOP_GIFTERS = 1
        private const val VIEW_TYPE_STREAMER_STATS = 2
        private const val VIEW_TYPE_STREAMER_RANK = 3
        private const val VIEW_TYPE_VIEWER_LEVEL = 4
        private const val VIEW_TYPE_VIP = 5
        private const val VIEW_TYPE_MY_USER_ID = 6
        private const val VIEW_TYPE_RSVP = 7
        private const val VIEW_TYPE_BUY_CURRENCY = 8
    }

    /**
     * This when has no else branch and is used as an expression, so it compiles only if it covers
     * every ToolsMenuItem subtype. A new subtype therefore forces a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RsvpBadge -> VIEW_TYPE_RSVP
            is GenericItem -> VIEW_TYPE_GENERIC
            is TopGifters -> VIEW_TYPE_TOP_GIFTERS
            is StreamerStats -> VIEW_TYPE_STREAMER_STATS
            is StreamerRank -> VIEW_TYPE_STREAMER_RANK
            is ViewerLevel -> VIEW_TYPE_VIEWER_LEVEL
            is VipInfo -> VIEW_TYPE_VIP
            is MyUserId -> VIEW_TYPE_MY_USER_ID
            is BuyCurrency -> VIEW_TYPE_BUY_CURRENCY
        }
    }

    /**
     * Each holder gets the themed inflater, not the parent's, along with the shared listener. Only
     * the holders that show pictures also receive the image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ToolsMenuItem> {
        return when (viewType) {
            VIEW_TYPE_GENERIC -> GenericItemViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_TOP_GIFTERS -> TopGiftersViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_STREAMER_STATS -> StreamerStatsViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_STREAMER_RANK -> StreamerRankViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_VIEWER_LEVEL -> ViewerLevelViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_VIP -> VipStatusViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_MY_USER_ID -> MyUserIdViewHolder(inflater, parent, clickListener)
            VIEW_TYPE_RSVP -> RsvpBadgeViewHolder(inflater, parent, clickListener, imageLoader)
            VIEW_TYPE_BUY_CURRENCY -> BuyCurrencyViewHolder(inflater, parent, clickListener)

            else -> ItemViewHolder(parent)
        }
    }
}
