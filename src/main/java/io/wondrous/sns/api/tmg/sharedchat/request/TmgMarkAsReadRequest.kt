package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgReadItem

/**
 * Serializes as {"items":[…]}, each item naming a conversation or a user.
 */
data class TmgMarkAsReadRequest(
    @SerializedName("items") val items: List<TmgReadItem>
)
