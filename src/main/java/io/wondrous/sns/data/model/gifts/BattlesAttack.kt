package io.wondrous.sns.data.model.gifts

/**
 * An attack gift played on a battler: its splatter images, how many segments appear (one every
 * [segmentsAppearingDelayMs]) and how many heals it already took.
 */
data class BattlesAttack(
    val type: String,
    val imagePaths: List<String>,
    val segmentsAmount: Int,
    val appliedHealsAmount: Int,
    val segmentsAppearingDelayMs: Long
)
