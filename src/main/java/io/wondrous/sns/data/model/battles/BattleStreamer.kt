/*
 * Immutable snapshot of one battle participant: its identifiers, counters, profile, top fans,
 * attacks and whether it is subscribable.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.gifts.BattlesAttack

/**
 * Counters default to zero and the lists default to empty; profile and subscribable have no
 * defaults, so callers must always pass them.
 */
data class BattleStreamer(
    val broadcastId: String,
    val userId: String,
    val streamClientId: Int?,
    val winsCount: Int = 0,
    val lifetimeDiamondsEarned: Long = 0,
    val votes: Int = 0,
    val profile: SnsUserDetails,
    val topFans: List<SnsTopFan> = emptyList(),
    val attacks: List<BattlesAttack> = emptyList(),
    val subscribable: Boolean
)
