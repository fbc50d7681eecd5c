/*
 * Returns true only when the pair's Boolean is false; the report data is ignored.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportBroadcasterAllowed : (Pair<ReportBroadcastData, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<ReportBroadcastData, Boolean>): Boolean {
        return pair.second.not()
    }
}
