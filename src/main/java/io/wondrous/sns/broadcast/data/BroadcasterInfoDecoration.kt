package io.wondrous.sns.broadcast.data

import io.wondrous.sns.broadcast.BroadcastMode

/**
 * What the broadcaster info header of a viewer screen is dressed for: the broadcast's mode and
 * whether the streamer's timed boost is running.
 */
data class BroadcasterInfoDecoration(
    val broadcastMode: BroadcastMode,
    val isStreamerTimedBoostActive: Boolean
)
