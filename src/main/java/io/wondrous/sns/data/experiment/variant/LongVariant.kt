/*
 * Wraps a Long as a Variant; LongExperiment's factories pass its empty array as the variants.
 */
package io.wondrous.sns.data.experiment.variant

class LongVariant(override val value: Long): Variant<Long> {

    companion object {
        fun from(value: Long): LongVariant = LongVariant(value)

        val EMPTY_VARIANTS = emptyArray<LongVariant>()
    }
}
