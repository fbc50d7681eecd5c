package io.wondrous.sns.data.experiment.variant

import kotlin.time.Duration

/**
 * The constructor is private and the companion has no factory, so no instance can be made outside
 * this class.
 */
class DurationVariant private constructor(override val value: Duration) : Variant<Duration> {

    companion object {
        val EMPTY_VARIANTS = arrayOf<DurationVariant>()
    }
}
