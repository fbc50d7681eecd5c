/*
 * Immutable value pairing an order id with a store receipt and its id, the app package name and a
 * payment type.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.payments.PaymentType

data class SnsSaleOrderRequest(
    val tmgOrderId: String,
    val googleReceiptId: String,
    val googleReceipt: String,
    val appPackageName: String,
    val paymentType: PaymentType
)
