package io.wondrous.sns.livepreview

import android.view.View
import io.wondrous.sns.livepreview.data.LivePreviewVideoItem

/**
 * The states a live preview goes through, reported by the preview fragment to its listener.
 */
sealed class LivePreviewState {
    object Initial : LivePreviewState()

    /** The broadcast is being joined; its streamer's photo stands in meanwhile. */
    data class Loading(val broadcastData: LivePreviewVideoItem) : LivePreviewState()

    /** The broadcast's video renders in [surfaceView]. */
    data class Loaded(val broadcastData: LivePreviewVideoItem, val surfaceView: View) : LivePreviewState()

    object Previewing : LivePreviewState()

    /** The preview ran past its allowed duration. */
    object Overtime : LivePreviewState()

    /** There is no broadcast to preview. */
    object Empty : LivePreviewState()

    object ConnectionError : LivePreviewState()

    object Paused : LivePreviewState()

    object Removed : LivePreviewState()

    object Closed : LivePreviewState()
}
