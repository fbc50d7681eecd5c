/*
 * Caps report description length and photo and video upload sizes, each with a default.
 */
package io.wondrous.sns.data.config

data class ReportStreamLimitations(
    val descriptionMaxChars: Int = 10,
    val photoMaxFileSizeInBytes: Long = 1L,
    val videoMaxFileSizeInBytes: Long = 1L
)
