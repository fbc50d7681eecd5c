/*
 * Takes the report data out of a report-data and flag pair and ignores the Boolean.
 */
package io.wondrous.sns.miniprofile

import android.util.Pair
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportBroadcastDataExtractor : Function1<Pair<ReportBroadcastData, Boolean>, ReportBroadcastData> {
    override fun invoke(input: Pair<ReportBroadcastData, Boolean>): ReportBroadcastData = input.first
}
