/*
 * Shows profile photos in a RecyclerView, diffed asynchronously by id and content. In infinite
 * mode, submitList pads lists of two or more photos with copies of the last and first photo at the
 * ends, and getRealPosition maps adapter positions back to the caller's indexes.
 */
package sns.recyclerview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.ImageLoadOptions
import io.wondrous.sns.ImageLoader
import sns.common.ui.R

class PhotosAdapter(
    private val imageLoader: ImageLoader,
    private val isInfinity: Boolean = true,
    private val onImageClick: (() -> Unit)? = null
) : RecyclerListAdapter<ProfilePhoto, PhotosAdapter.PhotoHolder>(
    AsyncDifferAdapterDelegate.createFactory(PhotosDiffCallback())
) {

    /**
     * True only while the last submitted list was padded; getRealPosition reads it.
     */
    var hasFakeItems = false

    /**
     * With photos A, B, C the adapter holds C, A, B, C, A (itemCount 5): raw 0 maps to 2, raw 4 to
     * 0 and raw 2 to 1.
     */
    fun getRealPosition(rawPosition: Int): Int {
        if (hasFakeItems) {
            val size = itemCount
            return when (rawPosition) {
                0 -> size - 3
                size - 1 -> 0
                else -> rawPosition - 1
            }
        }
        return rawPosition
    }

    /**
     * Reset first so a null or single-photo list reports no padding.
     */
    override fun submitList(list: List<ProfilePhoto>?) {
        hasFakeItems = false
        super.submitList(list?.let {
            if (isInfinity && it.size > 1) {
                hasFakeItems = true
                listOf(it.last(), *it.toTypedArray(), it.first())
            } else {
                it
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        return PhotoHolder(
            parent.inflate(R.layout.sns_user_photo_item, false),
            imageLoader,
            onImageClick
        )
    }

    class PhotosDiffCallback : DiffUtil.ItemCallback<ProfilePhoto>() {
        /**
         * Identity is the photo id; content changes are found by full equality.
         */
        override fun areItemsTheSame(oldItem: ProfilePhoto, newItem: ProfilePhoto): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProfilePhoto, newItem: ProfilePhoto): Boolean {
            return oldItem == newItem
        }
    }

    class PhotoHolder(
        view: View,
        private val imageLoader: ImageLoader,
        onImageClick: (() -> Unit)? = null
    ) : RecyclerListViewHolder<ProfilePhoto>(view) {
        private val photoImageView: ImageView = view.findViewById(R.id.sns_user_photo)

        init {
            // Without a callback no click listener is attached.
            onImageClick?.let{ function ->
                photoImageView.setOnClickListener { function() }
            }
        }

        /**
         * Loads the large variant with photo options on every bind.
         */
        override fun bind(item: ProfilePhoto, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            imageLoader.loadImage(item.large, photoImageView, ImageLoadOptions.PHOTO)
        }
    }
}
