/*
 * Top-level factories that build each experiment type in one call from a name and a typed default.
 * Each delegates to the matching companion createExperiment. The omitted defaults are false, 0,
 * 0F, Duration.ZERO, null, 0L and an empty list.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.experiment.variant.IntegerVariant
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Converts the Boolean into a variant here, since BooleanExperiment.createExperiment only accepts
 * a variant.
 */
fun booleanExperimentOf(
    name: String,
    defaultValue: Boolean = false
): BooleanExperiment = BooleanExperiment.createExperiment(
    name = name,
    defaultVariant = BooleanVariant.from(defaultValue)
)

fun integerExperimentOf(
    name: String,
    defaultValue: Int = 0
): IntegerExperiment = IntegerExperiment.createExperiment(
    name = name,
    defaultValue = defaultValue
)

fun floatExperimentOf(
    name: String,
    defaultValue: Float = 0F
): FloatExperiment = FloatExperiment.createExperiment(
    name = name,
    defaultValue = defaultValue
)

fun durationExperimentOf(
    name: String,
    unit: DurationUnit,
    defaultValue: Duration = Duration.ZERO
): DurationExperiment = DurationExperiment.createExperiment(
    name = name,
    unit = unit,
    defaultValue = defaultValue
)

fun stringExperimentOf(
    name: String,
    defaultValue: String? = null
): StringExperiment = StringExperiment.createExperiment(
    name = name,
    defaultValue = defaultValue
)

fun longExperimentOf(
    name: String,
    defaultValue: Long = 0L
): LongExperiment = LongExperiment.createExperiment(
    name = name,
    defaultValue = defaultValue
)

/**
 * Arguments are passed by position, so their order must match
 * StringListExperiment.createExperiment.
 */
fun stringListExperimentOf(
    name: String,
    defaultValues: List<String> = emptyList()
): StringListExperiment = StringListExperiment.createExperiment(
    name,
    defaultValues
)

/**
 * The variant-taking overloads skip the raw-value conversion. Kotlin picks them by argument type,
 * e.g. booleanExperimentOf(name, BooleanVariant.OFF).
 */
fun booleanExperimentOf(
    name: String,
    defaultVariant: BooleanVariant
): BooleanExperiment = BooleanExperiment.createExperiment(
    name = name,
    defaultVariant = defaultVariant
)

fun integerExperimentOf(
    name: String,
    defaultVariant: IntegerVariant
): IntegerExperiment = IntegerExperiment.createExperiment(
    name = name,
    defaultVariant = defaultVariant
)
