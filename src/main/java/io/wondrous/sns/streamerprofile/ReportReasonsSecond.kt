/*
 * Returns the pair's Boolean as it is, without the negation that the allowed check applies.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

object ReportReasonsSecond : (Pair<ReportBroadcastData, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<ReportBroadcastData, Boolean>) = pair.second
}
