package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.levels.Level

/**
 * How a chat message is shown: the sender's rank among the broadcaster's top fans, their viewer
 * level (null when none), the battle side it came from ([sourceGroupName], null outside battles)
 * and the kind of stream it was sent in.
 */
data class ChatMessageOptions(
    val botwRank: BotwRank,
    val viewerLevel: Level?,
    val sourceGroupName: String?,
    val streamerType: StreamerType
)
