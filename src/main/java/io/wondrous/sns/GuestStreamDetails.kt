package io.wondrous.sns

import io.wondrous.sns.data.model.SnsUserDetails

/**
 * Broadcast id, game id and optional user details of a guest stream.
 */
internal data class GuestStreamDetails(
    val broadcastId: String,
    val gameId: String,
    val userDetails: SnsUserDetails?
)
