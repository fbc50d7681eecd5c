/*
 * Binds gift options into mystery-wheel rows. Each row is inflated from the mystery-wheel item
 * layout. When bound, the row loads the gift thumbnail through the image loader with center-crop
 * and shows the exchange price as a formatted number.
 */
package io.wondrous.sns.mysterywheel

import android.view.ViewGroup
import com.meetme.util.android.recyclerview.RecyclerAdapter
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.gifts.GiftOption
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat

class MysteryWheelAdapter(
    private val imageLoader: SnsImageLoader
): RecyclerAdapter<GiftOption, MysteryWheelViewHolder>() {

    val options = SnsImageLoader.Options.newBuilder()
        .centerCrop(true)
        .build()

    /**
     * The number format uses the default locale, so grouping follows that locale; for example,
     * 12500 becomes "12,500" in English.
     */
    private val format = NumberFormat.getNumberInstance()

    override fun onBindViewHolder(holder: MysteryWheelViewHolder, position: Int) {
        getItem(position).let { item ->
            imageLoader.loadImage(item.thumbnail, holder.giftImage, options)
            holder.giftDiamonds.text = format.format(item.exchangePrice)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MysteryWheelViewHolder {
        return MysteryWheelViewHolder(parent.inflate(R.layout.sns_mystery_wheel_item, false))
    }
}
