package io.wondrous.sns.data.model

import com.meetme.util.time.SnsClock
import java.util.Date

/**
 * [quantity] of product [sku], held until [validUntil]; the entry is not to be trusted after
 * [staleAfter]. A null date never passes.
 */
data class InventoryEntry(
    val sku: String,
    val quantity: Int,
    val validUntil: Date?,
    val staleAfter: Date?
)

/**
 * Whether neither of the entry's dates has passed by the clock's now.
 */
fun InventoryEntry.isDateValid(clock: SnsClock): Boolean {
    val now = clock.now()
    return validUntil?.before(now) != true && staleAfter?.before(now) != true
}
