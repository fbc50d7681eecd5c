/*
 * Wraps a Float as a Variant, with a factory and a shared empty array.
 */
package io.wondrous.sns.data.experiment.variant

class FloatVariant(override val value: Float): Variant<Float> {

    companion object {
        fun from(value: Float): FloatVariant = FloatVariant(value)

        val EMPTY_VARIANTS = arrayOf<FloatVariant>()
    }
}
