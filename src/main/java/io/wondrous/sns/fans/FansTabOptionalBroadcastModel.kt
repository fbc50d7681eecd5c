package io.wondrous.sns.fans

/**
 * The diamonds shown on the fans tabs: the week's and all time records, and the current
 * broadcast's diamonds when the tabs are opened for a broadcast (null otherwise).
 */
data class FansTabOptionalBroadcastModel(
    val weekRecord: Long,
    val broadcastDiamonds: Long?,
    val allRecord: Long
)
