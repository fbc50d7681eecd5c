/*
 * Shows the new fans of a stream as paged RecyclerView rows with a name, an optional location and
 * an avatar. The paging library supplies the items. The diff callback treats two rows as the same
 * fan when the userId matches, and redraws a row when any field differs. Each holder binds its
 * views from an item, and on a tap it looks up the current item by adapter position and passes it
 * to the click lambda. Whether the location shows is fixed for the adapter's lifetime by the
 * constructor flag.
 */
package io.wondrous.sns.streamhistory.newfans

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.viewId
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.livetools.LiveToolsTopFansView
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

/**
 * locationDisplayEnabled applies to every row; clickListener receives the data of the tapped row.
 */
internal class StreamNewFansAdapter(
    private val imageLoader: ImageLoader,
    private val locationDisplayEnabled: Boolean,
    private val clickListener: (SnsStreamNewFanData) -> Unit

) : PagedListAdapter<SnsStreamNewFanData, StreamNewFansAdapter.UserItemViewHolder>(StreamNewFanDiffItemCallback()) {

    inner class UserItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.sns_stream_user_item_view, false)) {

        private val photoImageView: ImageView by viewId(R.id.sns_user_photo)
        private val fullNameTextView: TextView by viewId(R.id.sns_user_name)
        private val locationTextView: TextView by viewId(R.id.sns_user_location)

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder is detached or its layout is
                // pending, so the guard keeps getItem from being called with -1.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.let(clickListener)
                }
            }
        }

        fun bind(item: SnsStreamNewFanData) {
            fullNameTextView.text = item.userName
            val isLocationVisible = locationDisplayEnabled
            locationTextView.isVisible = isLocationVisible
            // When location is hidden the text is also set to an empty string, so a recycled row
            // keeps no old location.
            locationTextView.text = if (isLocationVisible) with(item.location) {
                Users.formatUserLocation(city, state, country)
            } else {
                ""
            }
            bindPhoto(item.photo)
        }

        private fun bindPhoto(photo: String?) {
            // A null or empty photo falls back to the round empty-avatar drawable instead of
            // calling the image loader.
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(sns.common.ui.R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(photo, photoImageView, LiveToolsTopFansView.OPTIONS)
            }
        }
    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        // A placeholder position has no loaded item yet, so getItem returns null and the holder is
        // left unbound.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder = UserItemViewHolder(parent)

    class StreamNewFanDiffItemCallback : DiffUtil.ItemCallback<SnsStreamNewFanData>() {

        override fun areItemsTheSame(oldItem: SnsStreamNewFanData, newItem: SnsStreamNewFanData): Boolean {
            // Identity is the userId alone, so a fan whose other fields changed is updated in
            // place rather than removed and re-inserted.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: SnsStreamNewFanData, newItem: SnsStreamNewFanData): Boolean {
            return oldItem == newItem
        }
    }
}
