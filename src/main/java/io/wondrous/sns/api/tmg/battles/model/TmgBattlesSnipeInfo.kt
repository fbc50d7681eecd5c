package io.wondrous.sns.api.tmg.battles.model

/**
 * The gifter who turned a battle in its last moments.
 */
data class TmgBattlesSnipeInfo(
    val gifterUserId: String
)
