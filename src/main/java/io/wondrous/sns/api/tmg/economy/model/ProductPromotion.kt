package io.wondrous.sns.api.tmg.economy.model

/**
 * How a product is promoted as the server gives it: the promotion's [type], and for a custom one
 * its [text] and colours as colour strings.
 */
data class ProductPromotion(
    val type: String?,
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
)
