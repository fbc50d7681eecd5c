/*
 * Supplies a LevelsConfig from constructor values. By default levels are on for streamers, there
 * is no asset base URL, and the profile badge and broadcast-end features are off.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.LevelsConfig

data class TestLevelsConfig(
        override val enabledForStreamer: Boolean = true,
        override val assetBaseUrl: String? = null,
        override val streamerProfileBadgeEnabled: Boolean = false,
        override val streamerBroadcastEndEnabled: Boolean = false
) : LevelsConfig
