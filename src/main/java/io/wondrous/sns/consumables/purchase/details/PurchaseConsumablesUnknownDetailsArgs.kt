/*
 * Holds the same three ids as the mystery box args, but as a separate type, and parcels them in
 * the same order: productId, consumableId, then sessionId. That order must match between
 * writeToParcel and createFromParcel. Both ids are read back with non-null assertions, while
 * sessionId may be null.
 */
package io.wondrous.sns.consumables.purchase.details

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class PurchaseConsumablesUnknownDetailsArgs(
    override val productId: String,
    override val consumableId: String,
    override val sessionId: UUID?
) : PurchaseConsumablesDetailsArgs() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(productId)
        writeString(consumableId)
        writeSerializable(sessionId)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseConsumablesUnknownDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): PurchaseConsumablesUnknownDetailsArgs =
            PurchaseConsumablesUnknownDetailsArgs(
                productId = parcel.readString()!!,
                consumableId = parcel.readString()!!,
                sessionId = parcel.readSerializable() as UUID?
            )

        override fun newArray(size: Int): Array<PurchaseConsumablesUnknownDetailsArgs?> = arrayOfNulls(size)
    }
}
