package io.wondrous.sns.consumables.useboost.data

import android.os.Parcelable
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import kotlinx.parcelize.Parcelize

/**
 * The boost the user is about to use, from the consumables menu opened at [screenSource]:
 * the product and, in a broadcast, [broadcastId]. [recipientUserId] is set when the boost goes to
 * the streamer instead of the user.
 */
@Parcelize
data class UseBoostData(
    val id: String,
    val name: String?,
    val boostType: ConsumablesBoostType,
    val categoryType: ConsumablesProductCategoryType,
    val productImageUrl: String?,
    val screenSource: String,
    val productSku: String,
    val description: String?,
    val broadcastId: String?,
    val quantity: Int,
    val isMultiUse: Boolean,
    val recipientUserId: String? = null
) : Parcelable
