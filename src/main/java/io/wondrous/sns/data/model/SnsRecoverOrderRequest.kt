/*
 * Carries the order, receipt, SKU and package identifiers, where only the signature may be null.
 */
package io.wondrous.sns.data.model

data class SnsRecoverOrderRequest(
    val orderId: String,
    val receiptId: String,
    val receipt: String,
    val storeSku: String,
    val appPackageName: String,
    val signature: String?
)
