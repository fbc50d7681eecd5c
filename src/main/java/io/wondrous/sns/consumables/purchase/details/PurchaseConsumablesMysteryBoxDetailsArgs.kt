/*
 * Carries the product, consumable and session ids for the mystery box details screen through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order. sessionId goes
 * through writeSerializable, so it may be null. A null id string fails the non-null read.
 */
package io.wondrous.sns.consumables.purchase.details

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class PurchaseConsumablesMysteryBoxDetailsArgs(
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

    companion object CREATOR : Parcelable.Creator<PurchaseConsumablesMysteryBoxDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): PurchaseConsumablesMysteryBoxDetailsArgs =
            PurchaseConsumablesMysteryBoxDetailsArgs(
                productId = parcel.readString()!!,
                consumableId = parcel.readString()!!,
                sessionId = parcel.readSerializable() as UUID?
            )

        override fun newArray(size: Int): Array<PurchaseConsumablesMysteryBoxDetailsArgs?> = arrayOfNulls(size)
    }
}
