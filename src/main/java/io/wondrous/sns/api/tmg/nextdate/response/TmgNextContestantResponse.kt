package io.wondrous.sns.api.tmg.nextdate.response

/**
 * The contestant brought on stage and how many wait behind them; the count may be missing.
 */
data class TmgNextContestantResponse(
    val userNetworkId: String,
    val streamClientId: String,
    val queueCount: Int?
)
