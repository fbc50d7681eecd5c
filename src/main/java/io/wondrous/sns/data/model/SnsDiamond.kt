package io.wondrous.sns.data.model

/**
 * A streamer's new lifetime diamond total; [recipientNetworkUserId] names the streamer the
 * diamonds went to, or is null when it is the broadcast's own streamer.
 */
class SnsDiamond(
    val recipientNetworkUserId: String?,
    val lifetimeBroadcasterDiamonds: Long
)
