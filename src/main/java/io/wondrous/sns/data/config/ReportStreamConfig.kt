/*
 * Pairs a block-enabled flag with nested extended report-stream settings.
 */
package io.wondrous.sns.data.config

data class ReportStreamConfig(
    val blockEnabled: Boolean,
    val extendedReportStream: ExtendedReportStreamConfig
)
