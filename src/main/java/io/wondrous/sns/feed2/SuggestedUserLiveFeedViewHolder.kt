/*
 * Binds a suggested-user live broadcast card in a feed: profile image, name, viewer count, follow
 * toggle and an optional live preview on the card. The four-argument bind is the full entry point.
 * It runs the overridden three-argument bind for the basic fields, then sets the follow state,
 * then the preview. The last bound suggested item is kept in currentItem so card and follow clicks
 * can report it to the listener. Preview state changes hide or show the profile image, and
 * recycling removes the preview.
 */
package io.wondrous.sns.feed2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.annotation.CallSuper

import com.meetme.util.android.viewId

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.discover.DiscoverTrackingItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.livepreview.LivePreviewState
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItem
import io.wondrous.sns.livepreview.feed.LivePreviewFeedItemDelegate
import io.wondrous.sns.tracking.createBroadcastDetailedSourceInfo
import io.wondrous.sns.ui.views.SnsViewersCountView
import sns.core.R

class SuggestedUserLiveFeedViewHolder(
        view: View,
        private val imageLoader: ImageLoader,
        private val listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view), LivePreviewFeedItem by LivePreviewFeedItemDelegate() {

    private val imageView = view.findViewById<ImageView>(R.id.sns_broadcast_preview)
    private val nameView = view.findViewById<TextView>(R.id.sns_viewer_name)
    private val followView = view.findViewById<ToggleButton>(R.id.sns_follow_view)
    private val streamViews = view.findViewById<SnsViewersCountView>(R.id.sns_stream_views)
    private val cardView: View by viewId(R.id.sns_broadcast_preview_card)
    /**
     * Null until a SuggestedUserVideoFeedItem is bound, so clicks before that send nothing to the
     * listener.
     */
    private var currentItem: LiveFeedItem? = null

    init {
        view.setOnClickListener {
            currentItem?.let { item -> listener.onItemClicked(item) }
        }
        // Follow clicks forward the current item with the fixed source label shown below.
        followView?.setOnClickListener {
            currentItem?.let { item ->
                listener.onFollowClicked(item, "favorites_tab_suggestion")
            }
        }
    }

    private fun bindFollow(item: SuggestedUserVideoFeedItem, followedSuggestions: Set<String>) {
        followView?.let {
            // Checked when the metadata says following or the user's tmgUserId is in
            // followedSuggestions. For example, the set {"a","b"} and user "b" give checked even
            // if isFollowing is false. Missing userDetails gives a null id, which matches no
            // entry.
            it.isChecked = (item.metadata.isFollowing.isTrue()
                    || followedSuggestions.any { tmgUuid -> tmgUuid == item.video.userDetails?.tmgUserId })
        }
    }

    @CallSuper
    override fun bind(
        item: LiveFeedItem?,
        position: Int,
        config: LiveFeedViewHolderConfig
    ) {
        // Other item types go to the no-op placeholder, leaving the views as last bound.
        if (item is SuggestedUserVideoFeedItem) {
            currentItem = item

            val broadcast = item.video
            val userDetails = item.video.userDetails

            loadProfileImage(userDetails?.profilePicSquare)
            nameView?.text = userDetails?.fullName
            streamViews?.setViewerCount(broadcast.totalViewers)
        } else {
            bindPlaceholder(position)
        }
    }

    private fun loadProfileImage(profileImage: String?) {
        imageView?.let { iv ->
            if (profileImage != null) {
                imageLoader.loadImage(profileImage, iv, ImageOptions.PROFILE)
            } else {
                imageLoader.loadImage(sns.common.ui.R.drawable.sns_ic_default_profile_50_normal, iv)
            }
        }
    }

    private fun bindPlaceholder(position: Int) {
        // Do nothing, no-op
    }

    /**
     * Stops any live preview when the holder is recycled, so it does not carry over to the next
     * item bound here.
     */
    override fun onRecycleViewHolder() {
        removeLivePreview()
    }

    fun bind(
        item: LiveFeedItem?,
        position: Int,
        config: LiveFeedViewHolderConfig,
        followedSuggestions: Set<String>
    ) {
        if (item is SuggestedUserVideoFeedItem) {
            // Runs the override above first, so image, name and viewers are set before follow and
            // preview.
            bind(item, position, config)
            bindFollow(item, followedSuggestions)

            // A preview is allowed only when it is enabled overall and this position is listed.
            // For example, positions [0, 2] enable it at 2 but not at 1.
            val isPreviewingEnabled = config.livePreviewConfig.isLivePreviewEnabled
                    && config.livePreviewConfig.livePreviewPositions.contains(position)

            bindLivePreview(
                view = cardView,
                isLivePreviewEnabled = isPreviewingEnabled,
                position = position,
                userId = item.video.userDetails?.tmgUserId,
                detailedSourceInfo = getLivePreviewScreenSource(item),
                previewMaxDuration = config.livePreviewConfig.livePreviewMaxTimeInMs,
                livePreviewType = "feedItem",
                onPreviewStateChanged = { doOnLivePreviewStateUpdate(it) }
            )
        } else {
            bindPlaceholder(position)
        }
    }

    fun bindFollow(isFollow: Boolean) {
        followView?.let {
            it.isChecked = isFollow
        }
    }

    private fun doOnLivePreviewStateUpdate(state: LivePreviewState) {
        imageView?.let {
            // INVISIBLE rather than GONE keeps the image's layout space while previewing. Any
            // other state shows it again.
            it.visibility = if (state is LivePreviewState.Previewing) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Both branches tag the source as the following-suggestions tab with a grid card and no
     * derivative. Only a DiscoverUserVideoFeedItem with a non-null category also carries a
     * DiscoverTrackingItem built from that category.
     */
    private fun getLivePreviewScreenSource(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo {
        if (videoItem is DiscoverUserVideoFeedItem && videoItem.category != null) {
            return videoItem.createBroadcastDetailedSourceInfo(
                tab = "following_suggestions",
                cardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.GRID.cardTypeName,
                derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.derivativeName,
                discoverTrackingItem = DiscoverTrackingItem(category = videoItem.category),
                isLivePreview = true
            )
        }

        return videoItem.createBroadcastDetailedSourceInfo(
            tab = "following_suggestions",
            cardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.GRID.cardTypeName,
            derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.derivativeName,
            isLivePreview = true
        )
    }
}
