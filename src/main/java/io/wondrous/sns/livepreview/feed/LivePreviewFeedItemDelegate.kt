package io.wondrous.sns.livepreview.feed

import android.view.View
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.livepreview.LivePreviewState

/**
 * Plain stand-in for a feed card's live preview player (the video engine is not part of this
 * build): it keeps which broadcast the card asked to preview and reports the preview as never
 * started, so cards keep showing their still image.
 */
class LivePreviewFeedItemDelegate : LivePreviewFeedItem {

    @TmgUserId
    private var previewUserId: String? = null
    private var onStateChanged: ((LivePreviewState) -> Unit)? = null

    /** No player here, so no card previews. */
    override fun supportsLivePreview(): Boolean = false

    override fun addLivePreview(
        view: View,
        position: Int,
        @TmgUserId userId: String,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
        previewMaxDuration: Long,
        livePreviewType: String,
        onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    ) {
        previewUserId = userId
        onStateChanged = onPreviewStateChanged
        onPreviewStateChanged?.invoke(LivePreviewState.Initial)
    }

    override fun bindLivePreview(
        view: View,
        isLivePreviewEnabled: Boolean,
        position: Int,
        @TmgUserId userId: String?,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
        previewMaxDuration: Long,
        livePreviewType: String,
        onPreviewStateChanged: ((LivePreviewState) -> Unit)?
    ) {
        if (isLivePreviewEnabled && userId != null) {
            addLivePreview(view, position, userId, detailedSourceInfo, previewMaxDuration, livePreviewType, onPreviewStateChanged)
        } else {
            removeLivePreview()
        }
    }

    override fun removeLivePreview() {
        if (previewUserId != null) {
            previewUserId = null
            onStateChanged?.invoke(LivePreviewState.Initial)
        }
        onStateChanged = null
    }

    /** Asks again for the last broadcast; with no player it stays at its initial state. */
    override fun requestLivePreview() {
        if (previewUserId != null) {
            onStateChanged?.invoke(LivePreviewState.Initial)
        }
    }
}
