/*
 * Reads an on/off experiment from a ConfigContainer under the experiment's name. Every lookup goes
 * through getVariant, which evaluates the override lambda, passes its isOn as the fallback to
 * config.getBoolean, and maps the Boolean back through BooleanVariant.from. The isOn overloads
 * only unwrap that variant, the second letting a caller supply a raw Boolean default instead of
 * defaultVariant.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class BooleanExperiment(
    name: String,
    defaultVariant: () -> BooleanVariant
) : Experiment<BooleanVariant>(
    name = name,
    defaultVariant = defaultVariant,
    variants = BooleanVariant.values()
) {

    /**
     * Wraps a fixed variant in a lambda to satisfy the primary constructor's supplier.
     */
    constructor(
        name: String,
        defaultVariant: BooleanVariant
    ) : this(name, { defaultVariant })

    private fun getValue(config: ConfigContainer, defaultValue: Boolean): Boolean {
        return config.getBoolean(name, defaultValue)
    }

    /**
     * Returns whether the experiment is on, falling back to [defaultVariant] when the config has no value.
     */
    fun isOn(config: ConfigContainer): Boolean = getVariant(config).isOn

    /**
     * The override lambda runs on every call, even when config holds a value, because its result
     * is the fallback argument.
     */
    override fun getVariant(
        config: ConfigContainer,
        overrideVariant: () -> BooleanVariant
    ) = BooleanVariant.from(getValue(config, overrideVariant().isOn))

    fun isOn(config: ConfigContainer, overrideDefault: () -> Boolean): Boolean {
        return getVariant(config) { BooleanVariant.from(overrideDefault()) }.isOn
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createExperiment(
            name: String,
            defaultVariant: BooleanVariant = BooleanVariant.OFF
        ): BooleanExperiment = BooleanExperiment(
            name = name,
            defaultVariant = defaultVariant
        )
    }
}
