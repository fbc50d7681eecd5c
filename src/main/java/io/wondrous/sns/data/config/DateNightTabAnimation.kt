/*
 * Pairs an on/off flag with a repeat count as plain data.
 */
package io.wondrous.sns.data.config

data class DateNightTabAnimation(
    val enabled: Boolean,
    val repeatCount: Int
)
