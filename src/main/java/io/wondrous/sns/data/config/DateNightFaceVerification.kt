/*
 * Carries a millisecond check interval and a repeat count as immutable values.
 */
package io.wondrous.sns.data.config

data class DateNightFaceVerification(
    val checkIntervalInMillis: Long,
    val repeatCount: Int
)
