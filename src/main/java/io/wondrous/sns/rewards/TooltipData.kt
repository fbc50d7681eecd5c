package io.wondrous.sns.rewards

/**
 * Whether the rewards tooltip may show, for how long after its first showing
 * ([hardDismissMilliseconds]), and how long it stays up each time ([softDismissMilliseconds]).
 */
data class TooltipData(
    val shouldShow: Boolean,
    val hardDismissMilliseconds: Long,
    val softDismissMilliseconds: Long
)
