/*
 * A sealed set of product shapes. One-time and sku-style products carry a single price, while a
 * Subscription carries its offers, each with its own pricing phases. Subscription is open so
 * Unknown can extend it, which makes the not-found result a subscription with blank id, name and
 * description and no offers; its skus then holds one empty string.
 */
package sns.payments.google.billing

/**
 * A product as the store describes it. Prices are in micros (millionths of the currency unit).
 */
sealed class SnsProductDetails {
    abstract val id: String
    abstract val name: String
    abstract val description: String

    data class SkuDetails(
        override val id: String,
        override val name: String,
        override val description: String,
        val priceFormatted: String,
        val priceInMicros: Long,
        val priceCurrencyCode: String
    ) : SnsProductDetails()

    data class OneTimePurchase(
        override val id: String,
        override val name: String,
        override val description: String,
        val priceFormatted: String,
        val priceInMicros: Long,
        val priceCurrencyCode: String
    ) : SnsProductDetails()

    open class Subscription(
        override val id: String,
        override val name: String,
        override val description: String,
        val offerDetails: List<SnsSubscriptionOfferDetails>
    ) : SnsProductDetails() {
        val skus: List<String>
            get() = listOf(id)
    }

    /**
     * No product was found.
     */
    object Unknown : Subscription("", "", "", emptyList())
}
