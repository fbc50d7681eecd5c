/*
 * View holder for the final "view all" tile of the favorites marquee. It does all its work once in
 * the constructor and has no bind step: it sizes the image, sets a fixed label and sends every tap
 * to the callback's onMoreClicked.
 */
package io.wondrous.sns.favorite.marquee

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.core.R

class MarqueeMoreItemViewHolder(itemView: View, callback: FavoriteMarqueeCallback, viewWidth: Int): RecyclerView.ViewHolder(itemView) {

    private val streamerNameView: TextView = itemView.findViewById(R.id.sns_streamer_name)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.sns_marquee_favorite_image)

    init {
        // Both sides take viewWidth, so the image is square. For example, 120 gives a 120 by 120
        // pixel image.
        favoriteImageView.layoutParams.height = viewWidth
        favoriteImageView.layoutParams.width = viewWidth
        itemView.setOnClickListener { callback.onMoreClicked() }
        streamerNameView.text = itemView.context.getString(R.string.sns_favorites_marquee_view_all)
        streamerNameView.maxWidth = viewWidth
        streamerNameView.requestLayout()
    }
}
