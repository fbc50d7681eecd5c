package com.obbevio.experiments.experiment

import com.google.gson.JsonParseException
import com.obbevio.api.v1.experiments.ExperimentType
import com.obbevio.experiments.Experiment
import com.obbevio.experiments.gson.TaggedExperimentsConverter

/**
 * A user experiment whose assigned value is a JSON config, read into the config class and wrapped
 * in the variant class.
 */
open class GsonConfigExperiment<V : JsonVariant<C>, C>(
  name: String,
  private val variantClass: Class<V>,
  private val configClass: Class<C>,
  defaultVariant: V,
  vararg variants: V
) : Experiment<V>(name, ExperimentType.USER, defaultVariant, variants as Array<V>) {

  override fun parseVariant(value: String?, defaultVariant: V): V {
    if (value.isNullOrBlank()) return defaultVariant
    return try {
      val config = TaggedExperimentsConverter.GSON.fromJson(value, configClass) ?: return defaultVariant
      variantClass.getConstructor(configClass).newInstance(config)
    } catch (e: JsonParseException) {
      defaultVariant
    }
  }
}
