/*
 * Maps one inventory API item to an InventoryEntry: it keeps the SKU and quantity and turns
 * validUntil and staleAfter into UTC dates through DateUtils.mapToUTCDate.
 * convertInventoryResponse calls it as a function.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.data.model.InventoryEntry
import io.wondrous.sns.util.DateUtils

internal object TmgInventoryItemToEntry : (TmgInventoryResponseItem) -> InventoryEntry {

    override fun invoke(it: TmgInventoryResponseItem): InventoryEntry {
        return InventoryEntry(
            it.productSku,
            it.quantity,
            DateUtils.mapToUTCDate(it.validUntil),
            DateUtils.mapToUTCDate(it.staleAfter)
        )
    }
}
