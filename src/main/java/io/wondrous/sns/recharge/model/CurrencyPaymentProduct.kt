package io.wondrous.sns.recharge.model

import androidx.annotation.StringRes
import io.wondrous.sns.data.model.PaymentProduct

/**
 * A product of the recharge menu with the name of the currency it buys ([currencyName], a
 * string resource).
 */
data class CurrencyPaymentProduct(
    @StringRes val currencyName: Int,
    val product: PaymentProduct
)
