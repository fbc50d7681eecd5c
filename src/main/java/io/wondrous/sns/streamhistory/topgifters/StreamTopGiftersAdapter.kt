/*
 * Paged RecyclerView adapter listing top gifters with a photo, rank label, name, diamond count and
 * an optional location. Items come from the paged list, and the diff callback decides which rows
 * are rebound. Each view holder binds one gifter and derives its rank from its adapter position.
 * Row taps look the gifter up again by position and pass it to the click listener.
 * locationDisplayEnabled is fixed for the adapter's lifetime.
 */
package io.wondrous.sns.streamhistory.topgifters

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
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat
import sns.common.ui.R

class StreamTopGiftersAdapter(
    private val imageLoader: ImageLoader,
    private val locationDisplayEnabled: Boolean,
    private val itemsClickListener: (SnsTopGifter) -> Unit
) : PagedListAdapter<SnsTopGifter, StreamTopGiftersAdapter.StreamTopGifterViewHolder>(StreamTopGifterDiffItemCallback()) {

    /**
     * Number format for the default locale, used for diamond counts; for example, 12345 shows as
     * 12,345 in an English locale.
     */
    private val numberFormatter = NumberFormat.getNumberInstance()
    /**
     * Image options whose placeholder is the round empty avatar, shown while a photo loads.
     */
    private val options = ImageOptions(ImageOptionsBuilder(ImageOptions.DEFAULT).apply {
        placeholder = R.drawable.sns_empty_avatar_round
    })

    override fun onBindViewHolder(holder: StreamTopGifterViewHolder, position: Int) {
        // getItem is null for a placeholder that has not loaded yet, and such a row is not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamTopGifterViewHolder {
        return StreamTopGifterViewHolder(parent)
    }

    class StreamTopGifterDiffItemCallback : DiffUtil.ItemCallback<SnsTopGifter>() {
        /**
         * Rows are matched by userId, so a gifter whose data changes stays the same row and is
         * rebound only when equals reports a difference.
         */
        override fun areItemsTheSame(oldItem: SnsTopGifter, newItem: SnsTopGifter): Boolean = oldItem.userId == newItem.userId
        override fun areContentsTheSame(oldItem: SnsTopGifter, newItem: SnsTopGifter): Boolean = oldItem == newItem
    }

    inner class StreamTopGifterViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(sns.core.R.layout.sns_stream_top_gifter_item, false)) {

        private val photoImageView by viewId<ImageView>(sns.core.R.id.sns_top_gifter_photo)
        private val fullNameTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_full_name)
        private val locationTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_location)
        private val diamondsTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_diamonds_count)
        private val positionImageView by viewId<ImageView>(sns.core.R.id.sns_top_gifter_position)
        private val positionNumberTextView by viewId<TextView>(sns.core.R.id.sns_top_gifter_number_position)

        init {
            itemView.setOnClickListener {
                // The position check ignores taps while the holder has no adapter position, such
                // as after its item is removed.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.let { gifter ->
                        itemsClickListener(gifter)
                    }
                }
            }
        }

        private fun bindPhoto(item: SnsTopGifter) {
            item.photo.square.let {
                when {
                    // A null or empty square photo shows the placeholder drawable directly instead
                    // of calling the image loader.
                    it.isNullOrEmpty() -> photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
                    else -> imageLoader.loadImage(it, photoImageView, options)
                }
            }
        }

        private fun bindPositionLabel(position: Int) {
            // Positions are 0-based: positions 0 to 2 show gold, silver and bronze cups, and later
            // ones show a number, so position 3 shows "4". The cup is made INVISIBLE rather than
            // GONE, so it keeps its space.
            when (position) {
                0 -> {
                    positionImageView.setImageResource(sns.core.R.drawable.sns_ic_top_gold_cup)
                    positionNumberTextView.visibility = View.GONE
                    positionImageView.visibility = View.VISIBLE
                }
                1 -> {
                    positionImageView.setImageResource(sns.core.R.drawable.sns_ic_top_silver_cup)
                    positionNumberTextView.visibility = View.GONE
                    positionImageView.visibility = View.VISIBLE
                }
                2 -> {
                    positionImageView.setImageResource(sns.core.R.drawable.sns_ic_top_bronze_cup)
                    positionNumberTextView.visibility = View.GONE
                    positionImageView.visibility = View.VISIBLE
                }
                else -> {
                    positionImageView.visibility = View.INVISIBLE
                    positionNumberTextView.visibility = View.VISIBLE
                    positionNumberTextView.text = (position + 1).toString()
                }
            }
        }

        fun bind(item: SnsTopGifter) {
            bindPhoto(item)
            // The rank comes from the holder's position in the adapter, not from the item, so the
            // label reflects list order only.
            bindPositionLabel(bindingAdapterPosition)
            fullNameTextView.text = item.fullName
            diamondsTextView.text = numberFormatter.format(item.diamondsInStream)

            if (locationDisplayEnabled) locationTextView.visibility = View.VISIBLE
            else locationTextView.visibility = View.GONE

            // When location display is disabled, the text is cleared as well as hidden, so a
            // recycled row keeps no earlier location.
            locationTextView.text = when (locationDisplayEnabled) {
                true -> Users.formatUserLocation(item.location.city, item.location.state, item.location.country)
                false -> ""
            }
        }
    }
}
