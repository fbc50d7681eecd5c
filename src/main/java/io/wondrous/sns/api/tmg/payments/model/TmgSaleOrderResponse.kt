package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

/**
 * The service's answer to a completed sale order: whether what was bought is a subscription.
 */
data class TmgSaleOrderResponse(
    @SerializedName("isSubscription")
    val isSubscription: Boolean
)
