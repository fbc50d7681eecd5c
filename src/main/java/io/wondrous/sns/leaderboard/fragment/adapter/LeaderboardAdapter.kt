/*
 * Shows leaderboard rows in a RecyclerView, diffing submitted lists with LeaderboardItemCallback.
 * Each row kind maps to a view type, and each type to its own holder and layout. A user row's
 * place is not stored on the item but counted from the user rows above it. Follow state is kept in
 * the adapter's own set, changed only by updateFollow, which rebinds the affected rows; clicks are
 * forwarded to the callback.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import sns.core.R
import java.text.NumberFormat

/**
 * The rows of a leaderboard: banners, user rows ranked by their place, a contest's countdown and
 * the empty state. Follow states come from [updateFollow]; the live and location settings apply
 * to every user row.
 */
class LeaderboardAdapter(
    private val type: LeaderboardType,
    private val imageLoader: ImageLoader,
    private val callback: LeaderboardActionsCallback
) : ListAdapter<LeaderboardItem, RecyclerView.ViewHolder>(LeaderboardItemCallback()) {

    /**
     * Replaced by a copy on each config change, never changed in place.
     */
    private var params = LeaderboardAdapterParams()
    /**
     * Ids of followed users; a row counts as unfollowed until updateFollow adds its id.
     */
    private val followed = HashSet<String>()

    val items: List<LeaderboardItem>
        get() = currentList

    fun addItems(newItems: List<LeaderboardItem>) {
        // submitList diffs in the background, so currentList and items still hold the old rows
        // until the diff is applied.
        submitList(currentList + newItems)
    }

    fun updateFollow(tmgUserId: String, isFollowing: Boolean) {
        if (isFollowing) followed.add(tmgUserId) else followed.remove(tmgUserId)
        // Every row with this id is rebound, since an id may appear more than once.
        currentList.forEachIndexed { index, item ->
            if (item is LeaderboardItem.Item && item.tmgUserId == tmgUserId) notifyItemChanged(index)
        }
    }

    fun onLiveIndicatorConfig(isLiveIndicatorEnabled: Boolean) {
        // Every row is rebound after params is replaced.
        params = params.copy(isLiveIndicatorEnabled = isLiveIndicatorEnabled)
        notifyDataSetChanged()
    }

    fun onLocationLabelConfig(isLocationLabelEnabled: Boolean) {
        params = params.copy(isLocationLabelEnabled = isLocationLabelEnabled)
        notifyDataSetChanged()
    }

    /**
     * Exhaustive over the sealed row kinds; a new kind must get its own type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LeaderboardItem.Banner -> TYPE_BANNER
        is LeaderboardItem.Item -> TYPE_USER
        is LeaderboardItem.ContestCountdown -> TYPE_COUNTDOWN
        LeaderboardItem.EmptyState -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the first three, including the empty type, gets the empty state
        // holder.
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(inflater.inflate(R.layout.sns_leaderboard_banner_item, parent, false))
            TYPE_USER -> UserViewHolder(inflater.inflate(R.layout.sns_leaderboard_item, parent, false))
            TYPE_COUNTDOWN -> LeaderboardContestCountdownViewHolder(
                inflater.inflate(R.layout.sns_leaderboard_contest_countdown_item, parent, false)
            )
            else -> LeaderboardEmptyStateViewHolder(inflater.inflate(R.layout.sns_leaderboard_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // If a holder and its item do not match, the row is left unbound.
        when {
            holder is BannerViewHolder && item is LeaderboardItem.Banner -> holder.bind(item)
            // Example: for [Banner, Item, Item], position 2 counts two user rows, so the place is
            // 2; the count walks the list up to the position on every bind.
            holder is UserViewHolder && item is LeaderboardItem.Item -> holder.bind(item, userPlace(position))
            holder is LeaderboardContestCountdownViewHolder && item is LeaderboardItem.ContestCountdown ->
                holder.bind(item, position, currentList)
            // EmptyState is a single object, so equality is enough to match it.
            holder is LeaderboardEmptyStateViewHolder && item == LeaderboardItem.EmptyState ->
                holder.bind(LeaderboardItem.EmptyState, position, currentList)
        }
    }

    /** The user's place: 1 for the first user row, counting user rows only. */
    private fun userPlace(position: Int): Int =
        currentList.subList(0, position + 1).count { it is LeaderboardItem.Item }

    private inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: LeaderboardItem.Banner) {
            // The banner layout's root view must be an ImageView, or this cast throws.
            imageLoader.loadImage(item.imageUrl, itemView as ImageView)
            // The banner's image url is also the url reported when it is clicked.
            itemView.setOnClickListener { callback.onContestBannerClicked(item.imageUrl) }
        }
    }

    private inner class UserViewHolder(view: View) : RecyclerListViewHolder<LeaderboardItem.Item>(view) {
        private val placeView: TextView = view.findViewById(R.id.lbPositionNumber)
        private val nameView: TextView = view.findViewById(R.id.snsLbUserName)
        private val earningsView: TextView = view.findViewById(R.id.snsLbUserEarnings)
        private val followView: ImageView = view.findViewById(R.id.snsLbFollowIcon)

        fun bind(item: LeaderboardItem.Item, place: Int) {
            // The base bind gets the zero-based index, one less than the place shown.
            bind(item, place - 1, currentList)
            placeView.text = place.toString()
            if (item is LeaderboardItem.Global) {
                nameView.text = item.leader.userDetails.displayName
                // Formatted in the default locale, e.g. 12345 as "12,345" in a US locale.
                earningsView.text = NumberFormat.getInstance().format(item.leader.earnings)
            } else {
                // Contest rows carry no display name, so the name view gets the user id.
                nameView.text = item.tmgUserId
            }
            val isFollowed = followed.contains(item.tmgUserId)
            followView.isSelected = isFollowed
            itemView.setOnClickListener { callback.onUserClicked(item) }
            // Reports the opposite of the state read at bind time; the icon changes only once
            // updateFollow rebinds the row.
            followView.setOnClickListener { callback.onFollowChanged(item, !isFollowed) }
        }
    }

    private companion object {
        /**
         * View type ids; getItemViewType and onCreateViewHolder must use the same values.
         */
        const val TYPE_BANNER = 0
        const val TYPE_USER = 1
        const val TYPE_COUNTDOWN = 2
        const val TYPE_EMPTY = 3
    }
}
