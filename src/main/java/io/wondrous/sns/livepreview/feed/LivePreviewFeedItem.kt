package io.wondrous.sns.livepreview.feed

import android.view.View
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.livepreview.LivePreviewState

/**
 * A feed card that can play a live preview of the broadcast it shows.
 */
interface LivePreviewFeedItem {

    /** Whether this card can show a live preview at all. */
    fun supportsLivePreview(): Boolean

    /** Adds a preview of [userId]'s broadcast to [view], playing at most [previewMaxDuration]. */
    fun addLivePreview(
        view: View,
        position: Int,
        @TmgUserId userId: String,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
        previewMaxDuration: Long,
        livePreviewType: String,
        onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    )

    /** Binds the card at [position] to its preview, or to none when previews are off. */
    fun bindLivePreview(
        view: View,
        isLivePreviewEnabled: Boolean,
        position: Int,
        @TmgUserId userId: String?,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
        previewMaxDuration: Long,
        livePreviewType: String,
        onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    )

    fun removeLivePreview()

    fun requestLivePreview()
}
