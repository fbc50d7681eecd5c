package io.wondrous.sns.api.tmg.economy.model

/**
 * How a battle attack gift shows on the opponent's side.
 */
data class TmgGiftAttack(
    val type: String,
    val images: List<String>,
    val segmentsAmount: Int,
    val appliedHealsAmount: Int,
    val segmentsAppearingDelayMs: Long
)
