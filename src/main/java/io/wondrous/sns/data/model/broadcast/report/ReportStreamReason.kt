package io.wondrous.sns.data.model.broadcast.report

/**
 * A reason a viewer can give when reporting a stream.
 */
enum class ReportStreamReason {
    OTHER
}
