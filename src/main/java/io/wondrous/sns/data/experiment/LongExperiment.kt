/*
 * Reads a Long setting named after the experiment from a ConfigContainer, returning it as a
 * LongVariant or, through getValue, as a bare Long; a caller's lambda can replace the default for
 * one lookup.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.LongVariant

class LongExperiment(name: String, defaultVariant: () -> LongVariant, variants: Array<LongVariant>) : Experiment<LongVariant>(name, defaultVariant, variants) {

    constructor(name: String, defaultVariant: LongVariant, variants: Array<LongVariant>) : this(name, { defaultVariant }, variants)

    fun getValue(config: ConfigContainer): Long = getVariant(config).value

    fun getValue(config: ConfigContainer, overrideDefault: () -> Long): Long = getVariant(config) { LongVariant.from(overrideDefault()) }.value

    /**
     * The overrideVariant lambda runs on every call, before the config is read, and its value is
     * passed as the second argument to getLong.
     */
    override fun getVariant(config: ConfigContainer, overrideVariant: () -> LongVariant): LongVariant {
        return LongVariant.from(config.getLong(name, overrideVariant().value))
    }

    companion object {

        @JvmStatic
        fun createExperiment(name: String, defaultValue: Long = 0L) = createExperiment(name, LongVariant.from(defaultValue))

        @JvmStatic
        fun createExperiment(name: String, defaultVariant: LongVariant) = LongExperiment(name, defaultVariant, LongVariant.EMPTY_VARIANTS)
    }
}
