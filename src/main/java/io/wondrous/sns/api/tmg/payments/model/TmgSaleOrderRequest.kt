/*
 * Body of submitOrder: the store receipt and its id, the app package name and the payment type,
 * all required.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgSaleOrderRequest(
    @SerializedName("receiptId")
    val receiptId: String,
    @SerializedName("receipt")
    val receipt: String,
    @SerializedName("appPackageName")
    val appPackageName: String,
    @SerializedName("paymentType")
    val paymentType: String
)
