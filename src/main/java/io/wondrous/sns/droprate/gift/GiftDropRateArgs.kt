/*
 * Parcelable arguments for the gift drop-rate screen: the product id and the gift source.
 */
package io.wondrous.sns.droprate.gift

import android.os.Parcelable
import io.wondrous.sns.data.model.gifts.GiftSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftDropRateArgs(
    val productId: String,
    val source: GiftSource,
) : Parcelable
