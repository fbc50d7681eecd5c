/*
 * Shows a paged list of stream viewers, each row with an avatar, full name and, when enabled, a
 * formatted location. Rows come from a PagedList through the diff callback at the bottom, which
 * matches items by user id and compares contents with equals. Each view holder binds its own views
 * and forwards clicks on loaded rows to the click listener given to the adapter. Avatar loading
 * goes through the shared image loader with options that show the empty round avatar as a
 * placeholder.
 */
package io.wondrous.sns.streamhistory.viewers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.viewId
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

internal class StreamViewersAdapter(
    private val imageLoader: ImageLoader,
    private val locationDisplayEnabled: Boolean,
    private val clickListener: (SnsViewer) -> Unit
) : PagedListAdapter<SnsViewer, StreamViewersAdapter.UserItemViewHolder>(StreamViewerDiffItemCallback()) {

    inner class UserItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(
            R.layout.sns_stream_user_item_view,

            false
        )
    ) {

        private val photoImageView: ImageView by viewId(R.id.sns_user_photo)

        private val fullNameTextView: TextView by viewId(R.id.sns_user_name)

        private val locationTextView: TextView by viewId(R.id.sns_user_location)

        private fun bindPhoto(path: String?) {
            // A null or empty path sets the empty avatar directly without calling the loader;
            // otherwise the loader gets the adapter-level options, whose placeholder is the same
            // drawable.
            if (path.isNullOrEmpty()) photoImageView.setImageResource(
                sns.common.ui.R.drawable.sns_empty_avatar_round
            ) else imageLoader.loadImage(path, photoImageView, options)
        }

        fun bind(item: SnsViewer) {
            item.apply {
                bindPhoto(photo.square)
                fullNameTextView.text = fullName
                // The text is cleared as well as hidden when the flag is off, so a recycled holder
                // never keeps an earlier viewer's location.
                locationTextView.visibility = if (locationDisplayEnabled) View.VISIBLE else View.GONE
                locationTextView.text = if (locationDisplayEnabled) {
                    Users.formatUserLocation(location.city, location.state, location.country)
                } else {
                    ""
                }
            }
        }

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or laid out, and
                // getItem can return null for an unloaded placeholder; both cases ignore the
                // click.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    val data = getItem(absoluteAdapterPosition) ?: return@setOnClickListener
                    clickListener(data)
                }
            }
        }
    }

    private val options = ImageOptions.DEFAULT.newBuilder().placeholderRes(
        sns.common.ui.R.drawable.sns_empty_avatar_round
    ).build()

    override fun onBindViewHolder(viewHolder: UserItemViewHolder, position: Int) {
        // Rows whose item is still null are left as they were and are bound once their page loads
        // and the list updates.
        getItem(position)?.let {
            viewHolder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder = UserItemViewHolder(parent)

    internal class StreamViewerDiffItemCallback : DiffUtil.ItemCallback<SnsViewer>() {

        override fun areContentsTheSame(oldItem: SnsViewer, newItem: SnsViewer): Boolean {
            return oldItem == newItem
        }

        // Identity is the user id, so the same viewer with changed fields is redrawn in place
        // rather than removed and inserted again.
        override fun areItemsTheSame(oldItem: SnsViewer, newItem: SnsViewer): Boolean {
            return oldItem.userId == newItem.userId
        }
    }
}
