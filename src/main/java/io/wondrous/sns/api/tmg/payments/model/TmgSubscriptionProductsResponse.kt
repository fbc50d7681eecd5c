package io.wondrous.sns.api.tmg.payments.model

/**
 * A subscription catalog: each product with the store SKU (or numbered SKUs) it is sold under.
 */
data class TmgSubscriptionProductsResponse(
    val items: List<Item>
) {
    data class Item(
        val id: String,
        val productSku: String?,
        val storeSku: String,
        /** With [storeSkuRangeEnd], the numbers that replace "<range>" in [storeSku]. */
        val storeSkuRangeStart: Int?,
        val storeSkuRangeEnd: Int?,
        val name: String?,
        val upsellText: String?,
        val discountText: String?,
        val imageName: String?,
        val defaultSelected: Boolean = false,
        val benefits: List<String>?
    )
}
