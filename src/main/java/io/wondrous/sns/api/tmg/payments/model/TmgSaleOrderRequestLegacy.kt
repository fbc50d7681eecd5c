package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

/**
 * Deprecated: Will be removed once the PaymentType.IAP flow has been decommissioned.
 * PaymentType.GOOGLE now preferred.
 */
@Deprecated("Will be removed once the PaymentType.IAP flow has been decommissioned. PaymentType.GOOGLE now preferred.")
data class TmgSaleOrderRequestLegacy(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("receiptType")
    val receiptType: String,
    @SerializedName("receipt")
    val receipt: String

)
