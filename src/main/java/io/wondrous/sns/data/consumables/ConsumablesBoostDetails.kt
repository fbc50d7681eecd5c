package io.wondrous.sns.data.consumables

/**
 * What a boost does: its [boostType], the [amount] it gives, for how long ([duration]) when
 * timed, and whether one use may be shared among several users ([isMultiUse]).
 */
data class ConsumablesBoostDetails(
    val boostType: ConsumablesBoostType,
    val isMultiUse: Boolean,
    val amount: Long?,
    val duration: Long?
)
