/*
 * Gson fills these fields from the JSON keys named by each SerializedName.
 */
package io.wondrous.sns.api.tmg.subscriptions.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriptionPublic
import java.util.Date

/**
 * The current user's subscriptions: to streamers, and the premium one.
 */
data class TmgSubsSubscriptionsResponse(
    @SerializedName("items") val items: List<Item>
) {

    /**
     * One subscription. streamerId and badge are nullable, while sku, expiresAt, type and the
     * flags are not, though Gson sets an absent key to null or false regardless of the Kotlin
     * types.
     */
    data class Item(
        @SerializedName("streamerId") val streamerId: String?,
        @SerializedName("sku") val sku: String,
        @SerializedName("expiresAt") val expiresAt: Date,
        @SerializedName("type") val type: String,
        @SerializedName("canceled") val canceled: Boolean,
        @SerializedName("renewable") val renewable: Boolean,
        @SerializedName("badge") val badge: TmgSubscriptionPublic.Badge?,
        @SerializedName("duration") val duration: Int
    )
}
