/*
 * Returns the report broadcast data, the pair's first element; the Boolean is ignored.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportReasonsFirst : (Pair<ReportBroadcastData, Boolean>) -> ReportBroadcastData {
    override fun invoke(pair: Pair<ReportBroadcastData, Boolean>) = pair.first
}
