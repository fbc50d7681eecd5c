package io.wondrous.sns.feed2

/**
 * A tapped broadcast with the decoration flags in force when it is opened and the feed's last
 * paging score: what [LiveFeedBroadcastEventMapper] turns into the viewer's navigation params.
 */
data class BroadcastViewerParams(
    val state: LiveFeedState,
    val isNextDateEnabled: Boolean,
    val isBlindDateEnabled: Boolean,
    val isNextGuestEnabled: Boolean,
    val score: String?
)
