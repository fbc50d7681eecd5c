package io.wondrous.sns.api.tmg.economy.config

/**
 * Where the economy's files live: the base url of the gift media and of the rewards.
 */
interface TmgEconomyConfig {

    val giftBaseUrl: String

    val rewardsBaseUrl: String
}
