package io.wondrous.sns.data.model.gifts

/**
 * The options a product may award, by option id.
 */
data class ProductOptions(val options: Map<String, ProductOption> = emptyMap()) {

    val optionsAsList = options.values.toList()

    fun getProductOption(key: String) = options[key]
}
