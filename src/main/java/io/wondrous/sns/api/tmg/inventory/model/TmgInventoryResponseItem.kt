package io.wondrous.sns.api.tmg.inventory.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the user's inventory as the service sends it: the product's SKU, how many are held
 * and the dates (as the service writes them) until which the entry holds and is to be trusted.
 */
data class TmgInventoryResponseItem(
    @SerializedName("productSku")
    val productSku: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("validUntil")
    val validUntil: String?,

    @SerializedName("staleAfter")
    val staleAfter: String?
)
