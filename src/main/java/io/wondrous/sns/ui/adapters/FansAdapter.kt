/*
 * Shows a paged list of leaderboard entries: PagedListAdapter hands each loaded item to
 * FanViewHolder.bind, and a row whose item is not loaded yet is left unbound. FanDiffItemCallback
 * matches entries by the user's tmg id, so that when a page refreshes a matched row is kept and
 * only rebound if its contents differ. The location flag is adapter state that every bind reads,
 * so updateLocationConfig rebinds all rows. A tap looks up the item again at tap time and passes
 * its user details to the callback.
 */
package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.viewId
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat

/**
 * The fans of a user page by page, each row with its rank, photo, name, location and diamonds; a
 * tap on a row opens the fan.
 */
class FansAdapter(
    private val imageLoader: ImageLoader,
    private val callback: FanClickedCallback
) : PagedListAdapter<SnsTopFansLeaderboardViewer, FansAdapter.FanViewHolder>(FanDiffItemCallback()) {

    /**
     * Of this interface, only onFanRowClicked is called from this adapter.
     */
    interface FanClickedCallback {
        fun onFanRowClicked(userDetails: SnsUserDetails)

        fun onFollowClicked(userId: String, follow: Boolean)
    }

    /**
     * Formats scores with the default locale's digit grouping; in English locales 12345 shows as
     * 12,345.
     */
    private val numberFormatter = NumberFormat.getNumberInstance()

    private var locationDisplayEnabled = false

    /** Shows or hides the fans' locations on every row. */
    fun updateLocationConfig(enabled: Boolean) {
        locationDisplayEnabled = enabled
        // The flag affects every row, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FanViewHolder = FanViewHolder(parent)

    override fun onBindViewHolder(holder: FanViewHolder, position: Int) {
        // A placeholder that is still loading is null, and its row is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    class FanDiffItemCallback : DiffUtil.ItemCallback<SnsTopFansLeaderboardViewer>() {
        /**
         * Two rows are the same item when they carry the same tmg user id.
         */
        override fun areItemsTheSame(oldItem: SnsTopFansLeaderboardViewer, newItem: SnsTopFansLeaderboardViewer): Boolean =
            oldItem.userDetails?.tmgUserId == newItem.userDetails?.tmgUserId

        /**
         * Uses the model's equals to decide whether a matched row must be rebound.
         */
        override fun areContentsTheSame(oldItem: SnsTopFansLeaderboardViewer, newItem: SnsTopFansLeaderboardViewer): Boolean =
            oldItem == newItem
    }

    inner class FanViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(sns.core.R.layout.sns_stream_top_gifter_item, false)) {

        private val photoImageView by viewId<ImageView>(sns.core.R.id.sns_top_gifter_photo)
        private val fullNameTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_full_name)
        private val locationTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_location)
        private val diamondsTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_diamonds_count)
        private val positionNumberTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_number_position)

        init {
            itemView.setOnClickListener {
                // While the row has no adapter position, a tap is ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.userDetails?.let { callback.onFanRowClicked(it) }
                }
            }
        }

        fun bind(item: SnsTopFansLeaderboardViewer) {
            val user = item.userDetails
            val photo = user?.profilePicSquare
            // A missing user, a null photo url or an empty photo url all show the default round
            // avatar.
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(sns.common.ui.R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadRoundImage(photo, photoImageView)
            }
            // The entry's own rank wins; without one the row number is used, so the third row
            // shows 3.
            positionNumberTextView.text = (item.position ?: bindingAdapterPosition + 1).toString()
            fullNameTextView.text = user?.fullName
            diamondsTextView.text = numberFormatter.format(item.score)
            locationTextView.visibility = if (locationDisplayEnabled) View.VISIBLE else View.GONE
            // Set to empty when hidden, so a recycled row keeps no stale location.
            locationTextView.text = if (locationDisplayEnabled && user != null) {
                Users.formatUserLocation(user.city, user.state, user.country)
            } else {
                ""
            }
        }
    }
}
