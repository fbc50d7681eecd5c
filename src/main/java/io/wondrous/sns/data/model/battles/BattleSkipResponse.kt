package io.wondrous.sns.data.model.battles

/**
 * The result of skipping a battle: the skips used ([numSkips]) of [maxSkips], and whether the
 * user may skip without limit and why.
 */
data class BattleSkipResponse(
    val numSkips: Int,
    val maxSkips: Int,
    val unlimitedSkipsEnabled: Boolean,
    val unlimitedSkipsReason: UnlimitedSkipsReason
) {
    enum class UnlimitedSkipsReason {
        TOP_GIFTER,
        TOP_STREAMER,
        UNDEFINED
    }
}
