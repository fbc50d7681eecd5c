/*
 * Treats an assigned value as plain text: any non-null value, even an empty or blank one, becomes
 * a StringVariant. createUserExperiment builds a user experiment whose default wraps the given
 * text.
 */
package com.obbevio.experiments.experiment

import com.obbevio.api.v1.experiments.ExperimentType
import com.obbevio.experiments.Experiment
import com.obbevio.experiments.variant.StringVariant

/**
 * An experiment whose variant is the assigned text itself.
 */
class StringExperiment(
  name: String,
  experimentType: ExperimentType,
  defaultVariant: StringVariant
) : Experiment<StringVariant>(name, experimentType, defaultVariant, emptyArray()) {

  override fun parseVariant(value: String?, defaultVariant: StringVariant): StringVariant {
    // Only null yields the default; unlike GsonExperiment, blank text is kept.
    return if (value == null) defaultVariant else StringVariant(value)
  }

  companion object {
    @JvmStatic
    fun createUserExperiment(name: String, defaultValue: String): StringExperiment {
      return StringExperiment(name, ExperimentType.USER, StringVariant(defaultValue))
    }
  }
}
