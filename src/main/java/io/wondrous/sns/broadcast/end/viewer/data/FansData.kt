/*
 * Pairs a broadcast ID with a user ID for fans lookups.
 */
package io.wondrous.sns.broadcast.end.viewer.data

data class FansData(
        val broadcastId: String,
        val userId: String
)
