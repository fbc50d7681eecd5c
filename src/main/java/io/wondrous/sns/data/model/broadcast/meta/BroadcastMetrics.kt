package io.wondrous.sns.data.model.broadcast.meta

/**
 * What a broadcast has gathered while it runs: likes, diamonds, new followers and viewers,
 * and the streamer's level points.
 */
class BroadcastMetrics {

    var likesCount: Int = 0

    var diamondsCount: Long = 0

    var followerCount: Int = 0

    var viewersCount: Int = 0

    /** The streamer's level points when the broadcast started; null until known. */
    var levelPointsAtStart: Long? = null

    /** The streamer's latest known level points; null until known. */
    var levelPoints: Long? = null
}
