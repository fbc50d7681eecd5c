/*
 * Returns the first element of a report pair, the report data, and discards the Boolean flag that
 * comes with it.
 */
package io.wondrous.sns.miniprofile

import android.util.Pair
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportBroadcastDataSelector : Function1<Pair<ReportBroadcastData, Boolean>, ReportBroadcastData> {
    override fun invoke(input: Pair<ReportBroadcastData, Boolean>): ReportBroadcastData = input.first
}
