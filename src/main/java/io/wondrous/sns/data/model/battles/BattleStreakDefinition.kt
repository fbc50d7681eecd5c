/*
 * Immutable pairing of a streak number with an animation string.
 */
package io.wondrous.sns.data.model.battles

data class BattleStreakDefinition(
    val number: Int,
    val animation: String
)
