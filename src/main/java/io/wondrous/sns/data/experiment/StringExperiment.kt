/*
 * Reads a nullable String setting named after the experiment from a ConfigContainer, returning it
 * as a StringVariant or, through getValue, as the bare value; a caller's lambda can replace the
 * default for one lookup.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.StringVariant

class StringExperiment(name: String, defaultVariant: () -> StringVariant, variants: Array<StringVariant>) : Experiment<StringVariant>(name, defaultVariant, variants) {

    constructor(name: String, defaultVariant: StringVariant, variants: Array<StringVariant>) : this(name, { defaultVariant }, variants)

    fun getValue(config: ConfigContainer): String? = getVariant(config).value

    fun getValue(config: ConfigContainer, overrideDefault: () -> String?): String? = getVariant(config) { StringVariant.from(overrideDefault()) }.value

    /**
     * The override lambda runs on each call before the read, and its possibly null value is the
     * second argument to getString.
     */
    override fun getVariant(config: ConfigContainer, overrideVariant: () -> StringVariant): StringVariant {
        return StringVariant.from(config.getString(name, overrideVariant().value))
    }

    companion object {

        @JvmStatic
        fun createExperiment(name: String, defaultValue: String? = null) = createExperiment(name, StringVariant.from(defaultValue))

        @JvmStatic
        fun createExperiment(name: String, defaultVariant: StringVariant) = StringExperiment(name, defaultVariant, StringVariant.EMPTY_VARIANTS)
    }
}
