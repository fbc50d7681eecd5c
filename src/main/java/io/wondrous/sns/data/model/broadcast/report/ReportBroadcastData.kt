package io.wondrous.sns.data.model.broadcast.report

import io.wondrous.sns.data.model.SnsUserDetails

/**
 * A request to report the broadcaster of [broadcastId].
 */
data class ReportBroadcastData(
    val broadcastId: String,
    val user: SnsUserDetails,
    val broadcastSource: String?
) {
    val userParseId: String get() = user.user.objectId
}
