/*
 * Holds one pricing phase of a subscription offer. priceFormatted, priceInMicros and
 * priceCurrencyCode simply return priceText, priceAmountMicros and currencyCode under the names
 * that SnsProductDetails uses.
 */
package sns.payments.google.billing

data class SnsPricingPhase(
    val priceText: String,
    val priceAmountMicros: Long,
    val currencyCode: String,
    val billingCycleCount: Int,
    val billingPeriod: String,
    val recurrenceMode: SnsRecurrenceMode
) {
    val priceFormatted: String
        get() = priceText

    val priceInMicros: Long
        get() = priceAmountMicros

    val priceCurrencyCode: String
        get() = currencyCode
}
