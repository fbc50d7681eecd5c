/*
 * Holds one streamer tile in the favorites marquee. The constructor sizes and wires everything
 * once: a square image of viewWidth, a name label capped to that width and to fewer ems when the
 * system font is scaled up, and a click that passes the whole item view to the callback. bind then
 * only swaps the picture and name for each VideoItem, so a recycled holder keeps its sizing.
 */
package io.wondrous.sns.favorite.marquee

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.ui.views.FollowingBadge

class MarqueeUserItemViewHolder(
    itemView: View,
    private val imageLoader: SnsImageLoader,
    private val callback: FavoriteMarqueeCallback,
    private val viewWidth: Int,
    fontScale: Float
) : RecyclerView.ViewHolder(itemView) {

    val followingBadge: FollowingBadge = itemView.findViewById(R.id.sns_marquee_favorite_badge)
    private val favoriteImageView: ImageView = itemView.findViewById(R.id.sns_marquee_favorite_image)
    private val streamerNameView: TextView = itemView.findViewById(R.id.sns_streamer_name)

    init {
        followingBadge.setBadgeFormFactorForBorderedCircle(R.dimen.sns_following_marquee_streamer_horizontal)
        itemView.setOnClickListener { callback.onItemClicked(itemView) }
        favoriteImageView.layoutParams.width = viewWidth
        favoriteImageView.layoutParams.height = viewWidth
        favoriteImageView.requestLayout()

        // If a user has the phone font size too big,
        // set a lower number of ellipsized chars.
        if (fontScale > 1f) {
            // Any scale above 1 takes this branch. For example, 1.3 gives a 4-em cap, while
            // exactly 1.0 falls through to 6 ems.
            streamerNameView.maxEms = 4
        } else {
            streamerNameView.maxEms = 6
        }
        // Pinning both width and maxWidth makes the label exactly as wide as the image, however
        // long or short the name is.
        streamerNameView.maxWidth = viewWidth
        streamerNameView.width = viewWidth
        streamerNameView.requestLayout()
    }

    fun bind(item: VideoItem) {
        val video = item.video
        val details = video.userDetails
        // When userDetails is null, a null picture goes to the loader and the name is set to null.
        // This empties any text left over from the item this recycled holder showed before.
        imageLoader.loadImage(details?.profilePicture, favoriteImageView, SnsImageLoader.Options.PROFILE_PHOTO)
        streamerNameView.text = details?.fullName
    }
}
