/*
 * Orders VIP badge expirations by tier in descending SnsBadgeTier order, comparing rhs with lhs.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class SnsBadgeTierDescendingComparator : Comparator<VipBadgeExpiration> {

    override fun compare(lhs: VipBadgeExpiration, rhs: VipBadgeExpiration): Int {
        return compareValues(rhs.snsBadgeTier, lhs.snsBadgeTier)
    }
}
