package io.wondrous.sns.livepreview

/**
 * Told of every state a live preview goes through.
 */
interface LivePreviewStateListener {
    fun onLivePreviewStateChanged(state: LivePreviewState)
}
