/*
 * Holds the Parse server and live query URLs as a ParseServerConfig, with a default appId.
 */
package io.wondrous.sns.live

import io.wondrous.sns.api.parse.config.ParseServerConfig

data class SnsParseUrls(
    override val parseServer: String,
    override val liveQueryServer: String,
    override val appId: String = "sns-live"
) : ParseServerConfig
