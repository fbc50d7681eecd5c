package io.wondrous.sns.api.tmg.battles.response

/**
 * The token a battle challenger streams to the battle's [channel] with, and when it expires
 * (epoch milliseconds).
 */
data class TmgChallengerStreamClientResponse(
    val channel: String?,
    val token: String?,
    val expiration: Long?
)
