package io.wondrous.sns.api.tmg.battles.model

/**
 * A streamer in a battle status update; streamClientId is a number sent as text.
 */
data class TmgBattler(
    val broadcastId: String,
    val userId: String,
    val streamClientId: String?,
    val votes: Int
)
