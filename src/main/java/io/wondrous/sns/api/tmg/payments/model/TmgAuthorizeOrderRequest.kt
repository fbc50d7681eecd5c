/*
 * Body of an order authorization: the product and payment type, plus an optional session id.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgAuthorizeOrderRequest(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("sessionId")
    val sessionId: String?
)
