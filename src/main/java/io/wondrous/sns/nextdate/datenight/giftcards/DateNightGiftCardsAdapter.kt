/*
 * Shows date-night gift cards as tappable images in a RecyclerView and passes the tapped card to a
 * callback supplied by the caller. The adapter inflates one item layout per row. Each view holder
 * resets its image to the placeholder, then loads the card's URL through the shared image loader
 * with round-crop options, so a recycled row does not keep the previous card's picture.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.makeramen.roundedimageview.RoundedImageView
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.util.extensions.inflate

class DateNightGiftCardsAdapter(
    private val imageLoader: SnsImageLoader,
    private val listener: (SnsDateNightGiftCard) -> Unit
) : RecyclerListAdapter<SnsDateNightGiftCard, DateNightGiftCardsAdapter.GiftCardViewHolder>(SimpleAdapterDelegate.createFactory()) {

    /**
     * The options are built once per adapter and shared by every row: they use the default round
     * crop and show the date-night placeholder while an image loads.
     */
    private val options = SnsImageLoader.Options(SnsImageLoader.Options.Builder(SnsImageLoader.Options.DEFAULT_ROUND_CROP).apply {
        placeholderRes = R.drawable.sns_date_night_card_placeholder
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardViewHolder {
        return GiftCardViewHolder(parent.inflate(R.layout.sns_date_night_gift_card_item, false))
    }

    inner class GiftCardViewHolder(view: View) : RecyclerListViewHolder<SnsDateNightGiftCard>(view) {

        private val cardIcon: ImageView = itemView.findViewById<RoundedImageView>(R.id.sns_date_night_gift_card_icon)

        init {
            itemView.setOnClickListener {
                // When no item is bound, item is null and the click is ignored instead of reaching
                // the listener.
                item?.let(listener)
            }
        }

        override fun bind(item: SnsDateNightGiftCard, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            // The reset is needed because a blank URL skips loading, and without it a recycled
            // view would keep its old card image.
            cardIcon.setImageResource(R.drawable.sns_date_night_card_placeholder)

            // For a blank URL such as "" or "  ", takeUnless returns null, no load starts and the
            // placeholder stays.
            item.cardImageUrl
                .takeUnless { it.isBlank() }
                ?.let { imageLoader.loadImage(it, cardIcon, options) }
        }
    }
}
