/*
 * Reads an integer experiment from a ConfigContainer under its name. getVariant invokes the
 * override lambda, hands its value to config.getInt as the fallback, and wraps the result with
 * IntegerVariant.from. Both getValue overloads unwrap that Int, the second replacing
 * defaultVariant with a raw default. Both factories funnel into the variant-taking one, which
 * supplies IntegerVariant.EMPTY_VARIANTS.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.IntegerVariant

class IntegerExperiment(
    name: String,
    defaultVariant: () -> IntegerVariant,
    variants: Array<IntegerVariant>
) : Experiment<IntegerVariant>(
    name = name,
    defaultVariant = defaultVariant,
    variants = variants
) {

    constructor(
        name: String,
        defaultVariant: IntegerVariant,
        variants: Array<IntegerVariant>
    ) : this(name, { defaultVariant }, variants)

    fun getValue(config: ConfigContainer): Int = getVariant(config).value
    /**
     * The raw default is lifted into a variant. If getInt falls back, an overrideDefault returning
     * 5 yields 5, while a configured 7 gives 7.
     */
    fun getValue(
        config: ConfigContainer,
        overrideDefault: () -> Int
    ): Int = getVariant(config) { IntegerVariant.from(overrideDefault()) }.value

    /**
     * The override lambda runs on every call, because its value is always passed as the fallback
     * argument.
     */
    override fun getVariant(
        config: ConfigContainer,
        overrideVariant: () -> IntegerVariant
    ) = IntegerVariant.from(config.getInt(name, overrideVariant().value))

    companion object {

        @JvmStatic
        fun createExperiment(
            name: String,
            defaultValue: Int = 0
        ): IntegerExperiment = createExperiment(
            name = name,
            defaultVariant = IntegerVariant.from(defaultValue)
        )

        @JvmStatic
        fun createExperiment(
            name: String,
            defaultVariant: IntegerVariant
        ): IntegerExperiment = IntegerExperiment(
            name = name,
            defaultVariant = defaultVariant,
            variants = IntegerVariant.EMPTY_VARIANTS
        )
    }
}
