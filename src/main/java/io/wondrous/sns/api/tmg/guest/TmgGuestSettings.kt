package io.wondrous.sns.api.tmg.guest

/**
 * A broadcast's guest settings; display is the size guests show at ("small", "medium", "large").
 */
data class TmgGuestSettings(
    val display: String?
)
