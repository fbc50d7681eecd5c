/*
 * Shows a paged list of suggested videos, each with photo, name, viewer count and a follow toggle.
 * The follow state lives in a set held by the adapter, not in the items. Hosts seed that set with
 * setDefaultFollowStates and change it through updateFollow, which refreshes only the affected row
 * by passing a Boolean payload. A payload bind flips just the toggle, while a full bind rebuilds
 * the whole row and reads the set again. Taps on the row and on the toggle go to the listener
 * along with the bound item.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.ui.views.SnsViewersCountView
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

class BroadcastEndViewerSuggestionsAdapter(
        val imageLoader: ImageLoader,
        val clickListener: OnItemClickListener
) : PagedListAdapter<VideoItem, BroadcastEndViewerSuggestionsAdapter.SuggestionViewHolder>(SuggestionsDiffItemCallback()) {

    /**
     * Membership uses VideoItem equality. This class only adds to or removes from the set and
     * never clears it.
     */
    private val followedSuggestions = mutableSetOf<VideoItem>()
    var isFollowButtonEnabled = true
        private set

    /**
     * Adds to the existing set rather than replacing it, then rebinds every row.
     */
    fun setDefaultFollowStates(suggestions: Set<VideoItem>) {
        followedSuggestions.addAll(suggestions)
        notifyDataSetChanged()
    }

    fun setFollowButtonEnabled(value: Boolean) {
        // An unchanged value skips the full rebind.
        if (isFollowButtonEnabled == value) return
        isFollowButtonEnabled = value
        notifyDataSetChanged()
    }

    fun updateFollow(suggestion: VideoItem, isFollowed: Boolean) {
        if (isFollowed) {
            followedSuggestions.add(suggestion)
        } else {
            followedSuggestions.remove(suggestion)
        }
        // Finds the row by equality in the loaded list. If the item is not loaded, or the list is
        // null, only the set changes, and the row shows the new state on its next full bind.
        val itemPosition = currentList?.indexOf(suggestion) ?: -1
        if (itemPosition != -1) {
            notifyItemChanged(itemPosition, isFollowed)
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // A null item, as with an unloaded placeholder, leaves the holder untouched.
        getItem(position)?.let { holder.bind(it, position, emptyList()) }
    }

    /**
     * With no payloads, the base class calls the two-argument overload above, which does a full
     * bind.
     */
    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // Only the latest payload is read, and it must be a Boolean or the cast throws.
            payloads.isNotEmpty() -> holder.bindFollow(payloads.last() as Boolean)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionViewHolder(parent)

    /**
     * An inner class, so it reads the adapter's follow set, button flag, image loader and listener
     * directly.
     */
    inner class SuggestionViewHolder(parent: ViewGroup) : RecyclerListViewHolder<VideoItem>(
            parent.inflate(R.layout.sns_broadcast_end_viewer_suggestion_item, false)
    ) {
        private val photoView: ImageView = itemView.findViewById(R.id.sns_broadcast_end_viewer_suggestions_preview)
        private val nameView: TextView = itemView.findViewById(R.id.sns_broadcast_end_viewer_suggestions_name)
        private val followView = itemView.findViewById<ToggleButton>(R.id.sns_broadcast_end_viewer_suggestions_follow).apply {
            // Read when the holder is created and again on each full bind.
            visibility = if (isFollowButtonEnabled) View.VISIBLE else View.GONE
        }
        private val streamViews = itemView.findViewById<SnsViewersCountView>(R.id.sns_broadcast_end_viewer_suggestions_stream_views)

        init {
            // Taps are ignored while the holder has no item.
            itemView.setOnClickListener { item?.let { clickListener.onItemClicked(it) } }
            followView.setOnClickListener { item?.let { clickListener.onFollowClicked(it) } }
        }

        override fun bind(item: VideoItem, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            val userDetails = item.video.userDetails

            // A missing user or a missing picture falls back to the default profile drawable.
            if (userDetails?.profilePicSquare != null) {
                imageLoader.loadImage(userDetails.profilePicSquare, photoView, ImageOptions.DEFAULT)
            } else {
                imageLoader.loadImage(sns.common.ui.R.drawable.sns_ic_default_profile_50_normal, photoView)
            }
            nameView.text = userDetails?.fullName
            streamViews.setViewerCount(item.video.totalViewers)
            // Re-read here so rows that are recycled after setFollowButtonEnabled pick up the
            // current flag.
            followView.visibility = if (isFollowButtonEnabled) View.VISIBLE else View.GONE
            bindFollow(followedSuggestions.contains(item))
        }

        fun bindFollow(follow: Boolean) {
            followView.isChecked = follow
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(videoItem: VideoItem)
        fun onFollowClicked(videoItem: VideoItem)
    }

    /**
     * Rows are matched by the video's objectId. A matched row is rebound only when the old and new
     * items differ by equals.
     */
    class SuggestionsDiffItemCallback : DiffUtil.ItemCallback<VideoItem>() {
        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem) =
                oldItem.video.objectId == newItem.video.objectId

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem) =
                oldItem == newItem
    }

}
