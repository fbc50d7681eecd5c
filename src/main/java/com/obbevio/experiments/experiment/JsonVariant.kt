package com.obbevio.experiments.experiment

import com.obbevio.experiments.gson.TaggedExperimentsConverter
import com.obbevio.experiments.variant.Variant

/**
 * A variant that carries a config object, written as JSON.
 */
open class JsonVariant<C>(private val config: C) : Variant<C> {

  override fun getValue(): C = config

  override fun toString(): String = TaggedExperimentsConverter.GSON.toJson(config)
}
