package io.wondrous.sns.api.tmg.payments.model

/**
 * A product of a payment catalog: what it costs ([cost]), what it gives ([value] of
 * [valueCurrency]) and the store SKU it is sold under; [imageName] is its image under the payment
 * products' assets.
 */
data class TmgPaymentProductItem(
    val id: String,
    val productSku: String?,
    val storeSku: String?,
    val value: Int,
    val valueCurrency: String,
    val cost: TmgProductCost,
    val imageName: String?,
    val upsellText: String?,
    val discountText: String?,
    val purchasable: Boolean = true,
    val defaultSelected: Boolean = false
)
