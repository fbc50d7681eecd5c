/*
 * Pairs the fixed broadcast id with each incoming follow flag to build a FollowButtonStateData
 * value.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.FollowButtonStateData

internal class FollowButtonStateFactory(private val broadcastId: String) : (Boolean) -> FollowButtonStateData {
    override fun invoke(it: Boolean): FollowButtonStateData {
        return FollowButtonStateData(broadcastId, it)
    }
}
