package io.wondrous.sns.data.config

/**
 * The block durations offered to a streamer and to a bouncer.
 */
data class BlockConfig(
    val streamer: BlockDurationsConfig,
    val bouncer: BlockDurationsConfig
)

/**
 * Block durations in seconds, in the order they are offered; a value of 0 or less is passed on as
 * it is.
 */
data class BlockDurationsConfig(val durations: List<Long>)
