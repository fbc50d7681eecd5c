package io.wondrous.sns.data.model.payments

/**
 * A subscription of the catalog sold through Google Play: [storeSku] names the store SKUs it may
 * be bought under, the other fields describe it on the subscription screen.
 */
data class GoogleSubscriptionProduct(
    val productId: String,
    val productSku: String?,
    val storeSku: StoreSku,
    val name: String?,
    val upsellText: String?,
    val discountText: String?,
    val productImageUrl: String?,
    val isDefaultSelected: Boolean,
    val benefits: List<String>?
) : SubscriptionProduct
