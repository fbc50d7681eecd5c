package io.wondrous.sns.data.config

/**
 * Spotlight consumables: whether spotlight items are offered (shown in the consumables menu).
 */
data class SpotlightConfig(
    val isEnabled: Boolean
)
