package io.wondrous.sns.data.config

/**
 * The live bonus promotion: whether it runs and the [name] the promotions service knows it by.
 */
data class LiveBonusConfig(
    val enabled: Boolean,
    val name: String?
)
