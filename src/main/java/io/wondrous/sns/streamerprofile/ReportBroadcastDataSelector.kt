/*
 * Takes the report broadcast data from the pair and discards the Boolean in second place.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportBroadcastDataSelector : (Pair<ReportBroadcastData, Boolean>) -> ReportBroadcastData {
    override fun invoke(pair: Pair<ReportBroadcastData, Boolean>) = pair.first
}
