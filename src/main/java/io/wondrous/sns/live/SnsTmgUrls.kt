/*
 * Holds the TMG API, websocket, rewards and gift URLs in one value that serves as both
 * TmgApiConfig and TmgEconomyConfig.
 */
package io.wondrous.sns.live

import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig

data class SnsTmgUrls(
    override val tmgApiBaseUrl: String,
    override val webSocketUrl: String,
    override val rewardsBaseUrl: String,
    override val giftBaseUrl: String
) : TmgApiConfig, TmgEconomyConfig
