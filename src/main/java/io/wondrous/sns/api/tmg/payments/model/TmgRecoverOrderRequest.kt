/*
 * Body of recoverOrder: the order id with the store receipt and its id, the store SKU, the app
 * package and an optional signature.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgRecoverOrderRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("receiptId")
    val receiptId: String,
    @SerializedName("receipt")
    val receipt: String,
    @SerializedName("storeSku")
    val storeSku: String,
    @SerializedName("appPackageName")
    val appPackageName: String,
    @SerializedName("signature")
    val signature: String?
)
