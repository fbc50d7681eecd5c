/*
 * Negates a report pair's Boolean, so the result is true only when the flag is false.
 */
package io.wondrous.sns.miniprofile

import android.util.Pair
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object NotReportedFilter : Function1<Pair<ReportBroadcastData, Boolean>, Boolean> {
    override fun invoke(input: Pair<ReportBroadcastData, Boolean>): Boolean = !input.second
}
