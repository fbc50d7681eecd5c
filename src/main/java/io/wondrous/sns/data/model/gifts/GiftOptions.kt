/*
 * Wraps a map of gift options keyed by string and exposes its keys, size and values.
 */
package io.wondrous.sns.data.model.gifts

data class GiftOptions(private val options: Map<String, GiftOption> = emptyMap()) {
    /**
     * These values are computed once when the object is built, from the map passed in.
     */
    val optionKeys = options.keys
    val optionCount = options.size
    val hasOptions = optionCount > 0
    val optionsAsList = options.values.toList()

    /**
     * Returns null when no option has the given key.
     */
    fun getGiftOption(key: String?) = options[key]
}
