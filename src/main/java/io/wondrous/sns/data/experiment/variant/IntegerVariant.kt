/*
 * Wraps an Int as a Variant, with a factory and a shared empty array.
 */
package io.wondrous.sns.data.experiment.variant

class IntegerVariant(override val value: Int): Variant<Int> {

    companion object {
        fun from(value: Int): IntegerVariant = IntegerVariant(value)

        val EMPTY_VARIANTS = arrayOf<IntegerVariant>()
    }
}
