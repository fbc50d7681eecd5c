package io.wondrous.sns.data.model.gifts

/**
 * A heal gift played on a battler: it washes [segmentsAmount] splatter segments of the attacks off
 * the battler's side.
 */
data class BattlesHeal(
    val segmentsAmount: Int
)
