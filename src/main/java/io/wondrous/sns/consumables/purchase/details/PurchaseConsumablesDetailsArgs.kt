package io.wondrous.sns.consumables.purchase.details

import android.os.Parcelable
import java.util.UUID

/**
 * Sealed, so toDetailsArgs can choose the subtype from the consumable product kind. Each subtype
 * writes and reads its own parcel.
 */
sealed class PurchaseConsumablesDetailsArgs : Parcelable {
    abstract val productId: String
    abstract val consumableId: String
    abstract val sessionId: UUID?
}
