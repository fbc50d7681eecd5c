/*
 * Picks the Boolean half of a report-data and flag pair and returns it unchanged.
 */
package io.wondrous.sns.miniprofile

import android.util.Pair
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ConfirmedFlagSelector : Function1<Pair<ReportBroadcastData, Boolean>, Boolean> {
    override fun invoke(input: Pair<ReportBroadcastData, Boolean>): Boolean = input.second
}
