/*
 * Holds the extended stream-report settings as an immutable value whose defaults, used by the
 * no-argument constructor, leave the feature disabled.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason

data class ExtendedReportStreamConfig(
        val enabled: Boolean = false,
        val contentPolicyUrl: String? = null,
        val reasonList: List<ReportStreamReason> = listOf(ReportStreamReason.OTHER),
        val reportDetailsPageEnabled: Boolean = false,
        val addTextEnabled: Boolean = false,
        val uploadFileEnabled: Boolean = false,
        val limitations: ReportStreamLimitations = ReportStreamLimitations(),
        val sexualContentReasonNonNudeTextEnabled: Boolean = false,
)
