/*
 * Orders VIP badge expirations by a previous comparator first and breaks its ties by expiration
 * time, with the later expiration first.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class ExpirationMillisThenByComparator(
    private val previousComparator: Comparator<VipBadgeExpiration>
) : Comparator<VipBadgeExpiration> {

    override fun compare(lhs: VipBadgeExpiration, rhs: VipBadgeExpiration): Int {
        val compare = previousComparator.compare(lhs, rhs)
        return if (compare == 0) {
            // rhs comes before lhs, so this part sorts descending.
            compareValues(rhs.expirationMillis, lhs.expirationMillis)
        } else {
            compare
        }
    }
}
