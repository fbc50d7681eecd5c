/*
 * Passes a product id between components as a Parcelable value generated by Parcelize.
 */
package io.wondrous.sns.consumables.mysterybox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ConsumablesMysteryBoxUseArgs(
    val productId: String
) : Parcelable
