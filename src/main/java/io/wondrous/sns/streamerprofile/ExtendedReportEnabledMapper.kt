/*
 * Pairs the report broadcast data with the extended report stream enabled flag read from the live
 * config, so that later steps receive both together.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

private object ExtendedReportEnabledMapper : (ReportBroadcastData, LiveConfig) -> Pair<ReportBroadcastData, Boolean> {

    override operator fun invoke(
        data: ReportBroadcastData,
        config: LiveConfig
    ) = data to config.reportStreamConfig.extendedReportStream.enabled
}
