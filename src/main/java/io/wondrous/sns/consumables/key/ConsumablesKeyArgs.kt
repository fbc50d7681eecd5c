/*
 * Parcelable holder that carries only a product SKU.
 */
package io.wondrous.sns.consumables.key

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ConsumablesKeyArgs(val productSku: String) : Parcelable
