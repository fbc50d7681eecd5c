/*
 * Maps a consumable payment product to parcelable details arguments: a mystery box product gets
 * mystery box args, and any other kind gets unknown args. Both carry the payment product id,
 * consumable id and session id.
 */
@file:JvmName("PurchaseConsumablesDetailsArgsKt")

package io.wondrous.sns.consumables.purchase.details

import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import java.util.UUID

fun ConsumablePaymentProduct.toDetailsArgs(sessionId: UUID): PurchaseConsumablesDetailsArgs = when (consumablesProduct) {
    is ConsumablesMysteryBox ->
        PurchaseConsumablesMysteryBoxDetailsArgs(
            paymentProduct.id,
            consumableId,
            sessionId
        )
    else ->
        PurchaseConsumablesUnknownDetailsArgs(
            paymentProduct.id,
            consumableId,
            sessionId
        )
}
