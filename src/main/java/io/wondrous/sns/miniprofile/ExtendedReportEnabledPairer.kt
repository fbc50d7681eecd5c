/*
 * Pairs report broadcast data, passed through unchanged as the first value, with the live config's
 * extended report stream enabled flag as the second value.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

internal fun ExtendedReportEnabledPairer(
) : (ReportBroadcastData, LiveConfig) -> android.util.Pair<ReportBroadcastData, Boolean> {
    return fun1@{ report, config ->
    	return@fun1 android.util.Pair.create<ReportBroadcastData, Boolean>(
    	report,
    	config.getReportStreamConfig().extendedReportStream.enabled)
    		
        
    }
}
