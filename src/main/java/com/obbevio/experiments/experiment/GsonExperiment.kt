/*
 * Reads an assigned JSON text straight into the variant class with the shared Gson. When no
 * variants are passed, the constructor builds an empty array of that class through reflection.
 */
package com.obbevio.experiments.experiment

import com.google.gson.JsonParseException
import com.obbevio.api.v1.experiments.ExperimentType
import com.obbevio.experiments.Experiment
import com.obbevio.experiments.gson.TaggedExperimentsConverter
import com.obbevio.experiments.variant.Variant

/**
 * An experiment whose assigned value is a JSON object read into the variant class.
 */
open class GsonExperiment<T : Variant<*>> @JvmOverloads constructor(
  name: String,
  type: ExperimentType,
  private val clazz: Class<T>,
  defaultValue: T,
  variants: Array<T> = java.lang.reflect.Array.newInstance(clazz, 0) as Array<T>
) : Experiment<T>(name, type, defaultValue, variants) {

  override fun parseVariant(value: String?, defaultVariant: T): T {
    // Null or blank text never reaches Gson and gives the default.
    if (value.isNullOrBlank()) return defaultVariant
    return try {
      // Gson returns null for input such as the JSON literal null, and that also falls back to the
      // default.
      TaggedExperimentsConverter.GSON.fromJson(value, clazz) ?: defaultVariant
    } catch (e: JsonParseException) {
      defaultVariant
    }
  }
}
