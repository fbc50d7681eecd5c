package io.wondrous.sns.api.tmg.battles.model

/**
 * A battling streamer's stream client ids (in the battle and before it), sent as text.
 */
data class TmgBattleStreamerInfo(
    val userId: String,
    val battleStreamClientId: String?,
    val originalStreamClientId: String?,
    val lifetimeDiamondsEarned: Long
)
