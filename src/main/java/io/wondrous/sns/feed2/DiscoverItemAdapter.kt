/*
 * Shows one discover row's cards, one per feed item, with an optional trailing view-all card. The
 * view type is picked from the position and the item class. The card width comes from the row's
 * card type unless forceCardWidth is off. Video and battle holders load profile images through the
 * image loader and forward taps to the broadcast listener. The view-all holder gets the category
 * arguments and the view-all listener.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.feed2.model.DiscoverBattleUserVideoFeedItem
import io.wondrous.sns.feed2.model.DiscoverFeedItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

/**
 * The cards of one discover row: a card per broadcast or battle, then the view-all card when
 * [onCardsVisibility] is set. A tap on a card opens its broadcast through [broadcastListener].
 */
class DiscoverItemAdapter(
    var config: LiveFeedViewHolderConfig,
    private val cardType: DiscoverCardType,
    private val imageLoader: ImageLoader,
    private val tracker: SnsTracker,
    private val broadcastListener: LiveFeedViewHolder.Listener,
    private val discoverLiveFeedListener: DiscoverLiveFeedListener,
    private val categoryArgs: DiscoverCategoryArgs,
    private val onCardsVisibility: Boolean
) : ListAdapter<DiscoverFeedItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Whether each card takes the fixed width of its card type, as in a scrolling row; a grid
     * row turns it off so that the cards fill their cells.
     */
    var forceCardWidth = true

    /**
     * The view-all card is an extra slot past the items: with 3 items and the flag on, the count
     * is 4.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (onCardsVisibility) 1 else 0

    /**
     * Positions past the real items belong to the view-all card. With 3 items, position 3 is the
     * view-all card and positions 0 to 2 are cards.
     */
    override fun getItemViewType(position: Int): Int = when {
        position >= super.getItemCount() -> TYPE_VIEW_ALL
        getItem(position) is DiscoverBattleUserVideoFeedItem -> TYPE_BATTLE
        else -> TYPE_VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            TYPE_VIEW_ALL -> DiscoverViewAllViewHolder(
                parent.inflate(R.layout.sns_discover_item_view_all), discoverLiveFeedListener, categoryArgs, tracker
            )
            TYPE_BATTLE -> BattleCardViewHolder(parent.inflate(R.layout.sns_discover_item_battle))
            else -> VideoCardViewHolder(parent.inflate(R.layout.sns_discover_item_card))
        }
        // Only the width is set; the height stays as inflated. Battle cards keep the battle width
        // whatever the row's card type.
        if (forceCardWidth) {
            holder.itemView.layoutParams.width = parent.resources.getDimensionPixelSize(
                if (viewType == TYPE_BATTLE) R.dimen.sns_discover_card_battle_width else cardWidth()
            )
        }
        return holder
    }

    /**
     * Each card type maps to a width dimension, and the large and medium shapes share a width per
     * size.
     */
    private fun cardWidth(): Int = when (cardType) {
        DiscoverCardType.LARGE_SQUARE, DiscoverCardType.LARGE_PORTRAIT -> R.dimen.sns_discover_card_large_width
        DiscoverCardType.MEDIUM_SQUARE, DiscoverCardType.MEDIUM_PORTRAIT -> R.dimen.sns_discover_card_medium_width
        DiscoverCardType.CIRCLE -> R.dimen.sns_discover_card_circle_width
        DiscoverCardType.LANDSCAPE_BATTLE -> R.dimen.sns_discover_card_battle_width
    }

    /**
     * The view-all card binds the category arguments instead of an item, since it has no item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DiscoverViewAllViewHolder -> holder.bind(categoryArgs)
            is VideoCardViewHolder -> holder.bind(getItem(position) as DiscoverUserVideoFeedItem)
            is BattleCardViewHolder -> holder.bind(getItem(position) as DiscoverBattleUserVideoFeedItem)
        }
    }

    /**
     * NO_POSITION comes back while the holder is detached or its position is pending, and the
     * view-all slot has no item, so both are skipped.
     */
    private fun openItem(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION && position < super.getItemCount()) {
            broadcastListener.onItemClicked(getItem(position))
        }
    }

    inner class VideoCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.discover_card_image)
        private val nameView: TextView = view.findViewById(R.id.discover_card_name)

        init {
            // The holder passes itself so that the position is read at tap time, not at creation.
            view.setOnClickListener { openItem(this) }
        }

        fun bind(item: DiscoverUserVideoFeedItem) {
            val user = item.video.userDetails
            nameView.text = user?.fullName
            // Circle cards use the square picture loaded round; every other shape uses the large
            // picture.
            if (cardType == DiscoverCardType.CIRCLE) {
                imageLoader.loadRoundImage(user?.profilePicSquare, imageView)
            } else {
                imageLoader.loadImage(user?.profilePicLarge, imageView)
            }
        }
    }

    inner class BattleCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val leftView: ImageView = view.findViewById(R.id.discover_battle_left_image)
        private val rightView: ImageView = view.findViewById(R.id.discover_battle_right_image)

        init {
            view.setOnClickListener { openItem(this) }
        }

        fun bind(item: DiscoverBattleUserVideoFeedItem) {
            val battle = item.battleUserVideoFeedItem
            imageLoader.loadImage(battle.battleLeftVideoItem.video.userDetails?.profilePicLarge, leftView)
            imageLoader.loadImage(battle.battleRightVideoItem.video.userDetails?.profilePicLarge, rightView)
        }
    }

    companion object {
        private const val TYPE_VIDEO = 0
        private const val TYPE_BATTLE = 1
        private const val TYPE_VIEW_ALL = 2

        /**
         * Both checks are plain equality, so an item whose fields change counts as a different
         * item and is replaced, not updated in place.
         */
        private val DIFF = object : DiffUtil.ItemCallback<DiscoverFeedItem>() {
            override fun areItemsTheSame(oldItem: DiscoverFeedItem, newItem: DiscoverFeedItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: DiscoverFeedItem, newItem: DiscoverFeedItem) = oldItem == newItem
        }
    }
}
