package io.wondrous.sns.api.tmg.battles.response

/**
 * How many battle skips the streamer has used and may use.
 */
data class TmgBattleSkipResponse(
    val numSkips: Int,
    val maxSkips: Int,
    val unlimitedSkipsEnabled: Boolean,
    val unlimitedSkipsReason: String?
)
