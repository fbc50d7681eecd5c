/*
 * Display-ready subscription price and period strings with the length in months; benefits and the
 * per-month price are optional and default to null.
 */
package io.wondrous.sns.data.model.payments

data class ProductSubscriptionInfo(
    val benefits: List<String>? = null,
    val formattedPeriod: String,
    val formattedPrice: String,
    val durationInMonths: Int,
    val formattedPricePerMonth: String? = null
)
