/*
 * Reads a float experiment from a ConfigContainer under its name. getVariant invokes the override
 * lambda, passes its value as the fallback to config.getFloat, and wraps the result with
 * FloatVariant.from. Both getValue overloads unwrap that value, the second letting a caller
 * substitute a raw float default. Both factories end in the variant-taking one, which supplies
 * FloatVariant.EMPTY_VARIANTS.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.FloatVariant

class FloatExperiment(
    name: String,
    defaultVariant: () -> FloatVariant,
    variants: Array<FloatVariant>
) : Experiment<FloatVariant>(
    name = name,
    defaultVariant = defaultVariant,
    variants = variants
) {

    constructor(
        name: String,
        defaultVariant: FloatVariant,
        variants: Array<FloatVariant>
    ) : this(name, { defaultVariant }, variants)

    fun getValue(config: ConfigContainer): Float = getVariant(config).value
    /**
     * Lifts the raw float into a variant so it can stand in for defaultVariant in getVariant.
     */
    fun getValue(
        config: ConfigContainer,
        overrideDefault: () -> Float
    ): Float = getVariant(config) { FloatVariant.from(overrideDefault()) }.value

    /**
     * The override lambda is evaluated on every call, even when config already holds a value.
     */
    override fun getVariant(
        config: ConfigContainer,
        overrideVariant: () -> FloatVariant
    ) = FloatVariant.from(config.getFloat(name, overrideVariant().value))

    companion object {

        @JvmStatic
        fun createExperiment(
            name: String,
            defaultValue: Float = 0F
        ): FloatExperiment = createExperiment(
            name = name,
            defaultVariant = FloatVariant.from(defaultValue)
        )

        @JvmStatic
        fun createExperiment(
            name: String,
            defaultVariant: FloatVariant
        ): FloatExperiment = FloatExperiment(
            name = name,
            defaultVariant = defaultVariant,
            variants = FloatVariant.EMPTY_VARIANTS
        )
    }
}
