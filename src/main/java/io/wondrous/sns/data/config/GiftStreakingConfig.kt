package io.wondrous.sns.data.config

/**
 * The settings of gift streaking, handed along with a streaking gift.
 */
interface GiftStreakingConfig
