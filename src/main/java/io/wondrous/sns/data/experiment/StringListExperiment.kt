/*
 * Reads a list-of-strings setting named after the experiment from a ConfigContainer, returning it
 * as a StringListVariant or, through getValue, as the bare list; a caller's lambda can replace the
 * default for one lookup.
 */
package io.wondrous.sns.data.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.variant.StringListVariant

class StringListExperiment(name: String, defaultVariant: () -> StringListVariant, variants: Array<StringListVariant>) : Experiment<StringListVariant>(name, defaultVariant, variants) {

    constructor(name: String, defaultVariant: StringListVariant, variants: Array<StringListVariant>) : this(name, { defaultVariant }, variants)

    fun getValue(config: ConfigContainer): List<String> = getVariant(config).value

    fun getValue(config: ConfigContainer, overrideDefault: () -> List<String>): List<String> = getVariant(config) { StringListVariant.from(overrideDefault()) }.value

    /**
     * The override lambda runs on each call before the read, and its list is the second argument
     * to getStringList.
     */
    override fun getVariant(config: ConfigContainer, overrideVariant: () -> StringListVariant): StringListVariant {
        return StringListVariant.from(config.getStringList(name, overrideVariant().value))
    }

    companion object {

        @JvmStatic
        fun createExperiment(name: String, defaultValue: List<String> = emptyList()) = createExperiment(name, StringListVariant.from(defaultValue))

        @JvmStatic
        fun createExperiment(name: String, defaultVariant: StringListVariant) =
            StringListExperiment(name, defaultVariant, StringListVariant.EMPTY_VARIANTS)
    }
}
