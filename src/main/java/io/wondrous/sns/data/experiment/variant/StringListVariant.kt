/*
 * Wraps a list of strings as a Variant; StringListExperiment's factories pass its empty array as
 * the variants.
 */
package io.wondrous.sns.data.experiment.variant

class StringListVariant(override val value: List<String>) : Variant<List<String>> {

    companion object {
        fun from(value: List<String>): StringListVariant = StringListVariant(value)

        val EMPTY_VARIANTS = emptyArray<StringListVariant>()
    }

}
