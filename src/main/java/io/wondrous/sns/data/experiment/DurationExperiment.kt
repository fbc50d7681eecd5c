/*
 * Reads a duration experiment from a ConfigContainer as an integer and converts it with the
 * experiment's DurationUnit. Unlike the other experiments, the fallback is not passed into the
 * config lookup: getVariant asks for the int with -1 as a marker and only calls the override
 * lambda when that marker comes back. Both getValue overloads unwrap the variant's Duration. The
 * companion factories wrap a fixed default in a lambda and supply DurationVariant.EMPTY_VARIANTS.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.DurationVariant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationExperiment(
    name: String,
    val unit: DurationUnit,
    defaultVariant: () -> DurationVariant,
    variants: Array<DurationVariant>
) : Experiment<DurationVariant>(
    name = name,
    defaultVariant = defaultVariant,
    variants = variants
) {

    fun getValue(
        config: ConfigContainer,
        overrideDefault: () -> Duration
    ): Duration = getVariant(config) { DurationVariant(overrideDefault()) }.value

    fun getValue(config: ConfigContainer): Duration = getVariant(config).value

    override fun getVariant(
        config: ConfigContainer,
        overrideVariant: () -> DurationVariant
    ): DurationVariant {
        // A configured value of -1 is treated the same as an absent one. Otherwise the number is
        // read in unit, e.g. 30 with SECONDS becomes a 30-second variant.
        val value = config.getInt(name, -1)
        return if (value == -1) overrideVariant()
        else DurationVariant(value.toDuration(unit))
    }

    companion object {

        @JvmStatic
        fun createExperiment(
            name: String,
            unit: DurationUnit,
            defaultVariant: DurationVariant
        ): DurationExperiment = DurationExperiment(
            name = name,
            unit = unit,
            defaultVariant = { defaultVariant },
            variants = DurationVariant.EMPTY_VARIANTS
        )

        /**
         * Wraps the raw Duration in a variant and delegates to the variant-taking factory.
         */
        @JvmStatic
        fun createExperiment(
            name: String,
            unit: DurationUnit,
            defaultValue: Duration = Duration.ZERO
        ): DurationExperiment = createExperiment(
            name = name,
            unit = unit,
            defaultVariant = DurationVariant(defaultValue)
        )
    }
}
