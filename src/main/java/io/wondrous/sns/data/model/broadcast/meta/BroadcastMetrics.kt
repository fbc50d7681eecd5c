package io.wondrous.sns.data.model.broadcast.meta

/**
 * What a broadcast has gathered while it runs: likes, diamonds, new followers and viewers.
 */
class BroadcastMetrics {

    var likesCount: Int = 0

    var diamondsCount: Long = 0

    var followerCount: Int = 0

    var viewersCount: Int = 0
}
