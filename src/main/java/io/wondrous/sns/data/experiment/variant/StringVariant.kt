/*
 * Wraps a nullable String as a Variant; StringExperiment's factories pass its empty array as the
 * variants.
 */
package io.wondrous.sns.data.experiment.variant

class StringVariant(override val value: String?) : Variant<String?> {

    companion object {
        fun from(value: String?): StringVariant = StringVariant(value)

        val EMPTY_VARIANTS = emptyArray<StringVariant>()
    }
}
