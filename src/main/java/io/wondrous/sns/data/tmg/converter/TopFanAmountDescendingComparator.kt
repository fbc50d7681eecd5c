/*
 * Orders top fans by amount, largest first, by comparing rhs with lhs.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.SnsTopFan
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class TopFanAmountDescendingComparator : Comparator<SnsTopFan> {

    override fun compare(lhs: SnsTopFan, rhs: SnsTopFan): Int {
        return compareValues(rhs.amount, lhs.amount)
    }
}
