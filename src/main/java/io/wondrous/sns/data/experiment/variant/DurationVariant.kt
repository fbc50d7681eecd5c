/*
 * Wraps a kotlin.time.Duration as a Variant and offers a shared empty array of them.
 */
package io.wondrous.sns.data.experiment.variant

import kotlin.time.Duration

class DurationVariant(override val value: Duration) : Variant<Duration> {

    companion object {
        val EMPTY_VARIANTS = arrayOf<DurationVariant>()
    }
}
