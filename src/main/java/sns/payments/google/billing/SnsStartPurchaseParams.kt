package sns.payments.google.billing

/**
 * What to buy: the store sku and its type, the account it is bought for and, for a subscription,
 * the index of the chosen offer.
 */
data class SnsStartPurchaseParams(
    val sku: String,
    val skuType: SnsSkuType,
    val obfuscatedAccountId: String,
    val selectedOfferIndex: Int? = null
)
