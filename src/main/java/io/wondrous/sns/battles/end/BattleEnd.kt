/*
 * Holds a battle's outcome; both the battle and the winner id are optional.
 */
package io.wondrous.sns.battles.end

import io.wondrous.sns.data.model.battles.SnsBattle

data class BattleEnd(
    val battle: SnsBattle? = null,
    val winnerId: String? = null
)
