/*
 * Base for typed experiments: a config name, a lazily supplied default variant and the known
 * variants. Subclasses implement getVariant, whose override defaults to defaultVariant.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.Variant

abstract class Experiment<T : Variant<*>>(
    val name: String,
    val defaultVariant: () -> T,
    val variants: Array<T>
) {

    abstract fun getVariant(
        config: ConfigContainer,
        overrideVariant: () -> T = defaultVariant
    ): T
}
